package fr.valtavik.casinodrive.presentation.stores;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.catalog.common.views.activities.CatalogActivity;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.launch.Screen;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments.LadStoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments.StoreDetailsFragment;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments.StoreListFragment;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments.StoreMapFragment;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shopping mode and store choice, from the store selection screen the app opens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoreJobsTest.DeviceGeocoder.class)
public class StoreJobsTest extends AppTest {

    /**
     * The screen under test; open() replaces it, so the helpers always act on the most recently
     * opened one.
     */
    private StoreSelectionActivity screen;

    @Before
    public void setUp() throws Exception {
        // Clears recorded navigation before opening, so assertHomeWith's Screen.next() sees only
        // what this test started.
        Screen.forget();
        open();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so its views exist when
        // tests look them up.
        screen = Robolectric.buildActivity(StoreSelectionActivity.class,
                StoreSelectionActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private void click(View view) throws InterruptedException {
        Screen.click(view);
    }

    /** The drive button, then the location prompt answered by the user. */
    private void chooseDrive(boolean allowLocation) throws Exception {
        click(screen.findViewById(R.id.fragment_store_choice_drive_button));
        // The map fragment must be showing before the permission answer is delivered.
        assertNotNull(Screen.shown(screen, StoreMapFragment.class));
        if (allowLocation) {
            // Permissions are granted in the shadow application first, so any later permission
            // check by the app agrees with the answer delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Both permissions get the same answer; for example, false gives PERMISSION_DENIED twice.
        int answer = allowLocation ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The result goes straight to the activity with request code 19, without any system dialog
        // being shown.
        screen.onRequestPermissionsResult(19, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{answer, answer});
        // Lets the app react to the answer before the test continues.
        StandIn.settle(40);
    }

    /** Types in the shown search field and presses its search (or location) button. */
    private void search(String text, boolean location) throws InterruptedException {
        CustomSearchView field = screen.findViewById(R.id.fragment_store_list_search_view);
        // The drive list's field is tried first; if it is absent or hidden, the home-delivery
        // list's field is used. If neither exists, setText throws a NullPointerException.
        if (field == null || !field.isShown()) field = screen.findViewById(R.id.fragment_lad_store_list_search_view);
        field.setText(text);
        // true presses the send button, which the current-location search uses; false presses the
        // ordinary search button.
        click(field.findViewById(location ? R.id.view_custom_search_btn_send : R.id.view_custom_search_btn_search));
    }

    /** The device's geocoder: Robolectric's answers only its callback form, so this one places any typed address. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * null means the geocoder finds nothing; otherwise this single address is returned for any
         * name.
         */
        static Address place;

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // maxResults is ignored, so at most one address is ever returned.
            return place == null ? Collections.emptyList() : Collections.singletonList(place);
        }
    }

    /** Where the device's geocoder places any typed address (nowhere for null), and the device's last known position. */
    private static void device(Double latitude, double longitude) {
        // A null latitude makes the geocoder find nothing and returns early, so the last known
        // location keeps its previous value.
        DeviceGeocoder.place = latitude == null ? null : new Address(Locale.FRANCE);
        if (latitude == null) return;
        DeviceGeocoder.place.setLatitude(latitude);
        DeviceGeocoder.place.setLongitude(longitude);
        // The device's last known GPS position is set to the same point, stamped with the current
        // time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void assertHomeWith(String storeId) throws InterruptedException {
        Intent next = Screen.next();
        // A null intent compares as a null class name, so a missing navigation fails this
        // assertion instead of throwing a NullPointerException.
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // Throws if no store was saved at all.
        assertEquals(storeId, PreferencesHelper.getStoreSelected().getStoreId());
    }

    @Test // drive or home delivery, and the home-delivery text
    public void choosesShoppingModeAndReadsItsText() throws Exception {
        // The welcome string is formatted with an empty argument.
        assertTrue(Screen.shows(screen, screen.getString(R.string.store_choice_welcome_message, "")));
        click(screen.findViewById(R.id.fragment_store_choice_delivery_button));
        assertNotNull(Screen.shown(screen, LadStoreListFragment.class));
        click(screen.findViewById(R.id.top_bar_btn_right));
        assertNotNull(Screen.shown(screen, WebFragment.class));
        // Two back presses leave the web page and then the delivery list, so the choice buttons
        // are shown again for chooseDrive.
        screen.onBackPressed();
        screen.onBackPressed();
        chooseDrive(false);
        // With location denied, the drive flow is expected to show the list fragment.
        assertNotNull(Screen.shown(screen, StoreListFragment.class));
    }

    @Test // a private store found by its code, confirmed, then selected
    public void findsPrivateStoreByCode() throws Exception {
        chooseDrive(false);
        search("PRIV42", false);
        assertTrue(Screen.shows(screen, screen.getString(R.string.store_map_private_store_message, "Drive Villeurbanne Entreprise")));
        Screen.tap(screen, screen.getString(R.string.store_map_private_store_yes));
        // Confirming the private store found by code PRIV42 selects S102.
        assertHomeWith("S102");
    }

    @Test // drive stores near a typed address or the current location; an address with no store
    public void findsDriveStoresNearAddressOrLocation() throws Exception {
        // The geocoder places the typed "Lyon" at this point, so only nearby stores should be
        // listed.
        device(45.7640, 4.8357);
        chooseDrive(false);
        search("Lyon", false);
        assertTrue(Screen.shows(screen, "Drive Lyon Vaise"));
        assertNull(StandIn.text(screen.getWindow().getDecorView(), "Drive Paris Bercy"));
        // Fine location is granted before the location button is pressed, and the last known
        // position is then moved to the Paris point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        device(48.8396, 2.3822);
        search("", true);
        assertTrue(Screen.shows(screen, "Drive Paris Bercy"));
        // With a null place, the typed address is not found and the not-found message is expected.
        device(null, 0);
        search("Nowhere", false);
        assertTrue(Screen.shows(screen, screen.getString(R.string.store_map_store_not_found)));
    }

    @Test // a store's details from the list, then selected
    public void showsStoreDetailsAndSelectsIt() throws Exception {
        device(45.7640, 4.8357);
        chooseDrive(false);
        search("Lyon", false);
        Screen.tap(screen, "Drive Lyon Vaise");
        assertTrue(Screen.shows(screen, "Valtavik Drive Lyon Vaise"));
        assertNotNull(StandIn.text(screen.findViewById(R.id.fragment_store_list_details_view), "12 Rue de la Gare \u2022 69009 Lyon"));
        click(screen.findViewById(R.id.view_store_details_btn_selection));
        assertHomeWith("S101");
    }

    @Test // the store page of the catalog refreshes the saved store, and offers to change it
    public void storePageRefreshesSavedStoreAndOffersChange() throws Exception {
        StoreEntity saved = new StoreEntity();
        saved.setStoreId("S101");
        saved.setShipCond(ShipCondEntity.DriveOnly);
        PreferencesHelper.setShopSelected(saved);
        BaseActivity catalog = Robolectric.buildActivity(CatalogActivity.class,
                CatalogActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The details fragment is placed into the catalog activity directly, with a false argument
        // to newInstance.
        catalog.replaceFragment(StoreDetailsFragment.newInstance(false), StoreDetailsFragment.TAG, true);
        assertTrue(Screen.shows(catalog, "Valtavik Drive Lyon Vaise"));
        assertEquals("Drive Lyon Vaise", PreferencesHelper.getStoreSelected().getName());
        click(catalog.findViewById(R.id.view_store_details_btn_change));
        Screen.tap(catalog, catalog.getString(R.string.account_profile_change_store_yes));
        Intent next = Screen.next();
        assertEquals(StoreSelectionActivity.class.getName(), next.getComponent().getClassName());
        // The reopened selection screen must be asked to show a back button.
        assertTrue(next.getBooleanExtra("ArgsHasBackButton", false));
    }

    @Test // home delivery by city name, a one-store zone, then selected with its zone
    public void findsDeliveryZoneByCityAndSelectsItsStore() throws Exception {
        click(screen.findViewById(R.id.fragment_store_choice_delivery_button));
        assertNotNull(Screen.shown(screen, LadStoreListFragment.class));
        // The city is typed in lowercase, and the zone "69002 Lyon 2e" is still expected in the
        // results.
        search("lyon", false);
        Screen.tap(screen, "69002 Lyon 2e");
        assertHomeWith("S201");
        // Selecting a home-delivery store also saves its transport zone.
        assertEquals("ZT69002", PreferencesHelper.getTransportZoneSelected().getId());
    }

    @Test // a zip code whose zone has several stores lists them, and the one picked is selected
    public void listsStoresOfZoneByZipAndSelectsOne() throws Exception {
        click(screen.findViewById(R.id.fragment_store_choice_delivery_button));
        assertNotNull(Screen.shown(screen, LadStoreListFragment.class));
        search("69100", false);
        Screen.tap(screen, "69100 Villeurbanne");
        // The zone for 69100 lists two stores before one is picked.
        assertTrue(Screen.shows(screen, screen.getString(R.string.lad_search_result, 2)));
        Screen.tap(screen, "Livraison Villeurbanne");
        assertHomeWith("S202");
        assertEquals("ZT69100", PreferencesHelper.getTransportZoneSelected().getId());
    }

    @Test // a zip code with no delivery store gets the app's message
    public void zoneWithoutStoreIsRefused() throws Exception {
        click(screen.findViewById(R.id.fragment_store_choice_delivery_button));
        assertNotNull(Screen.shown(screen, LadStoreListFragment.class));
        search("01000", false);
        Screen.tap(screen, "01000 Bourg-en-Bresse");
        assertTrue(Screen.shows(screen, screen.getString(R.string.lad_search_result_zone_not_found)));
        // A zone without a store leaves no store saved.
        assertNull(PreferencesHelper.getStoreSelected());
    }

    @Test // the chosen store replaces the former one; the local catalog and the delivery zone are reset
    public void committingStoreResetsCatalogAndZone() throws Exception {
        click(screen.findViewById(R.id.fragment_store_choice_delivery_button));
        search("lyon", false);
        Screen.tap(screen, "69002 Lyon 2e");
        assertHomeWith("S201");
        // The flag is set here so that its reset by the later drive selection can be observed.
        PreferencesHelper.setIsCatalogRetrievedOnce(true);
        // A fresh selection screen is opened for the second choice, as if the user came back to
        // change store.
        open();
        device(45.7640, 4.8357);
        chooseDrive(false);
        search("Lyon", false);
        Screen.tap(screen, "Drive Lyon Vaise");
        assertTrue(Screen.shows(screen, "Valtavik Drive Lyon Vaise"));
        click(screen.findViewById(R.id.view_store_details_btn_selection));
        assertHomeWith("S101");
        // Choosing a drive store clears the saved delivery zone, the catalog-retrieved flag and
        // Statics.selectedStore.
        assertNull(PreferencesHelper.getTransportZoneSelected());
        assertFalse(PreferencesHelper.isCatalogRetrievedOnce());
        assertNull(Statics.selectedStore);
    }
}
