package fr.valtavik.casinodrive.presentation.utils.preferences;

import android.os.Build;

import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.json.JsonUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.sync.models.RequestTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;
import fr.valtavik.casinodrive.presentation.utils.sync.models.TaskList;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Helper class for managing SharedPreferences, both standard and secure.
 * This class acts as a centralized point of access for all preference-related operations.
 */
public class PreferencesHelper {

    // Lazily initialized instances of SecurePreferences and TaskList.
    private static SecurePreferences securePreferences = null;
    /**
     * Cache of the sync task list. Once loaded, getSyncTasks returns this same instance and
     * setSyncTasks replaces it. Changes made to the returned list reach storage only through
     * setSyncTasks.
     */
    private static TaskList syncTasks = null;

    /**
     * Gets the singleton instance of SecurePreferences.
     * Initializes it if it hasn't been already.
     * @return the SecurePreferences instance.
     */
    private static SecurePreferences getSecurePreferences() {
        // Created on first use from the application context and reused afterwards. The application
        // must exist before any secure key is read or written.
        if (securePreferences == null) {
            securePreferences = new SecurePreferences(ITApplication.getApplication());
        }
        return securePreferences;
    }

    /**
     * Gets the state of the "allow camera" user setting.
     * @return true if camera access is allowed, false otherwise.
     */
    public static boolean getAllowsCamera() {
        // Camera access counts as allowed until false is stored.
        return getSecurePreferences().getBoolean("PREFS_ALLOWS_CAMERA", true);
    }

    /**
     * Checks if the "allow camera" setting is locked.
     * @return true if the camera setting is locked, false otherwise.
     */
    public static boolean getAllowsCameraIsLocked() {
        return getSecurePreferences().getBoolean("PREFS_ALLOWS_CAMERA_IS_LOCKED", false);
    }

    /**
     * Gets the state of the "allow geolocation" user setting.
     * Defaults to true on pre-Marshmallow devices.
     * @return true if geolocation is allowed, false otherwise.
     */
    public static boolean getAllowsGeolocation() {
        // Runtime permissions start at API 23, so older devices default to allowed and newer ones
        // to not allowed until a value is set.
        return getSecurePreferences()
                .getBoolean("PREFS_ALLOWS_GEOLOCATION", Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
    }

    /**
     * @return true if the geolocation setting is locked.
     */
    public static boolean getAllowsGeolocationIsLocked() {
        return getSecurePreferences().getBoolean("PREFS_ALLOWS_GEOLOCATION_IS_LOCKED", false);
    }

    /**
     * @return true if the write-on-storage setting is locked.
     */
    public static boolean getAllowsWriteOnStorageIsLocked() {
        return getSecurePreferences().getBoolean("PREFS_ALLOWS_WRITE_ON_STORAGE_IS_LOCKED", false);
    }

    /**
     * Gets the CUser ID.
     * @return The CUser ID string, or null if not set.
     */
    public static String getCUserId() {
        // Getters that go through getSecurePreferences use the secure store; those using
        // PreferencesUtils use the standard store. A key name used in both stores holds two
        // independent values.
        return getSecurePreferences().getString("PREFS_CUSER_ID", null);
    }

    /**
     * Gets the current catalog store ID from standard preferences.
     * @return The store ID string, or null if not set.
     */
    public static String getCurrentCatalogStoreId() {
        return PreferencesUtils.getString("PREFS_CATALOG_STOREID", null);
    }

    /**
     * Gets the current country from standard preferences.
     * @return The country string, or null if not set.
     */
    public static String getCurrentCountry() {
        return PreferencesUtils.getString("PREFS_CURRENT_COUNTRY", null);
    }

    /**
     * Gets the current language from standard preferences.
     * @return The language string, or null if not set.
     */
    public static String getCurrentLanguage() {
        return PreferencesUtils.getString("PREFS_CURRENT_LANGUAGE", null);
    }

    /**
     * Retrieves the current pre-order basket from preferences.
     * The order is stored as a JSON string and deserialized into an OrderEntity object.
     * @return The OrderEntity object, or null if not found or an error occurs.
     */
    public static OrderEntity getCurrentPreOrderBasket() {
        try {
            String tmp = PreferencesUtils.getString("PREFS_BASKET_PREORDER", null);
            // An absent or empty entry returns null without attempting to parse.
            if (StringUtils.isNotEmpty(tmp)) {
                return JsonUtils.fromString(tmp, OrderEntity.class);
            }
        } catch (IOException e) {
            // A stored value that fails to parse is logged and null is returned; the entry itself
            // stays in storage.
            ITApplication.logException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the last selected fast shopping tab.
     * @return The index of the tab, defaulting to 0.
     */
    public static int getFastShoppingTab() {
        // Index 0 is returned until a tab has been saved.
        return PreferencesUtils.getInt("PREFS_FAST_SHOPPING_TAB", 0);
    }
    
    /**
     * Gets the date of the last version check.
     * @return The Date object, or null if not set.
     */
    public static Date getLastVersionCheck() {
        return PreferencesUtils.getDate("LAST_VERSION_CHECK", null);
    }

    /**
     * Gets the last app version that the user chose to ignore.
     * @return The version string, defaulting to an empty string.
     */
    public static String getLastVersionIgnored() {
        // Defaults to an empty string rather than null, so callers can compare it directly.
        return PreferencesUtils.getString("LAST_VERSION_IGNORED", "");
    }
    
    /**
     * Retrieves the user's loyalty information from preferences.
     * The loyalty info is stored as a JSON string and deserialized into a LoyaltyEntity object.
     * @return The LoyaltyEntity object, or null if not found or an error occurs.
     */
    public static LoyaltyEntity getLoyalty() {
        LoyaltyEntity loyaltyEntity = null;
        // An empty string means no loyalty data. setLoyalty writes one when serialization fails.
        String tmp = getSecurePreferences().getString("PREFS_LOYALTY", "");
        if (StringUtils.isNotEmpty(tmp)) {
            try {
                loyaltyEntity = JsonUtils.fromString(tmp, LoyaltyEntity.class);
            } catch (IOException e) {
                ITApplication.logException(e);
                Timber.e(e);
            }
        }
        return loyaltyEntity;
    }

    /**
     * Gets the session ID headers from standard preferences.
     * The headers are stored as a JSON string and deserialized into a Map.
     * @return A Map of header strings, or null if not set.
     */
    public static Map<String, String> getSessionID() {
        try {
            String tmp = PreferencesUtils.getString("PREFS_HEADER_SESSION", null);
            if (StringUtils.isNotEmpty(tmp)) {
                // Parsed as a raw HashMap; value types come from the JSON and are not checked
                // against String.
                return JsonUtils.fromString(tmp, HashMap.class);
            }
        } catch (IOException e) {
            ITApplication.logException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Retrieves the currently selected store from preferences.
     * @return The selected StoreEntity, or null if not found.
     */
    public static StoreEntity getStoreSelected() {
        StoreEntity store = null;
        // Parsed from JSON on every call; no StoreEntity is cached.
        String tmp = getSecurePreferences().getString("PREFS_STORE_SELECTED", "");
        if (StringUtils.isNotEmpty(tmp)) {
            try {
                store = JsonUtils.fromString(tmp, StoreEntity.class);
            } catch (IOException e) {
                ITApplication.logException(e);
                Timber.e(e);
            }
        }
        return store;
    }

    /**
     * Retrieves the list of pending sync tasks from preferences.
     * The task list is stored as a JSON string and deserialized into a TaskList object.
     * @return The TaskList object. Initializes a new one if not found.
     */
    public static TaskList getSyncTasks() {
        // Storage is read only on the first call. Later calls return the cached list even if the
        // stored JSON has changed.
        if (syncTasks == null) {
            // Starts empty, so an absent, empty or unparsable entry still yields a non-null list.
            syncTasks = new TaskList(new ArrayDeque<LinkedHashMap<SYNC_ACTION, RequestTaskParameters>>());
            String tasks = PreferencesUtils.getString("PREFS_SYNC_TASKS", null);

            if (StringUtils.isNotEmpty(tasks)) {
                try {
                    syncTasks = JsonUtils.fromString(tasks, TaskList.class);
                } catch (IOException e) {
                    ITApplication.logException(e);
                    e.printStackTrace();
                }
                // Writes the result back. After a parse failure, the stored JSON is replaced by
                // the empty list.
                setSyncTasks(syncTasks);
            }
        }
        return syncTasks;
    }

    /**
     * Retrieves the selected transport zone from preferences.
     * @return The selected TransportZoneEntity, or null if not found.
     */
    public static TransportZoneEntity getTransportZoneSelected() {
        TransportZoneEntity transportZoneEntity = null;
        // An empty value means no zone selected and returns null.
        String tmp = getSecurePreferences().getString("PREFS_ZONE_SELECTED", "");
        if (StringUtils.isNotEmpty(tmp)) {
            try {
                transportZoneEntity = JsonUtils.fromString(tmp, TransportZoneEntity.class);
            } catch (IOException e) {
                ITApplication.logException(e);
                Timber.e(e);
            }
        }
        return transportZoneEntity;
    }

    /**
     * Retrieves the user object from preferences.
     * @return The UserEntity object, or null if not found.
     */
    public static UserEntity getUser() {
        UserEntity user = null;
        // Returns null when nothing is stored or the JSON cannot be parsed; parse failures are
        // logged.
        String tmp = getSecurePreferences().getString("PREFS_USER", "");
        if (StringUtils.isNotEmpty(tmp)) {
            try {
                user = JsonUtils.fromString(tmp, UserEntity.class);
            } catch (IOException e) {
                ITApplication.logException(e);
                Timber.e(e);
            }
        }
        return user;
    }

    /**
     * Retrieves the user's address from preferences.
     * @return The UserAddressEntity object, or null if not found.
     */
    public static UserAddressEntity getUserAdress() {
        UserAddressEntity userAdress = null;
        String tmp = getSecurePreferences().getString("PREFS_USER_ADDRESS", "");
        if (StringUtils.isNotEmpty(tmp)) {
            try {
                userAdress = JsonUtils.fromString(tmp, UserAddressEntity.class);
            } catch (IOException e) {
                ITApplication.logException(e);
                Timber.e(e);
            }
        }
        return userAdress;
    }

    /**
     * Gets the user's ID.
     * @return The user ID string, or null if not set.
     */
    public static String getUserId() {
        return getSecurePreferences().getString("PREFS_USER_ID", null);
    }

    /**
     * Gets the date of the user's last app review.
     * @return The Date object, or null if not set.
     */
    public static Date getUserLastReviewDate() {
        return PreferencesUtils.getDate("PREFS_USER_LAST_REVIEW_DATE", null);
    }

    /**
     * Gets the user's saved email address. Handles migration from standard to secure preferences.
     * @return The email string, or null if not set.
     */
    public static String getUserMail() {
        // The secure store wins. The standard store is read only when the secure value is null or
        // empty.
        String email = getSecurePreferences().getString("PREF_EMAIL", null);

        // Migration check: if not in secure prefs, check old standard prefs and migrate if found.
        if (StringUtils.isEmpty(email)) {
            email = PreferencesUtils.getString("PREF_EMAIL", null);
            if (StringUtils.isNotEmpty(email)) {
                // Copies the value into the secure store so the next call finds it there; the
                // standard entry is not removed here.
                setUserMail(email);
            }
        }

        return email;
    }

    /**
     * Gets the user's saved password. Handles migration from standard to secure preferences.
     * @return The password string, or null if not set.
     */
    public static String getUserPassword() {
        String password = getSecurePreferences().getString("PREF_PASSWORD", null);

        // Migration check: if not in secure prefs, check old standard prefs and migrate if found.
        if (StringUtils.isEmpty(password)) {
            password = PreferencesUtils.getString("PREF_PASSWORD", null);
            if (StringUtils.isNotEmpty(password)) {
                // The value is moved into the secure store and the standard entry is cleared.
                setUserPassword(password);
                PreferencesUtils.putString("PREF_PASSWORD", null);
            }
        }

        return password;
    }

    /**
     * Checks if the basket tutorial has been shown for the first time.
     * @return true if it's the first launch, false otherwise.
     */
    public static boolean isBasketTutorialFirstLaunch() {
        // All tutorial flags default to true, meaning not yet shown, until false is stored.
        return getSecurePreferences().getBoolean("PREFS_BASKET_TUTORIAL_V1", true);
    }

    /**
     * Checks if the catalog has been retrieved at least once.
     * @return true if the catalog has been retrieved, false otherwise.
     */
    public static boolean isCatalogRetrievedOnce() {
        // Boolean.FALSE is unboxed to false as the default.
        return PreferencesUtils.getBoolean("PREFS_CATALOG_RETRIEVED", Boolean.FALSE);
    }

    /**
     * Checks if the product view should be displayed as a list or a grid.
     * @return true for a list view, false for a grid view.
     */
    public static boolean isGridList() {
        // Returns the PREFS_IS_LIST flag, which is true on a fresh install.
        return getSecurePreferences().getBoolean("PREFS_IS_LIST", true);
    }

    /**
     * Checks if the home tutorial has been shown for the first time.
     * @return true if it's the first launch, false otherwise.
     */
    public static boolean isHomeTutorialFirstLaunch() {
        return getSecurePreferences().getBoolean("PREFS_HOME_TUTORIAL_V1", true);
    }

    /**
     * Checks if the login tutorial has been shown for the first time.
     * @return true if it's the first launch, false otherwise.
     */
    public static boolean isLoginTutorialFirstLaunch() {
        return getSecurePreferences().getBoolean("PREFS_LOGIN_TUTORIAL_V1", true);
    }

    /**
     * Checks if the product card tutorial has been shown for the first time.
     * @return true if it's the first launch, false otherwise.
     */
    public static boolean isProductTutorialFirstLaunch() {
        return getSecurePreferences().getBoolean("PREFS_PRODUCT_TUTORIAL_V1", true);
    }

    /**
     * Checks if the second home tutorial has been shown for the first time.
     * @return true if it's the first launch, false otherwise.
     */
    public static boolean isSecondHomeTutorialFirstLaunch() {
        return getSecurePreferences().getBoolean("PREFS_HOME_TUTORIAL_V2", true);
    }

    /**
     * Checks if a shop has been selected by the user.
     * @return true if a shop is selected, false otherwise.
     */
    public static boolean isShopSelected() {
        // Parses the stored store JSON on each call. A stored value that fails to parse counts as
        // no shop selected.
        return getStoreSelected() != null;
    }

    /**
     * Checks if this is the user's first app launch.
     * @return true if it's the first launch, false otherwise.
     */
    public static boolean isUserFirstLaunch() {
        // True until setUserFirstLaunch(false) is stored.
        return getSecurePreferences().getBoolean("PREFS_IS_FIRST_LAUNCH", true);
    }

    /**
     * Checks if the user has "remember me" enabled by verifying if credentials are stored.
     * @return true if the user is remembered, false otherwise.
     */
    public static boolean isUserRemembered() {
        // Both reads may migrate legacy values into the secure store as a side effect, and both
        // must be non-empty.
        return StringUtils.isNotEmpty(getUserPassword()) && StringUtils.isNotEmpty(getUserMail());
    }

    /**
     * Sets the state of the "allow camera" setting.
     * @param allowsCamera The new camera permission state.
     */
    public static void setAllowsCamera(boolean allowsCamera) {
        getSecurePreferences().edit().putBoolean("PREFS_ALLOWS_CAMERA", allowsCamera).commit();
    }

    /**
     * Sets whether the camera permission setting is locked.
     * @param allowsCameraIsLocked The new locked state.
     */
    public static void setAllowsCameraIsLocked(boolean allowsCameraIsLocked) {
        getSecurePreferences().edit().putBoolean("PREFS_ALLOWS_CAMERA_IS_LOCKED", allowsCameraIsLocked).commit();
    }

    /**
     * Sets the state of the "allow geolocation" setting.
     * @param allowsGeolocation The new geolocation permission state.
     */
    public static void setAllowsGeolocation(boolean allowsGeolocation) {
        getSecurePreferences().edit().putBoolean("PREFS_ALLOWS_GEOLOCATION", allowsGeolocation).commit();
    }

    /**
     * Sets whether the geolocation permission setting is locked.
     * @param allowsGeolocationIsLocked The new locked state.
     */
    public static void setAllowsGeolocationIsLocked(boolean allowsGeolocationIsLocked) {
        getSecurePreferences().edit().putBoolean("PREFS_ALLOWS_GEOLOCATION_IS_LOCKED", allowsGeolocationIsLocked).commit();
    }

    /**
     * Sets the state of the "allow write on storage" setting.
     * @param allowsWriteOnStorage The new storage permission state.
     */
    public static void setAllowsWriteOnStorage(boolean allowsWriteOnStorage) {
        getSecurePreferences().edit().putBoolean("PREFS_ALLOWS_WRITE_ON_STORAGE", allowsWriteOnStorage).commit();
    }

    /**
     * Sets whether the write-on-storage permission setting is locked.
     * @param allowsWriteOnStorageIsLocked The new locked state.
     */
    public static void setAllowsWriteOnStorageIsLocked(boolean allowsWriteOnStorageIsLocked) {
        getSecurePreferences().edit().putBoolean("PREFS_ALLOWS_WRITE_ON_STORAGE_IS_LOCKED", allowsWriteOnStorageIsLocked).commit();
    }

    /**
     * Marks the basket tutorial as shown.
     * @param basketTutorial The new state for the basket tutorial.
     */
    public static void setBasketTutorialFirstLaunch(boolean basketTutorial) {
        getSecurePreferences().edit().putBoolean("PREFS_BASKET_TUTORIAL_V1", basketTutorial).commit();
    }

    /**
     * Sets the CUser ID.
     * @param customerId The user ID string.
     */
    public static void setCUserId(String customerId) {
        getSecurePreferences().edit().putString("PREFS_CUSER_ID", customerId).commit();
    }

    /**
     * Sets the current catalog store ID.
     * @param catalogStoreId The store ID string.
     */
    public static void setCurrentCatalogStoreId(String catalogStoreId) {
        PreferencesUtils.putString("PREFS_CATALOG_STOREID", catalogStoreId);
    }

    /**
     * Sets the current language.
     * @param language The language string.
     */
    public static void setCurrentLanguage(String language) {
        PreferencesUtils.putString("PREFS_CURRENT_LANGUAGE", language);
    }

    /**
     * Sets the current language code.
     * @param languageCode The language code string.
     */
    public static void setCurrentLanguageCode(String languageCode) {
        // Stored under its own key; setCurrentLanguage does not change it.
        PreferencesUtils.putString("PREFS_CURRENT_LANGUAGE_CODE", languageCode);
    }

    /**
     * Sets the current locale.
     * @param locale The locale string.
     */
    public static void setCurrentLocale(String locale) {
        PreferencesUtils.putString("PREFS_CURRENT_LOCALE", locale);
    }

    /**
     * Saves the current pre-order basket to preferences as a JSON string.
     * @param orderEntity The OrderEntity object to save.
     */
    public static void setCurrentPreOrderBasket(OrderEntity orderEntity) {
        try {
            // If serialization throws, putString is skipped and the previously stored basket
            // remains.
            PreferencesUtils.putString("PREFS_BASKET_PREORDER", JsonUtils.toJson(orderEntity));
        } catch (IOException e) {
            ITApplication.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Saves the last selected fast shopping tab.
     * @param catalogTab The index of the tab.
     */
    public static void setFastShoppingTab(int catalogTab) {
        PreferencesUtils.putInt("PREFS_FAST_SHOPPING_TAB", catalogTab);
    }

    /**
     * Marks the home tutorial as shown.
     * @param homeTutorialFirstLaunch The new state for the home tutorial.
     */
    public static void setHomeTutorialFirstLaunch(boolean homeTutorialFirstLaunch) {
        getSecurePreferences().edit().putBoolean("PREFS_HOME_TUTORIAL_V1", homeTutorialFirstLaunch).commit();
    }

    /**
     * Sets whether the catalog has been retrieved at least once.
     * @param catalogRetrievedOnce The new state.
     */
    public static void setIsCatalogRetrievedOnce(boolean catalogRetrievedOnce) {
        PreferencesUtils.putBoolean("PREFS_CATALOG_RETRIEVED", catalogRetrievedOnce);
    }

    /**
     * Sets whether the product view should be a list or a grid.
     * @param mIsList The new view state.
     */
    public static void setIsGridList(boolean mIsList) {
        getSecurePreferences().edit().putBoolean("PREFS_IS_LIST", mIsList).commit();
    }

    /**
     * Saves a JWT token.
     * @param jwToken The JWT token string.
     */
    public static void setJWToken(String jwToken) {
        PreferencesUtils.putString("JW_TOKEN", jwToken);
    }

    /**
     * Sets the date of the last version check.
     * @param date The Date object representing the last check.
     */
    public static void setLastVersionCheck(Date date) {
        PreferencesUtils.putDate("LAST_VERSION_CHECK", date);
    }

    /**
     * Saves the app version that the user chose to ignore.
     * @param versionIgnored The version string.
     */
    public static void setLastVersionIgnored(String versionIgnored) {
        PreferencesUtils.putString("LAST_VERSION_IGNORED", versionIgnored);
    }

    /**
     * Marks the login tutorial as shown.
     * @param loginTutorialFirstLaunch The new state for the login tutorial.
     */
    public static void setLoginTutorialFirstLaunch(boolean loginTutorialFirstLaunch) {
        getSecurePreferences().edit().putBoolean("PREFS_LOGIN_TUTORIAL_V1", loginTutorialFirstLaunch).commit();
    }

    /**
     * Saves the user's loyalty information as a JSON string.
     * @param loyaltyEntity The LoyaltyEntity object to save.
     */
    public static void setLoyalty(LoyaltyEntity loyaltyEntity) {
        // Starts empty, so a serialization failure stores an empty string. getLoyalty reads that
        // back as null, so earlier loyalty data is cleared.
        String tmp = "";
        try {
            tmp = JsonUtils.toJson(loyaltyEntity);
        } catch (IOException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }
        getSecurePreferences().edit().putString("PREFS_LOYALTY", tmp).commit();

    }

    /**
     * Marks the product card tutorial as shown.
     * @param productTutorialFirstLaunch The new state for the product tutorial.
     */
    public static void setProductTutorialFirstLaunch(boolean productTutorialFirstLaunch) {
        getSecurePreferences().edit().putBoolean("PREFS_PRODUCT_TUTORIAL_V1", productTutorialFirstLaunch).commit();
    }

    /**
     * Marks the second home tutorial as shown.
     * @param homeTutorialV2FirstLaunch The new state for the second home tutorial.
     */
    public static void setSecondHomeTutorialFirstLaunch(boolean homeTutorialV2FirstLaunch) {
        getSecurePreferences().edit().putBoolean("PREFS_HOME_TUTORIAL_V2", homeTutorialV2FirstLaunch).commit();
    }

    /**
     * Saves the session headers as a JSON string, removing any datadome cookie before saving.
     * @param sessionId The Map of headers to save.
     */
    public static void setSessionID(Map<String, String> sessionId) {
        try {
            // Removes the datadome entry from the caller's own map, not from a copy. A null map
            // throws NullPointerException, which is not caught here.
            sessionId.remove("datadome");
            PreferencesUtils.putString("PREFS_HEADER_SESSION", JsonUtils.toJson(sessionId));
        } catch (IOException e) {
            ITApplication.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Saves the selected store to preferences as a JSON string and syncs the current user for tracking.
     * @param storeEntity The StoreEntity object to save.
     */
    public static void setShopSelected(StoreEntity storeEntity) {
        // On serialization failure the empty string is stored, and getStoreSelected then returns
        // null.
        String tmp = "";
        try {
            tmp = JsonUtils.toJson(storeEntity);
        } catch (IOException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }

        // Runs before the new store is committed, so at this point storage still holds the
        // previously selected store.
        BatchTracking.syncCurrentUser();

        getSecurePreferences().edit().putString("PREFS_STORE_SELECTED", tmp).commit();
    }

    /**
     * Saves the list of pending sync tasks as a JSON string.
     * @param mSyncTasks The TaskList object to save.
     */
    public static void setSyncTasks(TaskList mSyncTasks) {
        // Stays null if serialization fails, and null is what gets written.
        String json = null;
        try {
            json = JsonUtils.toJson(mSyncTasks);
        } catch (IOException e) {
            ITApplication.logException(e);
            e.printStackTrace();
        }
        // The cache is updated before writing, so the in-memory list changes even when
        // serialization fails.
        PreferencesHelper.syncTasks =  mSyncTasks;
        PreferencesUtils.putString("PREFS_SYNC_TASKS", json);
    }

    /**
     * Saves the selected transport zone as a JSON string.
     * @param transportZoneEntity The TransportZoneEntity object to save.
     */
    public static void setTransportZoneSelected(TransportZoneEntity transportZoneEntity) {
        String tmp = "";
        try {
            tmp = JsonUtils.toJson(transportZoneEntity);
        } catch (IOException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }
        // A serialization failure stores an empty string, which getTransportZoneSelected reads as
        // no zone.
        getSecurePreferences().edit().putString("PREFS_ZONE_SELECTED", tmp).commit();
    }

    /**
     * Saves the user object as a JSON string to preferences.
     * @param user The UserEntity object to save.
     */
    public static void setUser(UserEntity user) {
        String tmp = "";
        try {
            tmp = JsonUtils.toJson(user);
        } catch (IOException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }
        // Writes an empty string when serialization fails, so getUser then returns null.
        getSecurePreferences().edit().putString("PREFS_USER", tmp).commit();
    }

    /**
     * Saves the user's address as a JSON string to preferences.
     * @param userAdress The UserAddressEntity object to save.
     */
    public static void setUserAdress(UserAddressEntity userAdress) {
        String tmp = "";
        try {
            tmp = JsonUtils.toJson(userAdress);
        } catch (IOException e) {
            ITApplication.logException(e);
            Timber.e(e);
        }
        getSecurePreferences().edit().putString("PREFS_USER_ADDRESS", tmp).commit();
    }

    /**
     * Sets whether this is the user's first app launch.
     * @param mIsFirstLaunch The new state for first launch.
     */
    public static void setUserFirstLaunch(boolean mIsFirstLaunch) {
        getSecurePreferences().edit().putBoolean("PREFS_IS_FIRST_LAUNCH", mIsFirstLaunch).commit();
    }

    /**
     * Sets the user's ID.
     * @param userId The user ID string.
     */
    public static void setUserId(String userId) {
        getSecurePreferences().edit().putString("PREFS_USER_ID", userId).commit();
    }

    /**
     * Updates the date of the user's last app review.
     * @param date The Date object to save.
     */
    public static void setUserLastReviewDate(Date date) {
        PreferencesUtils.putDate("PREFS_USER_LAST_REVIEW_DATE", date);
    }

    /**
     * Saves the user's email address to secure preferences.
     * @param email The email string.
     */
    public static void setUserMail(String email) {
        // Writes only the secure store; any standard-store PREF_EMAIL entry is left untouched.
        getSecurePreferences().edit().putString("PREF_EMAIL", email).commit();
    }

    /**
     * Saves the user's password to secure preferences.
     * @param password The password string.
     */
    public static void setUserPassword(String password) {
        // Writes only the secure store; any standard-store PREF_PASSWORD entry is left untouched.
        getSecurePreferences().edit().putString("PREF_PASSWORD", password).commit();
    }

}
