/*
 * Creates a loyalty card for a shopper who has none, from the add-card module through the create
 * form. A first submit without the terms box ticked leaves the server's user without a loyalty
 * number. Once the box is ticked, a second submit gives the user a number, and the app reopens
 * AccountActivity flagged as coming from the loyalty flow.
 */
package fr.valtavik.casinodrive.presentation.account;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.CreateFidelityFragment;

import static fr.valtavik.casinodrive.presentation.account.Account.PAUL;
import static org.junit.Assert.assertTrue;

/** A shopper without a card creates one (its own class: the server then keeps that card). */
@RunWith(RobolectricTestRunner.class)
public class CreateCardTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    @Test
    public void createsLoyaltyCard() throws Exception {
        Account.signIn(PAUL);
        AccountActivity account = Account.open();
        View add = Account.module(account, R.string.account_home_add_card_module, AddFidelityFragment.class).getView();
        Account.tap(add.findViewById(R.id.add_fidelity_create));
        View create = Account.await(account, CreateFidelityFragment.class).getView();
        // Fills the birthday through the date helper of LoyaltyTest, so only the terms box is left
        // unticked.
        LoyaltyTest.pickDate(create.findViewById(R.id.add_fidelity_birthday), 1988, 6, 1);
        Account.tap(create.findViewById(R.id.add_fidelity_create));
        // Gives a refused submit 300 ms to reach the server, if it were sent, before checking that
        // nothing changed.
        StandIn.settle(300);
        assertTrue(server.user(PAUL).path("LoyaltyNumber").asText("").isEmpty());   // the terms not accepted yet
        Account.tap(create.findViewById(R.id.add_fidelity_cb_cgv));
        Account.tap(create.findViewById(R.id.add_fidelity_create));
        assertTrue(StandIn.await(() -> !server.user(PAUL).path("LoyaltyNumber").asText("").isEmpty()));
        // The extra defaults to false here, so the check fails if the reopened account screen
        // lacks it.
        assertTrue(Account.starts(".AccountActivity").getBooleanExtra("ArgsIsFidelity", false));
    }
}
