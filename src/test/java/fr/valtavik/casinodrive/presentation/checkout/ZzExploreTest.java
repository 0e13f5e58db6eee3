package fr.valtavik.casinodrive.presentation.checkout;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import static fr.valtavik.casinodrive.presentation.checkout.Shopper.MARIE;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.texts;

@RunWith(RobolectricTestRunner.class)
public class ZzExploreTest {
    @BeforeClass public static void server() throws Exception { StandIn.start(); }

    @Test public void explore() throws Exception {
        Shopper.signIn(MARIE, "P1001", 2, "P2003", 6, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        DeliveryFragment delivery = Shopper.toDelivery(activity);
        StandIn.await(() -> Statics.getDeliveryStoreSelected() != null);
        StandIn.settle(1000);
        System.out.println("PRICING " + CheckoutActivity.getPreOrder().getPricing().getDeliveryChargesAmount() + " " + CheckoutActivity.getPreOrder().getPricing().getTotalAmountToPay() + " slot " + CheckoutActivity.getPreOrder().getSlot());
        CheckoutFragment checkout = Shopper.find(activity, CheckoutFragment.class);
        System.out.println("CHECKOUT " + texts(checkout.getView()));
        View next = checkout.getView().findViewById(R.id.delivery_validate_button);
        System.out.println("NEXT " + next + " " + next.isClickable() + " vis " + next.getVisibility());
        next.performClick();
        PaymentFragment payment = Shopper.await(activity, PaymentFragment.class);
        StandIn.settle(3000);
        System.out.println("PAYMENT " + texts(payment.getView()));
 
        Shopper.type(payment.getView().findViewById(R.id.checkout_coupon_et), "BIENVENUE5");
        payment.getView().findViewById(R.id.promo_validate_btn).performClick();
        StandIn.settle(2000);
        System.out.println("AFTER COUPON " + CheckoutActivity.getPreOrder().getPricing().getVoucherAmount() + " " + CheckoutActivity.getPreOrder().getPricing().getTotalAmountToPay() + " " + texts(payment.getView()));
        Shopper.type(payment.getView().findViewById(R.id.checkout_fidelity_et), "5");
        payment.getView().findViewById(R.id.cagnotte_validate_btn).performClick();
        StandIn.settle(2000);
        System.out.println("AFTER LOYALTY " + CheckoutActivity.getPreOrder().getPricing().getBurnAmount() + " " + CheckoutActivity.getPreOrder().getPricing().getTotalAmountToPay() + " " + texts(payment.getView()));
        Shopper.row(payment.getView(), "Checkout credit card").performClick();
        StandIn.settle(500);
        System.out.println("CARDS " + Shopper.views(payment.getView(), R.id.item_card_method));
        Shopper.views(payment.getView(), R.id.item_card_method).get(0).performClick();
        StandIn.settle(500);
        System.out.println("NEXT " + next.isClickable());
        next.performClick();
        StandIn.settle(4000);
        System.out.println("ORDERS " + Shopper.server.lastCreateOrdersBody());
        System.out.println("AFTER " + texts(activity.getWindow().getDecorView()));
        System.out.println("REQ " + Shopper.server.requests("ws-eco").subList(Math.max(0, Shopper.server.requests("ws-eco").size() - 12), Shopper.server.requests("ws-eco").size()));
    }
}
