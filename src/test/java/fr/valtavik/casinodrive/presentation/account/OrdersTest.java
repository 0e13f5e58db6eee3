/*
 * Tests the orders module: the list, an order's detail, cancelling an order, the pick-up barcode
 * and missing products. orders() signs in, opens the module and stores the activity in the static
 * account field. detail() builds on orders() to open one order and wait for its fragment, and
 * InvoiceTest reuses both. Each test reads its result from the views or from the server's orders.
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
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderDetailFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.AccountOrderFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.FullscreenBarcodeFragment;
import fr.valtavik.casinodrive.presentation.account.order.views.fragments.ProductMissingFragment;

import static fr.valtavik.casinodrive.presentation.account.Account.MARIE;
import static fr.valtavik.casinodrive.presentation.account.Account.PAUL;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The orders, an order's details, invoice, cancel, pick-up barcode, missing products. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTest {

    @After
    public void close() throws Exception {
        Account.close();
    }

    /**
     * The field is static so the helpers and InvoiceTest can reach the activity. Each call to
     * orders overwrites it, so it always points at the latest screen opened.
     */
    static AccountActivity account;

    static View orders(String mail) throws Exception {
        Account.signIn(mail);
        account = Account.open();
        return Account.module(account, R.string.account_home_my_shipments_module, AccountOrderFragment.class).getView();
    }

    /** Opens the order from the orders list, once its details show. */
    static View detail(String mail, String orderId) throws Exception {
        View orders = orders(mail);
        // The order row is found by the formatted long order number, the same string the list
        // displays.
        String number = account.getString(R.string.account_order_number_long, orderId);
        assertTrue(Account.shows(orders, number));
        Account.tap(Account.row(orders, number));
        // The title is searched in the whole decor view rather than the list view, because the
        // detail is not a child of the list.
        assertTrue(Account.shows(account.getWindow().getDecorView(), account.getString(R.string.account_order_detail_title, orderId)));
        StandIn.settle(1000);   // the list may reopen its selected order once more as it reloads
        // Awaiting after the settle returns whichever detail fragment stands once any reopening is
        // over, so callers get its current view.
        return Account.await(account, AccountOrderDetailFragment.class).getView();
    }

    @Test
    public void listsOrders() throws Exception {
        View orders = orders(MARIE);
        for (String id : new String[] {"O500", "O501", "O502"}) {
            // The order id is the assertion message, so a failure names the missing order.
            assertTrue(id, Account.shows(orders, account.getString(R.string.account_order_number_long, id)));
        }
    }

    @Test
    public void showsOrderDetails() throws Exception {
        View detail = detail(MARIE, "O501");
        assertTrue(Account.shows(detail, "Spaghetti"));
        assertNotNull(Account.holding(detail, "Comté"));
    }

    @Test
    public void cancelsOrder() throws Exception {
        View detail = detail(PAUL, "O503");
        Account.tap(detail.findViewById(R.id.item_account_order_cancel));
        Account.confirm(account.getString(R.string.account_order_detail_cancel_message));
        // The order counts as cancelled once the JSON text of PAUL's orders on the server contains
        // ANNUL_CLI.
        assertTrue(StandIn.await(() -> server.orders(PAUL).toString().contains("ANNUL_CLI")));
    }

    @Test
    public void showsPickUpBarcode() throws Exception {
        View detail = detail(MARIE, "O502");
        Account.tap(detail.findViewById(R.id.item_account_order_show_barcode_layout));
        View barcode = Account.await(account, FullscreenBarcodeFragment.class).getView();
        // The barcode drawable is set asynchronously, so its presence is polled rather than
        // checked once.
        assertTrue(StandIn.await(() -> ((android.widget.ImageView) barcode.findViewById(R.id.view_barcode_imageview)).getDrawable() != null));
    }

    @Test
    public void showsMissingAndReplacedProducts() throws Exception {
        View detail = detail(PAUL, "O504");
        Account.tap(detail.findViewById(R.id.item_account_order_products_missing_ll));
        View missing = Account.await(account, ProductMissingFragment.class).getView();
        assertTrue(Account.shows(missing, "Spaghetti"));
        assertTrue(Account.shows(missing, "Lait bio demi-écrémé"));
    }
}
