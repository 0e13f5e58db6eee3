package fr.valtavik.casinodrive.presentation.account;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.account.fidelity.views.AddFidelityFragment;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static fr.valtavik.casinodrive.presentation.account.Account.PAUL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account's checks and refusals: an order in preparation cannot be cancelled; a card is not linked without its number. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    @Test
    public void orderInPreparationIsNotCancelled() throws Exception {
        // OrdersTest.detail signs in and opens this order's detail screen; the error text below
        // comes from that test's shared activity.
        View detail = OrdersTest.detail(MARIE, "O502");
        Account.tap(detail.findViewById(R.id.item_account_order_cancel));
        // The cancel tap brings an error dialog, not a cancellation; confirming it only closes it.
        Account.confirm(OrdersTest.account.getString(R.string.account_order_detail_cancel_error));
        assertTrue(server.orders(MARIE).toString().contains("PREP_ENCRS"));
        assertEquals(0, server.requests("order-cancellation").size());
    }

    @Test
    public void cardIsNotLinkedWithoutItsNumber() throws Exception {
        Account.signIn(PAUL);
        View add = Account.module(Account.open(), R.string.account_home_add_card_module, AddFidelityFragment.class).getView();
        Account.tap(add.findViewById(R.id.add_fidelity_add));
        assertEquals(View.VISIBLE, add.findViewById(R.id.add_fidelity_card_number).findViewById(R.id.custom_edittext_warning_text_view).getVisibility());
        // Gives any request the tap might have started 300 ms to reach the server before the
        // requests are counted.
        StandIn.settle(300);
        assertEquals(0, server.requests("/loyalty/").size());
    }
}
