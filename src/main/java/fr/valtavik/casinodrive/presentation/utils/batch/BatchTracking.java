/*
 * Sends user attributes, tags and events to the Batch SDK. init configures the SDK and registers a
 * location listener. setEnable toggles a static flag that every tracking and update method checks
 * before writing. init, clearUser and the location listener run whatever the flag says. Each
 * attribute change goes through a Batch user editor and takes effect only when save is called.
 * syncCurrentUser reads the stored user from PreferencesHelper and passes it on.
 */
package fr.valtavik.casinodrive.presentation.utils.batch;

import android.content.Context;

import com.batch.android.Batch;
import com.batch.android.BatchEventData;
import com.batch.android.BatchUserDataEditor;
import com.batch.android.Config;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.PreferenceEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.location.LocationHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.text.DecimalFormat;
import java.util.List;

public class BatchTracking {

    /**
     * Starts false, so nothing gated is sent until setEnable(true) is called.
     */
    private static boolean enabled = false;

    public static void init(final Context context) {
        // Activate "do not disturb" by default
        Batch.Messaging.setDoNotDisturbEnabled(true);

        Batch.setConfig(new Config("YOUR_BATCH_API_KEY"));
        Batch.Push.setSmallIconResourceId(R.mipmap.ic_notification_transparent);
        Batch.Push.setNotificationsColor(context.getColor(R.color.green_casino));

        // A listener is added on every init call and does not check the enabled flag. A non-null
        // location marks the user as opted in to geolocation and sends the location; a null one
        // sets the opt-in to false.
        LocationHelper.addOnLocationChangedListener(location -> {
            if (location != null) {
                Batch.User.editor()
                        .setAttribute("is_optin_geolocation", true)
                        .save();
                Batch.User.trackLocation(location);
            } else {
                Batch.User.editor()
                        .setAttribute("is_optin_geolocation", false)
                        .save();
            }
        });
    }

    public static void setEnable(boolean isEnable) {
        enabled = isEnable;
    }

    public static void clearUser() {
        // Drops the identifier, all attributes and all tags in a single save. It runs even while
        // tracking is disabled.
        BatchUserDataEditor editor = Batch.User.editor();
        editor.setIdentifier(null)
                .clearAttributes()
                .clearTags()
                .save();
    }

    /**
     * Adds a value under a tag collection; ignored while disabled.
     */
    public static void addTag(final String key, final String value) {
        if (enabled)
            Batch.User.editor()
                    .addTag(key, value)
                    .save();
    }

    public static void removeTag(final String key, final String value) {
        if (enabled)
            Batch.User.editor()
                    .removeTag(key, value)
                    .save();
    }

    /**
     * Logs a checked_selection event with the given label and the sigmaId as data.
     */
    public static void trackProductView(final String eventLabel, final String sigmaId) {
        if (enabled) {
            BatchEventData batchEventData = new BatchEventData();
            batchEventData.put("sigmaId", sigmaId);
            Batch.User.trackEvent("checked_selection", eventLabel, batchEventData);
        }
    }

    /**
     * product must be non-null; its name becomes the event label.
     */
    public static void trackScannedProduct(final Product product) {
        if (enabled) {
            BatchEventData batchEventData = new BatchEventData();
            batchEventData.put("sigmaId", product.getSigmaId());
            Batch.User.trackEvent("scanned_product", product.getName(), batchEventData);
        }
    }

    /**
     * The event data carries brand, section (the given label), category, marketplace flag and
     * sigmaId, with the product name as the label.
     */
    public static void trackAddedToCart(final Product product, final String eventLabel, final String category) {
        if (enabled) {
            BatchEventData batchEventData = new BatchEventData();
            batchEventData.put("brand", product.getBrand());
            batchEventData.put("section", eventLabel);
            batchEventData.put("category", category);
            batchEventData.put("is_marketplace", product.isMarketplace());
            batchEventData.put("sigmaId", product.getSigmaId());
            Batch.User.trackEvent("added_product_to_cart", product.getName(), batchEventData);
        }
    }

    public static void trackEcoCasinos(List<EcoCasino> ecoCasinoList) {
        if (enabled) {
            // A null or empty list counts as no eco option and sends an amount of 0.
            boolean hasEcoCasino = ecoCasinoList != null && !ecoCasinoList.isEmpty();
            BatchEventData batchEventData = new BatchEventData();
            batchEventData.put("eco_casino", hasEcoCasino);
            float ecoCasinoValue = 0f;
            if (hasEcoCasino) {
                for (EcoCasino eco : ecoCasinoList) {
                    // Saving per line is (source price - target price) * quantity. For example,
                    // source 2.50, target 2.00 and quantity 3 give 1.5, and this is summed over
                    // all lines.
                    ecoCasinoValue += ((eco.getSource().getComputedPrice() - eco.getTarget().getComputedPrice()) * eco.getQuantity());
                }
                // DecimalFormat follows the default locale, which may use a comma as decimal
                // separator, so commas are turned into dots before parsing. Rounding keeps at most
                // three decimals: 1.23456 becomes 1.235.
                DecimalFormat df = new DecimalFormat();
                df.setMaximumFractionDigits(3);
                ecoCasinoValue = Float.parseFloat( df.format(ecoCasinoValue).replace(",","." ) );
            }

            batchEventData.put("eco_casino_amount", ecoCasinoValue);

            // The cart view is logged as a displayed_cart event with no label. The same two values
            // are also stored as user attributes.
            Batch.User.trackEvent("displayed_cart", null, batchEventData);
            Batch.User.editor()
                    .setAttribute("eco_casino", hasEcoCasino)
                    .setAttribute("eco_casino_amount", ecoCasinoValue)
                    .save();
        }
    }

    public static void trackEvent(final String event, final String label) {
        if (enabled)
            Batch.User.trackEvent(event, label);
    }

    public static void trackEvent(final String event) {
        if (enabled)
            Batch.User.trackEvent(event);
    }

    public static void trackLoyaltyProgram(boolean isCmax) {
        if (enabled)
            Batch.User.editor()
                    .setAttribute("has_casino_cmax", isCmax)
                    .save();
    }

    /**
     * has_casino_card records whether loyalty is non-null. With a card, its type, account amount
     * and birth date are stored. Without one, the type becomes "No card" and the other attributes
     * keep their previous values.
     */
    public static void updateLoyalty(LoyaltyEntity loyalty) {
        if (enabled) {
            BatchUserDataEditor batchEditor = Batch.User.editor()
                    .setAttribute("has_casino_card", loyalty != null);

            if (loyalty != null) {
                batchEditor.setAttribute("casino_card_type", loyalty.getCardType())
                        .setAttribute("credit_amount", loyalty.getAccountAmount())
                        .setAttribute("user_birthdate", loyalty.getBirthDate());
            } else {
                batchEditor.setAttribute("casino_card_type", "No card");
            }
            batchEditor.save();
        }
    }

    /**
     * Skipped when the order or its delivery is null; otherwise the delivery's maximum promise
     * date becomes last_order_date.
     */
    public static void updateLastOrder(NewOrderEntity order) {
        if (enabled && order != null && order.getDeliveryEntity() != null) {
            Batch.User.editor()
                    .setAttribute("last_order_date", order.getDeliveryEntity().getPromiseDateMax())
                    .save();
        }
    }

    public static void setNewCustomer(Boolean isNew) {
        if (enabled) {
            Batch.User.editor()
                    .setAttribute("new_customer", isNew)
                    .save();
        }
    }

    public static void setPushOptins(boolean isDeliveryChecked, boolean isDriveChecked, boolean isHelloDealsChecked) {
        if (enabled) {
            // All three push_optins values are removed first, then only the checked ones are added
            // back, so after the single save the tags match the three flags. For example, with
            // only drive checked, just drive remains.
            BatchUserDataEditor editor = Batch.User.editor()
                    .removeTag("push_optins", "order")
                    .removeTag("push_optins", "drive")
                    .removeTag("push_optins", "deals");

            if (isDeliveryChecked) {
                editor.addTag("push_optins", "order");
            }

            if (isDriveChecked) {
                editor.addTag("push_optins", "drive");
            }

            if (isHelloDealsChecked) {
                editor.addTag("push_optins", "deals");
            }
            editor.save();
        }
    }

    /**
     * Does nothing when no user is stored; the enabled check happens inside updateUserAttributes.
     */
    public static void syncCurrentUser() {
        final UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            updateUserAttributes(user);
        }
    }

    /**
     * user must be non-null. The identifier is always set. Postal code and city are set only when
     * an address exists, the first name only when it is non-empty, and the store and delivery text
     * only when a store is selected.
     */
    public static void updateUserAttributes(final UserEntity user) {
        if (enabled) {
            BatchUserDataEditor editor = Batch.User.editor()
                    .setIdentifier(user.getUserid());

            if (user.getAddress() != null) {
                UserAddressEntity userAddress = user.getAddress();
                editor.setAttribute("postal_code", userAddress.getZipCode())
                        .setAttribute("user_city", userAddress.getCity());
            }

            if (user.getFirstname() != null && !user.getFirstname().isEmpty()) {
                editor.setAttribute("user_firstname", user.getFirstname());
            }

            if (PreferencesHelper.getStoreSelected() != null) {
                StoreEntity store = PreferencesHelper.getStoreSelected();
                editor.setAttribute("favorite_store", store.getStoreId())
                        .setAttribute("favorite_delivery", ITApplication.getApplication().getString(store.getShipCondTextResId()));
            }

            editor.save();
        }
    }

    /**
     * Skipped when the preference is null; otherwise stores whether substitution is allowed.
     */
    public static void updateSubstitutionPreference(PreferenceEntity preferenceEntity) {
        if (enabled && preferenceEntity != null) {
            Batch.User.editor()
                    .setAttribute("has_authorised_substitution", preferenceEntity.isEnabled())
                    .save();
        }
    }
}
