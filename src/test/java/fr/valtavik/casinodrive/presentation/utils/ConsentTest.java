package fr.valtavik.casinodrive.presentation.utils;

import android.app.Activity;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.batch.android.Batch;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.launch.Screen;
import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;

import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consent and the analytics it switches, and the Batch user, from the app's splash and account screens. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest extends AppTest {

    /**
     * A new application from App.restart for each test, used to sign in and to build the account
     * screen.
     */
    private ITApplication app;

    @Before
    public void setUp() throws Exception {
        app = App.restart();
        Screen.forget();
        // Removes every Timber tree left by an earlier test, so "timber" in analyticsOn only
        // reflects trees planted since.
        Timber.uprootAll();
    }

    /** The components that are on, as the SDKs (or their stand-ins) show it. */
    private String analyticsOn() {
        // Clears Robolectric's captured log so that the tag checks below see only what the two
        // probes log.
        ShadowLog.clear();
        BatchTracking.trackEvent("probe");
        ITApplication.reportException(new Exception("probe"));
        // Each name but "timber" carries a trailing space, so all six on reads "adjust batch
        // crashlytics firebase ga timber" and Timber alone reads "timber". The Firebase and Google
        // Analytics flags are read by reflection from fields named collectionEnabled and
        // autoActivityTracking, so those fields must exist on those objects.
        return (Adjust.isEnabled() ? "adjust " : "")
                + (ShadowLog.getLogsForTag("Batch").isEmpty() ? "" : "batch ")
                + (ShadowLog.getLogsForTag("Crashlytics").isEmpty() ? "" : "crashlytics ")
                + (ReflectionHelpers.<Boolean>getField(FirebaseAnalytics.getInstance(app), "collectionEnabled") ? "firebase " : "")
                + (ReflectionHelpers.<Boolean>getField(app.googleAnalyticsComponent.getDefaultTracker(), "autoActivityTracking") ? "ga " : "")
                + (Timber.treeCount() > 0 ? "timber" : "");
    }

    private static void acceptAtSplash() throws Exception {
        // Builds the splash screen from a MAIN intent, as a launch does, and taps the view
        // labelled "Accept all".
        Screen.tap(Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get(), "Accept all");
    }

    @Test // accepting the banner turns every component on; refusing in the legal screen's preference centre turns them off
    public void consentSwitchesTheAnalytics() throws Exception {
        acceptAtSplash();
        // The await result is not asserted, so the assertEquals below is what reports the actual
        // string when some component stayed off.
        StandIn.await(() -> analyticsOn().equals("adjust batch crashlytics firebase ga timber"));
        assertEquals("adjust batch crashlytics firebase ga timber", analyticsOn());

        App.signIn(app);
        Activity account = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(app)).setup().get();
        // The legal information entry, then "Cookie settings", leads to the preference centre that
        // offers "Reject all".
        shadowOf(account).clickMenuItem(R.id.profile_menu_legal_informations);
        Screen.tap(account, "Cookie settings");
        Screen.tap(account, "Reject all");
        StandIn.await(() -> analyticsOn().equals("timber"));
        assertEquals("timber", analyticsOn()); // Timber's disable leaves logging as it is
    }

    @Test // Batch knows the signed-in user, and forgets it at logout
    public void batchIdentifiesTheUserUntilLogout() throws Exception {
        acceptAtSplash();
        App.signIn(app);
        // Read right after sign-in with no wait: Batch.User's static identifier must already hold
        // the seed shopper's id.
        assertEquals("U1001", ReflectionHelpers.<String>getStaticField(Batch.User.class, "identifier"));

        Activity account = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(app)).setup().get();
        shadowOf(account).clickMenuItem(R.id.profile_menu_disconnect);
        Screen.tap(account, "Account profile menu disconnect yes");
        // The identifier is waited for, while the attributes map is checked only once the
        // identifier is null.
        assertTrue(StandIn.await(() -> ReflectionHelpers.getStaticField(Batch.User.class, "identifier") == null));
        assertTrue(ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(Batch.User.class, "attributes").isEmpty());
    }
}
