/*
 * Tests the customer-service contact screen reached from the account home's help row. The private
 * help() helper signs in, opens HelpFragment and waits for its subject spinner to hold three
 * entries. Two tests then send or refuse a message, checking the server's recorded messages
 * requests. A third test builds its own ActivityController to check that the bottom bar is hidden
 * while help shows and comes back after a pause, a resume and a back press.
 */
package fr.valtavik.casinodrive.presentation.account;

import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.help.views.HelpFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Contact customer service from the account home's help row: a subject and a message sent, the phone dialled; an empty message refused. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    /** The help screen as the account home opens it, once the store's subjects are loaded. */
    private static View help() throws Exception {
        Account.signIn(MARIE);
        AccountActivity account = Account.open();
        Account.tap(account.findViewById(R.id.account_home_contact));
        View help = Account.await(account, HelpFragment.class).getView();
        Spinner subjects = help.findViewById(R.id.help_object);
        // The spinner's adapter is set only once the subjects load. Waiting for exactly 3 entries
        // keeps the tests from selecting a subject before the list is filled.
        assertTrue(StandIn.await(() -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 3));
        return help;
    }

    @Test
    public void sendsMessageAndDials() throws Exception {
        View help = help();
        // The label's edit text is tapped before setSelection(1) picks the second subject. The
        // request body must then carry Un produit as its Subject, along with the typed message and
        // the user id U1001.
        Account.tap(((CustomEditText) help.findViewById(R.id.help_object_label)).getEditText());
        ((Spinner) help.findViewById(R.id.help_object)).setSelection(1);
        ((CustomEditText) help.findViewById(R.id.help_message)).getEditText().setText("Where is my voucher?");
        Account.tap(help.findViewById(R.id.help_send));
        assertTrue(StandIn.await(() -> server.requests("messages").stream().anyMatch(r -> r.body.contains("\"Subject\":\"Un produit\"")
                && r.body.contains("Where is my voucher?") && r.body.contains("U1001"))));
        Account.tap(help.findViewById(R.id.help_contact));
        // The contact button must start an activity for the tel: URI. Account.starts returns the
        // matching intent, and a null result fails the test.
        assertNotNull(Account.starts("tel:0800000000"));
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        View help = help();
        Account.tap(((CustomEditText) help.findViewById(R.id.help_object_label)).getEditText());
        // The request count is taken before tapping send, so the later comparison proves that no
        // new message request went out.
        int before = server.requests("messages").size();
        Account.tap(help.findViewById(R.id.help_send));
        // With no message typed, the message field's warning text view becomes visible.
        assertEquals(View.VISIBLE, help.findViewById(R.id.help_message).findViewById(R.id.custom_edittext_warning_text_view).getVisibility());
        // Waits a fixed 300 ms so that a request sent late would still show up in the count.
        StandIn.settle(300);
        assertEquals(before, server.requests("messages").size());
    }

    @Test // back from the dialer, then the help screen closed
    public void closingRestoresBarsAfterReturning() throws Exception {
        Account.signIn(MARIE);
        // The activity is built by hand rather than with Account.open so the test keeps the
        // controller and can pause and resume the screen.
        ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(RuntimeEnvironment.getApplication()));
        AccountActivity account = screen.setup().get();
        try {
            assertTrue(StandIn.await(() -> account.findViewById(R.id.account_home_contact) != null));
            // Records the bar visibility before help opens. Help sets the bar to GONE, and the bar
            // must return to this recorded value once help closes.
            int bottomBar = account.getBottomBarVisibility();
            Account.tap(account.findViewById(R.id.account_home_contact));
            Account.await(account, HelpFragment.class);
            assertEquals(View.GONE, account.getBottomBarVisibility());
            // Pausing then resuming mimics leaving for the dialer and coming back. The short
            // settle lets the resumed screen run before back is pressed.
            screen.pause().resume();
            StandIn.settle(40);
            account.onBackPressed();
            assertTrue(StandIn.await(() -> Account.find(account, HelpFragment.class) == null));
            assertEquals(bottomBar, account.getBottomBarVisibility());
        } finally {
            // Tears the activity down only if back did not already destroy it, so destroy is not
            // called on a destroyed activity.
            if (!account.isDestroyed()) screen.pause().stop().destroy();
        }
    }
}
