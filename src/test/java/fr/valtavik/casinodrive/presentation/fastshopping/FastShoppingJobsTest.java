/*
 * Drives FastShoppingActivity against the test server, signed in before each test as the seed
 * shopper with drive S101. Rebuying is checked on the server's basket lines rather than on the
 * screen. The quantity helper reads a product's count from that basket, row finds a list child by
 * its shown text, and shows searches a view tree by substring. Every check polls with
 * StandIn.await because lists and basket updates arrive asynchronously. The cases cover a whole
 * past order, one bought product, empty lists for a shopper with no orders, a failed orders call,
 * and the back stack after recreation.
 */
package fr.valtavik.casinodrive.presentation.fastshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.fastshopping.common.views.activity.FastShoppingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rebuying a past order or a bought product, from FastShoppingActivity as the app opens it, the seed shopper signed in with drive S101. */
@RunWith(RobolectricTestRunner.class)
public class FastShoppingJobsTest extends AppTest {

    private static final String MARIE = "marie.durand@example.com";

    @Before
    public void signIn() throws Exception {
        StandIn.signIn(MARIE, "Secret123", "S101", "drive", null);
    }

    /**
     * Returns the product's quantity in the server basket, or 0 when no line has that id, so a
     * product not yet in the basket counts as 0 and the plus-one checks still hold.
     */
    private static int quantity(String productId) {
        for (JsonNode line : server.basketLines(MARIE, "S101")) {
            if (productId.equals(line.path("ProductId").asText())) return line.path("Quantity").asInt();
        }
        return 0;
    }

    @Test // the bottom bar's fast-shopping tab, my orders, one past order, all its products back in the basket
    public void rebuysPastOrder() throws Exception {
        Intent intent = FastShoppingActivity.createIntent(RuntimeEnvironment.getApplication());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        View screen = Robolectric.buildActivity(FastShoppingActivity.class, intent).setup().get().getWindow().getDecorView();
        screen.findViewById(R.id.fast_shopping_layout_my_orders).performClick();
        assertTrue(StandIn.await(() -> row(screen, R.id.fragment_fast_shopping_order_modules_rv, "O500") != null));
        // The row is looked up again because the wait's condition cannot hand the view back, and
        // list children are only bound once the orders load.
        row(screen, R.id.fragment_fast_shopping_order_modules_rv, "O500").performClick();
        assertTrue(StandIn.await(() -> shows(screen, "Pommes Gala") && shows(screen, "Céréales au chocolat")));
        // Baselines are taken before the tap, so the check is relative: with 1 milk, 0 cereals and
        // 2 apples already in the basket, success means 2, 1 and 3.
        int milk = quantity("P2001"), cereals = quantity("P3001"), apples = quantity("P1001");
        screen.findViewById(R.id.item_fast_shopping_order_detail_bt).performClick(); // one more of each
        assertTrue(StandIn.await(() -> quantity("P2001") == milk + 1 && quantity("P3001") == cereals + 1
                && quantity("P1001") == apples + 1));
    }

    @Test // the products bought in the last 12 months (the seed's O502), one added with its counter
    public void rebuysBoughtProduct() throws Exception {
        View screen = Robolectric.buildActivity(FastShoppingActivity.class,
                FastShoppingActivity.createIntentWithBoughtProducts(RuntimeEnvironment.getApplication(), true))
                .setup().get().getWindow().getDecorView();
        int list = R.id.fragment_fast_shopping_bought_product_rv;
        assertTrue(StandIn.await(() -> row(screen, list, "Bananes") != null && row(screen, list, "Confiture de fraises") != null));
        int before = quantity("P1002");
        // The plus button inside that row's counter adds one unit, compared with the baseline read
        // just before.
        row(screen, list, "Bananes").findViewById(R.id.view_counter_btn_plus).performClick();
        assertTrue(StandIn.await(() -> quantity("P1002") == before + 1));
    }

    @Test // a shopper who never ordered is told so in both lists
    public void saysNothingOrderedOrBought() throws Exception {
        // Signing in again replaces the session opened in @Before with an account that has never
        // ordered, so both lists must show their empty-state strings.
        StandIn.signIn("luc.moreau@example.com", "Moreau-2024", "S101", "drive", null);
        View orders = Robolectric.buildActivity(FastShoppingActivity.class,
                FastShoppingActivity.createIntentForTab(RuntimeEnvironment.getApplication(), "orders"))
                .setup().get().getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(orders, orders.getContext().getString(R.string.fast_shopping_no_order))));
        View bought = Robolectric.buildActivity(FastShoppingActivity.class,
                FastShoppingActivity.createIntentWithBoughtProducts(RuntimeEnvironment.getApplication(), true))
                .setup().get().getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(bought, bought.getContext().getString(R.string.fast_shopping_no_bought_product))));
    }

    @Test // the orders list failing says so (the products' lookup by ids turns its failures into no products)
    public void saysOrdersFailed() throws Exception {
        // failNext makes the next orders request answer HTTP 500, and the orders tab must then
        // show the generic unknown-error string.
        server.failNext("/users/U1001/orders?", 500);
        View screen = Robolectric.buildActivity(FastShoppingActivity.class,
                FastShoppingActivity.createIntentForTab(RuntimeEnvironment.getApplication(), "orders"))
                .setup().get().getWindow().getDecorView();
        assertTrue(StandIn.await(() -> shows(screen, screen.getContext().getString(R.string.account_order_error_unknown_get))));
    }

    @Test // a screen opened on a tab, then rotated, is still one screen deep
    public void rotationKeepsOneScreen() throws Exception {
        Intent intent = FastShoppingActivity.createIntentForTab(RuntimeEnvironment.getApplication(), "orders");
        ActivityController<FastShoppingActivity> screen = Robolectric.buildActivity(FastShoppingActivity.class, intent).setup();
        Bundle state = new Bundle();
        // Saves state and tears the first activity down, then builds a new one from the same
        // intent and the saved bundle, as a configuration change does. A count of 1 shows that
        // restoring did not add the tab's fragment a second time.
        screen.saveInstanceState(state).pause().stop().destroy();
        FastShoppingActivity rotated = Robolectric.buildActivity(FastShoppingActivity.class, intent).setup(state).get();
        // Lets pending fragment transactions run before the back stack is counted.
        StandIn.settle(300);
        assertEquals(1, rotated.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** The row of the screen's list (once shown) that shows the text. */
    private static View row(View screen, int listId, String text) {
        ViewGroup list = screen.findViewById(listId);
        // The null check covers a list not yet inflated, so await keeps polling instead of
        // throwing; only direct children of the list are returned, the one whose subtree shows the
        // text.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View root, String text) {
        // Matches by substring, so a row that shows the name among other text still counts.
        return StandIn.text(root, shown -> shown.toString().contains(text)) != null;
    }
}
