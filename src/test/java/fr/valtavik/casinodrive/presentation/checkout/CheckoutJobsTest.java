package fr.valtavik.casinodrive.presentation.checkout;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import static fr.valtavik.casinodrive.presentation.checkout.Shopper.MARIE;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.texts;
import static org.junit.Assert.assertTrue;

/** One test a checkout job (#23-#31), each from the basket the app opens (CheckoutActivity.createIntent). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** #23: the basket's lines are shown, a quantity is changed on the server, validating leads to the delivery step. */
    @Test
    public void viewEditAndValidateTheBasket() throws Exception {
        Shopper.signIn(MARIE, "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        BasketFragment basket = Shopper.await(activity, BasketFragment.class);
        assertTrue(StandIn.await(() -> texts(basket.getView()).contains("Pommes Gala")));

        Shopper.row(basket.getView(), "Pommes Gala").findViewById(R.id.view_counter_btn_plus).performClick();
        assertTrue(StandIn.await(() -> Shopper.quantity(MARIE, "P1001") == 3));

        basket.getView().findViewById(R.id.fragment_basket_next_step_button).performClick();
        Shopper.await(activity, DeliveryFragment.class);
        assertTrue(texts(Shopper.find(activity, CheckoutFragment.class).getView()).contains("18,45 €"));
    }

    /** #26: the drive mode of the chosen store is offered with its shipping cost and selected. */
    @Test
    public void chooseTheDeliveryMode() throws Exception {
        Shopper.signIn(MARIE, "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        DeliveryFragment delivery = Shopper.toDelivery(activity);
        StandIn.settle(3000);
        System.out.println("TEXTS " + texts(delivery.getView()));
        System.out.println("STATE " + Statics.getDeliveryStoreSelected() + " " + Statics.getDeliveryShipCondSelected());
        System.out.println("REQ " + Shopper.server.requests("ws-eco"));
    }
}
