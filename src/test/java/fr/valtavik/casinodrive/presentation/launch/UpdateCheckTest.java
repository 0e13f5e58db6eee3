/*
 * Tests the update check run at app start and on other screens. Each test sets the server's
 * DisplayParams contribution, builds SplashScreenActivity or StoreSelectionActivity with
 * Robolectric, then checks dialogs, stored preferences, the next started intent, and the count of
 * GET requests to /contributions/INTERSTITIAL. setUp clears the app's static holders with
 * Screen.forget, and restore puts the seed parameters back so that no 99.0 prompt outlives its
 * test.
 */
package fr.valtavik.casinodrive.presentation.launch;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check of the start: the DisplayParams contribution, its dialogs and its once-a-day rule. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends AppTest {

    /**
     * Parameters restored after each test, so later tests start without the 99.0 versions set
     * here.
     */
    private static final String SEED = "{\"AppAndroidVersion\":\"0.0.1\"}";
    @Before
    public void setUp() throws Exception {
        Screen.forget();
    }

    @After
    public void restore() {
        server.setContribution("INTERSTITIAL", "DisplayParams", SEED);
    }

    /**
     * Number of GET update-check requests the server has recorded so far; tests compare it before
     * and after an action.
     */
    private int checks() {
        return LaunchJobsTest.count(server, "GET", "/contributions/INTERSTITIAL");
    }

    @Test
    public void optionalUpdateCanBeLeftForLater() throws Exception {
        // An optional update, recognised on screen by "Nouvelle version".
        server.setContribution("INTERSTITIAL", "DisplayParams", "{\"AppAndroidVersion\":\"99.0\",\"StandardMessage\":\"Nouvelle version\"}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertTrue(Screen.shows(splash, "Nouvelle version"));
        // The update dialog comes before the consent banner, so "later" is tapped first and
        // "Accept all" after it.
        Screen.tap(splash, splash.getString(R.string.update_later_button));
        Screen.tap(splash, "Accept all");
        Intent next = Screen.next();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        // Putting the update off stores its version, which later checks use to avoid offering it
        // again.
        assertEquals("99.0", PreferencesHelper.getLastVersionIgnored());
    }

    @Test
    public void forcedUpdateOnlyOffersTheStore() throws Exception {
        server.setContribution("INTERSTITIAL", "DisplayParams", "{\"AppAndroidVersionForceUpdate\":\"99.0\",\"ForceUpdateMessage\":\"Mise à jour obligatoire\"}");
        int before = checks();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertTrue(Screen.shows(splash, "Mise à jour obligatoire"));
        // the activity's and the fragment's presenters both check; one prompt is shown
        assertTrue(StandIn.await(() -> checks() == before + 2));
        // Gives the second check time to show a dialog of its own before the count of showing
        // dialogs is taken.
        StandIn.settle(300);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).count());
        // No "later" button exists on the forced prompt.
        assertNull(StandIn.text(splash.getWindow().getDecorView(), splash.getString(R.string.update_later_button)));
        Screen.tap(splash, splash.getString(R.string.update_button));
        // The update button starts an intent whose data ends with the app's package id.
        assertTrue(Screen.next().getData().toString().endsWith("id=fr.valtavik.casinodrive"));
    }

    @Test
    public void otherScreensCheckAtMostOnceADay() throws Exception {
        // A check dated now means store selection must not make another request.
        PreferencesHelper.setLastVersionCheck(new Date());
        int before = checks();
        Robolectric.buildActivity(StoreSelectionActivity.class, StoreSelectionActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication())).setup();
        StandIn.settle(500);
        assertEquals(before, checks());
        // A last check exactly 86,400,000 ms (24 h) ago is due again, so exactly one new request
        // is expected.
        PreferencesHelper.setLastVersionCheck(new Date(System.currentTimeMillis() - 86_400_000L));
        Robolectric.buildActivity(StoreSelectionActivity.class, StoreSelectionActivity.createIntent(
                org.robolectric.RuntimeEnvironment.getApplication())).setup();
        assertTrue(StandIn.await(() -> checks() == before + 1));
    }
}
