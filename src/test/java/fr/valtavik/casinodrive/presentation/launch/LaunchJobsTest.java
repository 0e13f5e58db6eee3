package fr.valtavik.casinodrive.presentation.launch;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and its deep links, from the launcher's splash screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest extends AppTest {

    @Before
    public void setUp() throws Exception {
        Screen.forget();
    }


    /** Opens the launcher's splash screen and accepts the consent banner it shows. */
    static SplashScreenActivity splash(Intent intent) throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        Screen.tap(splash, "Accept all");
        return splash;
    }

    /** A user who signed in earlier with "remember me", whose drive store is saved. */
    static void remember(String email, String password, String storeId) {
        PreferencesHelper.setUserMail(email);
        PreferencesHelper.setUserPassword(password);
        PreferencesHelper.setUserId("U1001");
        StoreEntity store = new StoreEntity();
        store.setStoreId(storeId);
        store.setShipCond(storeId.startsWith("S2") ? ShipCondEntity.Lad : ShipCondEntity.DriveOnly);
        PreferencesHelper.setShopSelected(store);
    }

    static int count(StandInServer server, String method, String path) {
        return (int) server.requests(path).stream().filter(r -> r.method.equals(method)).count();
    }

    private static void assertNext(Class<?> activity) throws InterruptedException {
        Intent next = Screen.next();
        assertEquals(activity.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test // update check, consent, then the login of a new user
    public void newUserGoesFromConsentToOnboarding() throws Exception {
        int checks = count(server, "GET", "/contributions/INTERSTITIAL");
        splash(new Intent(Intent.ACTION_MAIN));
        assertNext(OnBoardingActivity.class);
        assertTrue(count(server, "GET", "/contributions/INTERSTITIAL") > checks);
    }

    @Test // a remembered user is signed in again, the saved store refreshed, then home
    public void rememberedUserIsSignedInAndGoesHome() throws Exception {
        remember("marie.durand@example.com", "Secret123", "S101");
        int logins = server.loginCount("marie.durand@example.com");
        splash(new Intent(Intent.ACTION_MAIN));
        assertNext(HomeActivity.class);
        assertEquals(logins + 1, server.loginCount("marie.durand@example.com"));
        assertEquals("Drive Lyon Vaise", PreferencesHelper.getStoreSelected().getName());
    }

    @Test // offline, a remembered user goes to the saved store without signing in
    public void offlineRememberedUserGoesHomeWithoutSignIn() throws Exception {
        remember("marie.durand@example.com", "Secret123", "S101");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        int logins = server.loginCount("marie.durand@example.com");
        splash(new Intent(Intent.ACTION_MAIN));
        assertNext(HomeActivity.class);
        assertEquals(logins, server.loginCount("marie.durand@example.com"));
    }

    @Test // a remembered home-delivery store is checked against its zone
    public void rememberedDeliveryStoreIsCheckedAgainstItsZone() throws Exception {
        remember("marie.durand@example.com", "Secret123", "S201");
        PreferencesHelper.setTransportZoneSelected(ITApplication.getApplication().getApplicationComponent()
                .storesRepository().getLadStores().toBlocking().first().getTransportZones().get(0));
        splash(new Intent(Intent.ACTION_MAIN));
        assertNext(HomeActivity.class);
        assertEquals("Livraison Lyon", PreferencesHelper.getStoreSelected().getName());
    }

    @Test // a store that no longer exists sends to store choice with the app's message
    public void missingSavedStoreLeadsToStoreChoiceWithMessage() throws Exception {
        remember("marie.durand@example.com", "Secret123", "S999");
        SplashScreenActivity splash = splash(new Intent(Intent.ACTION_MAIN));
        Intent next = Screen.next();
        assertEquals(StoreSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(splash.getString(R.string.general_store_not_exists), next.getStringExtra("ArgsErrorMessage"));
    }

    @Test // a refused sign-in (401) ends the remembered session
    public void refusedRememberedSignInLogsOut() throws Exception {
        remember("marie.durand@example.com", "wrong-password", "S101");
        splash(new Intent(Intent.ACTION_MAIN));
        assertNext(OnBoardingActivity.class);
        assertNull(PreferencesHelper.getUser());
    }

    @Test // a store link is kept through login, then offers the store and selects it
    public void initLinkSelectsItsStoreAfterLogin() throws Exception {
        splash(new Intent(Intent.ACTION_VIEW, Uri.parse("casinodrive://init?storeId=S101&deliveryType=drive&city=Lyon&zip=69009")));
        OnBoardingActivity onBoarding = Screen.open(OnBoardingActivity.class);
        Screen.tap(onBoarding, onBoarding.getString(R.string.yes));
        assertNext(HomeActivity.class);
        assertEquals("S101", PreferencesHelper.getStoreSelected().getStoreId());
    }

    @Test // a picking-wall link keeps its list id for after the start
    public void pickingWallLinkKeepsItsId() throws Exception {
        splash(new Intent(Intent.ACTION_VIEW, Uri.parse("casinodrive://pickingwall?id=pw-crepes")));
        assertNext(OnBoardingActivity.class);
        assertEquals("pw-crepes", ITApplication.getApplication().getApplicationComponent()
                .pickingWallRepository().getDeeplinkPickingWallId());
    }
}
