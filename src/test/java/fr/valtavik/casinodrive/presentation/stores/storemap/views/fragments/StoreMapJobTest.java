/*
 * Robolectric tests that open the store selection screen on its drive option, with a GPS fix near
 * Lyon and location permission granted, then read the map's stores by name from
 * Statics.filteredStores. The first test checks the search around the user and then a search by
 * map bounds over Paris. The second enters a store code, accepts the private-store prompt and
 * expects HomeActivity to start with S102 saved as the chosen store.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.launch.Screen;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drive store map: the map itself is Play services' renderer and is not drawn here; the stores its markers
 * are made of come from the app's searches around the user, in the visible area and by code.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreMapJobTest extends AppTest {

    private StoreSelectionActivity screen;
    /**
     * Found by Screen.shown once the drive button has been clicked; the first test calls its
     * presenter directly.
     */
    private StoreMapFragment map;

    /** Store choice, drive, and the location prompt allowed, with the device near Lyon. */
    @Before
    public void openMap() throws Exception {
        Screen.forget();
        // A fix in central Lyon, stamped with the current time, which Robolectric's shadow
        // LocationManager then returns as the GPS provider's last known location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.7640);
        here.setLongitude(4.8357);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // setup() takes the activity through create, start and resume, so its first screen exists
        // before the drive button is clicked.
        screen = Robolectric.buildActivity(StoreSelectionActivity.class,
                StoreSelectionActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Screen.click(screen.findViewById(R.id.fragment_store_choice_drive_button));
        map = Screen.shown(screen, StoreMapFragment.class);
        // The grant makes permission checks succeed, and the callback then reports both location
        // permissions as granted, as the system dialog would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(19, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Tests compare the result as a whole list, so order and duplicates count; it throws while the
     * list is still null.
     */
    private static List<String> markers() {
        return Statics.filteredStores.stream().map(StoreEntity::getName).collect(Collectors.toList());
    }

    @Test
    public void marksStoresAroundUserThenInVisibleArea() throws Exception {
        // The null check comes first because markers() cannot run on a null list.
        assertTrue(StandIn.await(() -> Statics.filteredStores != null && !Statics.filteredStores.isEmpty()));
        assertEquals(List.of("Drive Lyon Vaise"), markers());
        // South-west corner 48.70,2.20 and north-east corner 49.00,2.50, around Paris, given
        // straight to the presenter instead of moving the map.
        map.presenter.searchInBounds(new LatLngBounds(new LatLng(48.70, 2.20), new LatLng(49.00, 2.50)));
        assertTrue(StandIn.await(() -> markers().contains("Drive Paris Bercy")));
        // Lyon Vaise must be gone, so the bounds search replaces the stores rather than adding to
        // them.
        assertEquals(List.of("Drive Paris Bercy"), markers());
    }

    @Test
    public void selectsPrivateStoreFoundByCode() throws Exception {
        CustomSearchView field = screen.findViewById(R.id.fragment_store_map_search_view);
        field.setText("PRIV42");
        Screen.click(field.findViewById(R.id.view_custom_search_btn_search));
        // Taps the view that shows the private-store "yes" label, so the code must have led to a
        // private store and its prompt.
        Screen.tap(screen, screen.getString(R.string.store_map_private_store_yes));
        Intent next = Screen.next();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S102", PreferencesHelper.getStoreSelected().getStoreId());
    }
}
