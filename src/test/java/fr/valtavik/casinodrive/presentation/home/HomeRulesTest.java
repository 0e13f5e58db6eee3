/*
 * Exercises the home screen's rules under Robolectric, against the server inherited from AppTest.
 * Each test arms the server with a contribution or a one-off failure (failNext), signs a shopper
 * in through Home, opens HomeActivity, then checks what views, dialogs, preferences or recorded
 * requests show. StandIn.await polls until asynchronous calls land, and StandIn.settle lets the
 * looper run for a fixed time. The DisplayParams contribution is shared between tests, so close()
 * puts it back after each one.
 */
package fr.valtavik.casinodrive.presentation.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.common.views.BasketWebAppInterface;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static fr.valtavik.casinodrive.presentation.home.Home.MARIE;
import static fr.valtavik.casinodrive.presentation.home.Home.shows;
import static fr.valtavik.casinodrive.presentation.home.Home.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths the home jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends AppTest {

    /**
     * Runs after every test so that the update parameters a test sets, such as version 99.0, never
     * reach the next test's start.
     */
    @After
    public void close() {
        Home.close();
        server.setContribution("INTERSTITIAL", "DisplayParams", "{\"AppAndroidVersion\":\"0.0.1\"}");
    }

    @Test // a forced update can't be put off; an optional one put off is not offered again that day
    public void updatePrompt() throws Exception {
        // Sets a forced update only; the dialog is later found by its message text "Obligatoire".
        server.setContribution("INTERSTITIAL", "DisplayParams", "{\"AppAndroidVersionForceUpdate\":\"99.0\",\"ForceUpdateMessage\":\"Obligatoire\"}");
        Home.signIn(MARIE);
        Home.open();
        // A GONE negative button means the forced prompt offers no way to put the update off.
        assertEquals(View.GONE, Home.dialog("Obligatoire").getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Switches to an optional update with its own message, so the second dialog can be told
        // apart from the first.
        server.setContribution("INTERSTITIAL", "DisplayParams", "{\"AppAndroidVersion\":\"99.0\",\"StandardMessage\":\"Plus tard ?\"}");
        Home.signIn(MARIE);
        Home.open();
        // The negative button is the put-off choice; it should store 99.0 as the ignored version.
        Home.dialog("Plus tard ?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The preference is written asynchronously, so the test polls for it rather than reading
        // it at once.
        assertTrue(StandIn.await(() -> "99.0".equals(PreferencesHelper.getLastVersionIgnored())));
        // Counts the update-check requests before reopening; after a second of settling, an equal
        // count proves that home made no new check that day.
        int checks = server.requests("contributions/INTERSTITIAL").size();
        Home.open();
        StandIn.settle(1000);
        assertEquals(checks, server.requests("contributions/INTERSTITIAL").size());
    }

    @Test // a failed loyalty call shows the last known balance
    public void loyaltyFallsBackToLastBalance() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        // Builds the expected balance text from the app's resource, with 12.5 formatted to two
        // decimals in the default locale.
        String balance = home.getString(R.string.home_fid_total, String.format("%.2f", 12.5f));
        assertTrue(shows(home.getWindow().getDecorView(), balance));
        // Only the next /loyalty call fails with 500; the reopened home must still show the
        // balance it showed before.
        server.failNext("/loyalty", 500);
        assertTrue(shows(Home.open().getWindow().getDecorView(), balance));
    }

    @Test // refused notifications turn every push opt-in off; a failed call says so
    public void notificationOptins() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        // Calls the permission callback directly to mimic the user refusing the notification
        // prompt.
        home.onRequestPermissionsResult(123, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        // Both push opt-ins must read FALSE on the server; await covers the delay of the opt-in
        // call.
        assertTrue(StandIn.await(() -> Boolean.FALSE.equals(Home.optin(server, MARIE, "NOTIF_CDES")) && Boolean.FALSE.equals(Home.optin(server, MARIE, "NOTIF_DRIVE"))));
        // Arms a 500 on the next /optins call, so granting the permission now has its update fail.
        server.failNext("/optins", 500);
        home.onRequestPermissionsResult(123, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The failure is shown with the app's service-error message.
        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.notifications_error_service)));
        // Because the failed call changed nothing, the server keeps the earlier refusal.
        assertEquals(false, Home.optin(server, MARIE, "NOTIF_CDES"));
    }

    @Test // a call the server answers with a 302 is sent again and goes through
    public void redirectedCallIsSentAgain() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        // Lets home's loading calls finish first, so that the 302 armed next is meant for the
        // opt-in call triggered below.
        StandIn.settle(1000);
        server.failNext("/optins", 302);
        home.onRequestPermissionsResult(123, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        // A FALSE value on the server shows that the call, answered first with 302, was sent again
        // and reached it.
        assertTrue(StandIn.await(() -> Boolean.FALSE.equals(Home.optin(server, MARIE, "NOTIF_CDES"))));
    }

    @Test // the privacy question answered "validate" stores the refusal
    public void privacyRefusal() throws Exception {
        // Clears both home tutorial first-launch flags before home opens, so that the consent
        // question is the dialog the test finds.
        Home.signIn(Home.PAUL);
        PreferencesHelper.setHomeTutorialFirstLaunch(false);
        PreferencesHelper.setSecondHomeTutorialFirstLaunch(false);
        HomeActivity home = Home.open();
        // The negative button of the consent dialog is the "validate" answer, which should store a
        // refusal.
        Home.dialog(home.getString(R.string.account_creation_rgpd_message)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(StandIn.await(() -> Boolean.FALSE.equals(Home.optin(server, Home.PAUL, "OPTIN_RGPD_ECO"))));
    }

    @Test // a link needs a signed-in shopper, home a chosen store
    public void homeNeedsUserAndStore() throws Exception {
        // Nobody is signed in, so the basket deep link must lead to onboarding instead of home.
        Home.open("casinodrive://basket");
        assertNotNull(started(".OnBoardingActivity"));
        // Still without a chosen store, a plain open leads to store selection.
        Home.open();
        assertNotNull(started(".StoreSelectionActivity"));
    }

    @Test // the web page can't go over a product's limit; a failed basket call says so
    public void webBasketLimitAndError() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        BasketWebAppInterface page = Home.webPage(home);
        // Asks for 13 of P2001; the limit message is built for 12, so the page must refuse to go
        // over 12.
        page.addProduct("{\"product_sap\":\"P2001\",\"qty\":13}");
        assertTrue(shows(home.getWindow().getDecorView(), home.getResources().getQuantityString(R.plurals.basket_add_product_limit_reached, 12, 12)));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);   // the message's 5 s, before the next one shows
        // The basket limit message lasts 5 s, so only now can the error message from this failure
        // be seen.
        server.failNext("basket/lineitems", 500);
        page.addProduct("{\"product_sap\":\"P3001\",\"qty\":1}");
        assertTrue(shows(home.getWindow().getDecorView(), home.getString(R.string.list_add_products_error)));
        // The refused 13-unit add must not have reached the basket of store S101.
        assertFalse(server.basketLines(MARIE, "S101").toString().contains("P2001"));
    }
}
