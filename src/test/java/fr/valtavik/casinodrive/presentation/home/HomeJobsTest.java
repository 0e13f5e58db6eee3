/*
 * Runs each home-screen job end to end. The Home helpers sign in, open HomeActivity from a plain
 * or deep-link intent and track it for closing. The tests then act through views, alert dialogs,
 * the web page's bridge or permission callbacks. Results are checked on the test server (basket
 * lines, opt-ins), in preferences, or through the activities the application started. After each
 * test the opened screens are closed and the interstitial contribution is reset, so one test's
 * forced update dialog does not carry into the next.
 */
package fr.valtavik.casinodrive.presentation.home;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.stores.interactors.SetInitDeeplinkInteractor;
import fr.valtavik.casinodrive.presentation.common.views.BasketWebAppInterface;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static fr.valtavik.casinodrive.presentation.home.Home.MARIE;
import static fr.valtavik.casinodrive.presentation.home.Home.inItem;
import static fr.valtavik.casinodrive.presentation.home.Home.shows;
import static fr.valtavik.casinodrive.presentation.home.Home.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a home job, from HomeActivity with the seed shopper and drive store S101. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {

    @After
    public void close() {
        Home.close();
        // offersAppUpdate raises the required version to 99.0 to force the update dialog; this
        // puts back 0.0.1 after every test so later tests open home without that dialog.
        server.setContribution("INTERSTITIAL", "DisplayParams", "{\"AppAndroidVersion\":\"0.0.1\"}");
    }

    /**
     * The product's quantity in the server basket, 0 when it has no line.
     */
    private static int quantity(String productId) {
        for (com.fasterxml.jackson.databind.JsonNode line : server.basketLines(MARIE, "S101")) {
            if (productId.equals(line.path("ProductId").asText())) return line.path("Quantity").asInt();
        }
        return 0;
    }

    @Test // the personalised home and its first-run tutorial
    public void showsPersonalisedHome() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        View screen = home.getWindow().getDecorView();
        assertTrue(shows(screen, home.getString(R.string.home_hello_message, "Marie")));
        assertTrue(shows(screen, "Bananes"));                             // already bought
        assertTrue(shows(screen, "Nos promotions"));                      // pushed products
        assertTrue(shows(screen, "Sélectionnés pour vous"));              // selection slider
        assertTrue(shows(screen, "Bio"));                                 // catalog shortcut
        // The total is formatted with %.2f in the default locale, so 12.5 gives two decimals with
        // that locale's separator, matching how the screen is expected to show it.
        assertTrue(shows(screen, home.getString(R.string.home_fid_total, String.format("%.2f", 12.5f))));
        String slot = ((TextView) screen.findViewById(R.id.fragment_home_btn_hour_store)).getText().toString();
        // The drive label is formatted with empty arguments and trimmed to keep only its fixed
        // prefix, so the check holds whatever slot text follows.
        assertTrue(slot, slot.startsWith(home.getString(R.string.home_delivery_button_store_delivery_drive, "", "").trim()));
        assertEquals(1, ((ViewPager2) screen.findViewById(R.id.fragment_home_view_pager)).getAdapter().getItemCount());
        assertTrue(StandIn.await(() -> ((RecyclerView) screen.findViewById(R.id.fragment_home_rv_orders)).getAdapter() != null));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.fragment_home_rv_orders)).getAdapter().getItemCount()); // O502, in progress
        assertTrue(PreferencesHelper.isHomeTutorialFirstLaunch());
        // Advances the main looper one second at a time, for at most 40 seconds, and stops as soon
        // as the tutorial clears its first-launch flag.
        for (int s = 0; s < 40 && PreferencesHelper.isHomeTutorialFirstLaunch(); s++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);   // three bubbles, 4 s each
        }
        assertTrue(!PreferencesHelper.isHomeTutorialFirstLaunch());
    }

    @Test
    public void turnsPushNotificationsOnFromHome() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        // Opening home must ask for the notification permission. The test answers that request as
        // granted with code 123 and expects the NOTIF_PROMOS opt-in to become true on the server.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        home.onRequestPermissionsResult(123, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(StandIn.await(() -> Boolean.TRUE.equals(Home.optin(server, MARIE, "NOTIF_PROMOS"))));
    }

    @Test // the privacy terms a new shopper is asked about
    public void showsPrivacyTermsFromHome() throws Exception {
        Home.signIn(Home.PAUL);
        // Both tutorials are marked as seen so that no tutorial bubble runs over the privacy-terms
        // dialog.
        PreferencesHelper.setHomeTutorialFirstLaunch(false);
        PreferencesHelper.setSecondHomeTutorialFirstLaunch(false);
        HomeActivity home = Home.open();
        // Accepting the privacy-terms dialog must open the terms in a WebFragment that shows the
        // data-protection page.
        Home.dialog(home.getString(R.string.account_creation_rgpd_message)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandIn.await(() -> home.getSupportFragmentManager().findFragmentByTag(WebFragment.logTag) != null));
        assertTrue(shows(home.getWindow().getDecorView(), "Vos données"));
    }

    @Test
    public void followsLinksFromHomeAndPushes() throws Exception {
        Home.signIn(MARIE);
        ViewPager2 banners = Home.open().findViewById(R.id.fragment_home_view_pager);
        // The pager's first page is a ViewGroup whose first child only gets its click listener
        // once the banners bind, so the wait checks both.
        assertTrue(StandIn.await(() -> ((ViewGroup) banners.getChildAt(0)).getChildCount() > 0 && ((ViewGroup) banners.getChildAt(0)).getChildAt(0).hasOnClickListeners()));
        ((ViewGroup) banners.getChildAt(0)).getChildAt(0).performClick();
        // The banner's link starts HomeActivity again; the test opens that started intent as the
        // system would and expects the linked product.
        HomeActivity banner = Home.open(started(".HomeActivity"));
        assertTrue(shows(banner.getWindow().getDecorView(), "Pommes Gala"));
        // Each link below opens HomeActivity, which must route to another screen; started drains
        // the started intents until one's class name ends with the expected name.
        Home.open("casinodrive://basket");
        assertNotNull(started(".CheckoutActivity"));
        Home.open("casinodrive://lists");
        // Lists and orders both lead to the account screen, and the boolean extra tells it which
        // section to open.
        assertTrue(started(".AccountActivity").getBooleanExtra("ArgsIsForDeeplinkList", false));
        Home.open("casinodrive://orders");
        assertTrue(started(".AccountActivity").getBooleanExtra("ArgsIsForDeeplinkOrders", false));
        Home.open("casinodrive://category?categoryUrl=cremerie/lait");
        assertNotNull(started(".CatalogActivity"));
        Home.open("casinodrive://quickshop?tab=lists");
        assertNotNull(started(".FastShoppingActivity"));
        // Here the picking-wall id is kept in the repository instead of an intent, so a plain home
        // opening must route to that wall.
        Home.app().pickingWallRepository().setDeeplinkPickingWallId("pw-crepes");
        Home.open();
        assertNotNull(started(".PickingWallActivity"));
        HomeActivity product = Home.open("casinodrive://product?sigmaId=2003");
        assertTrue(shows(product.getWindow().getDecorView(), "Comté 12 mois"));
    }

    @Test
    public void addsProductToBasketFromHomeList() throws Exception {
        Home.signIn(MARIE);
        View screen = Home.open().getWindow().getDecorView();
        assertTrue(StandIn.await(() -> inItem(screen, "Spaghetti", R.id.view_counter_btn_plus) != null));
        inItem(screen, "Spaghetti", R.id.view_counter_btn_plus).performClick();
        assertTrue(StandIn.await(() -> quantity("P3101") == 1));
        // The local basket must agree with the server: the line exists with quantity 1 after the
        // first tap.
        assertEquals(1, Home.app().basketRepository().getLocalBasket().toBlocking().first().findLineItem("P3101").getQuantity());
        StandIn.settle(600);                                               // the counter takes taps again after 500 ms
        inItem(screen, "Spaghetti", R.id.view_counter_btn_minus).performClick();
        assertTrue(StandIn.await(() -> quantity("P3101") == 0));
    }

    @Test
    public void offersAppUpdate() throws Exception {
        // With 99.0 as the required version, home must show the StandardMessage in an update
        // dialog whose positive button opens the app's store listing.
        server.setContribution("INTERSTITIAL", "DisplayParams", "{\"AppAndroidVersion\":\"99.0\",\"StandardMessage\":\"Nouvelle version\"}");
        Home.signIn(MARIE);
        Home.open();
        Home.dialog("Nouvelle version").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(started("market://details?id=fr.valtavik.casinodrive"));
    }

    @Test
    public void webPageAddsToBasket() throws Exception {
        Home.signIn(MARIE);
        Home.webPage(Home.open()).addProduct("{\"product_sap\":\"P3001\",\"qty\":2}");
        assertTrue(StandIn.await(() -> quantity("P3001") == 2));
    }

    @Test // once the web view has gone on to another site's page, that page can't fill the basket
    public void otherSitePageLeavesBasket() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        BasketWebAppInterface page = Home.webPage(home);
        ((WebView) home.findViewById(R.id.fragment_web_webview)).loadUrl(server.url().replace("127.0.0.1", "localhost") + "pages/bio.html");
        int before = quantity("P3001");
        page.addProduct("{\"product_sap\":\"P3001\",\"qty\":2}");
        // When nothing should happen there is no event to wait for, so the test lets 3 seconds
        // pass before comparing with the baseline.
        StandIn.settle(3000);
        assertEquals(before, quantity("P3001"));
    }

    @Test
    public void bottomBarOpensScreensInTheAppLanguage() throws Exception {
        Home.signIn(MARIE);
        HomeActivity home = Home.open();
        // The activity's resources must carry French as their first locale before the bottom bar
        // is used.
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        home.findViewById(R.id.bottombar).findViewById(R.id.catalog_lyt).performClick();
        assertNotNull(started(".CatalogActivity"));
    }

    @Test
    public void counterStopsAtTheProductLimit() throws Exception {
        Home.signIn(MARIE);
        View screen = Home.open().getWindow().getDecorView();
        assertTrue(StandIn.await(() -> inItem(screen, "Lait demi-écrémé", R.id.view_counter_btn_plus) != null));
        // Thirteen taps, each followed by a 600 ms pause to clear the counter's tap lockout. From
        // an empty line, 12 taps reach the limit and the 13th only raises the max-quantity toast,
        // so the server must stay at 12.
        for (int i = 0; i < 13; i++) {
            inItem(screen, "Lait demi-écrémé", R.id.view_counter_btn_plus).performClick();
            StandIn.settle(600);
        }
        assertEquals(screen.getContext().getString(R.string.basket_error_max_qty_reached, "12"), ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.await(() -> quantity("P2001") == 12));
    }

    @Test
    public void changesStoreFromALink() throws Exception {
        Home.signIn(MARIE);
        // Built by hand from the app component's executors and stores repository, then run to
        // completion before home opens. The pending link to store S102 is therefore waiting when
        // home starts and asks to change store.
        SetInitDeeplinkInteractor link = new SetInitDeeplinkInteractor(Home.app().threadExecutor(), Home.app().postExecutionThread(), Home.app().storesRepository());
        link.setParameters("S102", "drive", null, null);
        StandIn.run(link);
        HomeActivity home = Home.open();
        Home.dialog(home.getString(R.string.change_store_alert_message)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must switch the selected store in preferences from S101 to S102.
        assertTrue(StandIn.await(() -> "S102".equals(PreferencesHelper.getStoreSelected().getStoreId())));
    }
}
