/*
 * Drives the account home of a signed-in seed shopper through Robolectric. Each test signs in
 * through Account, which first resets the app's in-memory state, then opens AccountActivity and
 * waits for its module list. It then taps views found by their shown text, or clicks menu items,
 * and checks what the screen, a web fragment, a confirmation dialog or a started activity shows.
 * Web pages are read from the shadow WebView's last load, whichever of its three load calls the
 * fragment used. The close hook shuts every dialog and screen a test opened, so the next test
 * starts from a new process state.
 */
package fr.valtavik.casinodrive.presentation.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DecimalFormat;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.legalinformations.views.fragments.LegalInformationsFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static fr.valtavik.casinodrive.presentation.account.Account.inRow;
import static fr.valtavik.casinodrive.presentation.account.Account.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account home (dashboard, sign out, help, web pages, change store, legal information and privacy centre), seed shopper, store S101. */
@RunWith(RobolectricTestRunner.class)
public class AccountHomeTest extends AppTest {

    /**
     * JUnit runs this after every test, failed ones too, so no shown dialog or open activity
     * carries over into the next test's looper.
     */
    @After
    public void close() throws Exception {
        Account.close();
    }

    /** What the web screen the account opened shows: its address, or its HTML. */
    private static String page(AccountActivity account) throws Exception {
        // The fragment appears only after the looper runs the tap's work, so it is awaited with
        // its view before its WebView is read.
        WebView web = Account.await(account, WebFragment.class).getView().findViewById(R.id.fragment_web_webview);
        // A page may be loaded by URL or as inline HTML, with or without a base URL; the wait ends
        // as soon as any of the three shadow records is set.
        assertTrue(StandIn.await(() -> shadowOf(web).getLastLoadedUrl() != null || shadowOf(web).getLastLoadDataWithBaseURL() != null
                || shadowOf(web).getLastLoadData() != null));
        // A loaded URL is checked first, so a fragment that has one is judged by its address, not
        // its HTML.
        if (shadowOf(web).getLastLoadedUrl() != null) return shadowOf(web).getLastLoadedUrl();
        // With no URL, the data given with a base URL comes before plain loadData data; the wait
        // above guarantees that one of them is set.
        return shadowOf(web).getLastLoadDataWithBaseURL() != null ? shadowOf(web).getLastLoadDataWithBaseURL().data : shadowOf(web).getLastLoadData().data;
    }

    /** A finger's tap on the shown text: the nearest clickable view under it takes it. */
    private static void tap(View screen, String text) throws InterruptedException {
        // The text is awaited under StandIn's 10 s limit, and a failed assertion reports the text
        // itself.
        assertTrue(text, shows(screen, text));
        // From this TextView the loop below climbs to the first clickable ancestor, the view a
        // real touch on a plain label would reach.
        View view = StandIn.text(screen, text);
        while (view != null && !view.isClickable()) view = (View) view.getParent();
        Account.tap(view);
    }

    @Test
    public void showsDashboard() throws Exception {
        // Drive store S101, after the app's in-memory caches are dropped as at a new process.
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        View screen = account.getWindow().getDecorView();
        // The expected balance goes through the app's own price pattern, so the check holds
        // whatever decimals or separator that pattern uses.
        String balance = new DecimalFormat(account.getString(R.string.general_price_precision)).format(12.5);
        // The formatted balance is put into the loyalty total resource, and the whole resulting
        // text must be shown, not just a part of it.
        assertTrue(shows(screen, account.getString(R.string.account_home_loyalty_phone_total, balance)));
        // The counters can be bound after the tiles appear, so each is polled until it reads 1.
        assertTrue(StandIn.await(() -> "1".contentEquals(((android.widget.TextView) inRow(screen,
                account.getString(R.string.account_home_my_promo_module), R.id.item_module_number_tv)).getText())));   // BIENVENUE5
        assertTrue(StandIn.await(() -> "1".contentEquals(((android.widget.TextView) inRow(screen,
                account.getString(R.string.account_home_my_shipments_module), R.id.item_module_number_tv)).getText()))); // O502
        // Of the three subscription blocks, only the never-subscribed one is visible for this
        // shopper; the other two must be GONE, not merely INVISIBLE.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cmax_neverSub).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cmax_inProgress).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cmax_expired).getVisibility());
        // The welcome resource takes the shopper's first name as its format argument.
        assertTrue(shows(screen, account.getString(R.string.account_home_welcome_message, "Marie")));
    }

    @Test // a subscription ending within 45 days turns orange; an ended one shows its date and offers renewal
    public void showsSubscriptionEndingOrEnded() throws Exception {
        // The text colour is polled because it changes only once the subscription data has been
        // bound.
        Account.signIn("sophie.garnier@example.com");
        AccountActivity ending = Account.open();
        TextView status = ending.findViewById(R.id.cmax_inProgress_tv);
        assertTrue(StandIn.await(() -> status.getCurrentTextColor() == ending.getColor(R.color.orange_text)));
        assertEquals(View.VISIBLE, ending.findViewById(R.id.cmax_inProgress).getVisibility());
        assertTrue(((ProgressBar) ending.findViewById(R.id.cmax_progressBar)).getProgress() > 0);   // the days left show
        // Closes the first account's screen and dialogs before the second sign-in resets the app
        // state.
        Account.close();
        Account.signIn("hugo.lambert@example.com");
        AccountActivity ended = Account.open();
        TextView expiry = ended.findViewById(R.id.cmax_expired_tv);
        // Formatting the expiry resource with an empty argument gives its fixed text, so the
        // prefix check holds whatever date the server sends.
        assertTrue(StandIn.await(() -> expiry.getText().toString().startsWith(ended.getString(R.string.expiration_cmax_date, ""))));
        assertEquals(View.VISIBLE, ended.findViewById(R.id.cmax_expired).getVisibility());
        Account.tap(ended.findViewById(R.id.cmax_renew_subscription_button));   // the renew button the binding wires
        Account.confirm(ended.getString(R.string.cmax_renewal_message));
        // The renewal leaves the app, so the started intent is matched on its component class or,
        // when it has none, on its data.
        assertNotNull(Account.starts("fr.valtavik.fidelite"));
    }

    @Test
    public void signsOut() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        // The shadow activity fires the menu entry directly, without opening the options menu.
        shadowOf(account).clickMenuItem(R.id.profile_menu_disconnect);
        Account.confirm(account.getString(R.string.account_profile_menu_disconnect_message));
        // Signing out leads to onboarding, and the stored user must be cleared with it.
        assertNotNull(Account.starts(".OnBoardingActivity"));
        assertNull(PreferencesHelper.getUser());
    }

    @Test
    public void opensHelpPagesAndChangesStore() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        View screen = account.getWindow().getDecorView();
        // Each help tile opens a WebFragment; popping the back stack at once returns to the home
        // before the next tile is tapped.
        tap(screen, "Home help FAQ");
        assertTrue(page(account).contains("Besoin d'aide ?"));
        account.getSupportFragmentManager().popBackStackImmediate();
        tap(screen, "Home start conversation");
        // The chat entry loads by address, so page returns the URL itself.
        assertEquals("https://chatbot.drive-shop.example/webview", page(account));
        account.getSupportFragmentManager().popBackStackImmediate();
        tap(screen, "Fidelite recall product");
        assertTrue(page(account).endsWith("-rappel-produits"));
        account.getSupportFragmentManager().popBackStackImmediate();
        tap(screen, "Subscription never sub");
        assertTrue(page(account).startsWith("https://www.premium-club.example/"));
        account.getSupportFragmentManager().popBackStackImmediate();
        // Changing store also asks for confirmation first, and only then starts store selection.
        shadowOf(account).clickMenuItem(R.id.profile_menu_change_store);
        Account.confirm(account.getString(R.string.account_profile_change_store_message));
        assertNotNull(Account.starts(".StoreSelectionActivity"));
    }

    @Test
    public void opensLegalInformation() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        shadowOf(account).clickMenuItem(R.id.profile_menu_legal_informations);
        View legal = Account.await(account, LegalInformationsFragment.class).getView();
        assertTrue(shows(legal, "Mentions légales"));
        // The tap goes to the list row that holds the label, since the row takes the click.
        Account.tap(Account.row(legal, "Mentions légales"));
        assertTrue(page(account).contains("Éditeur : Valtavik."));
        account.getSupportFragmentManager().popBackStackImmediate();
        // The legal fragment is looked up again after the pop, because its view may have been
        // recreated.
        View back = Account.await(account, LegalInformationsFragment.class).getView();
        assertTrue(shows(back, account.getString(R.string.cookie_settings)));
        Account.tap(Account.row(back, account.getString(R.string.cookie_settings)));   // the OneTrust preference centre
        // The preference centre opens as a dialog, so each shown dialog's window is searched for
        // its title.
        assertTrue(StandIn.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && StandIn.text(d.getWindow().getDecorView(), "Privacy preferences") != null)));
    }
}
