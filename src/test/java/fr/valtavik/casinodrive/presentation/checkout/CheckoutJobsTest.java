/*
 * Drives the checkout flow under Robolectric, from the basket activity to the order confirmation,
 * with one test for each shopper job. Each test seeds a signed-in shopper with a drive store and
 * basket lines, opens the basket, and then reaches later steps in order through the checkout
 * Shopper helpers. toDelivery and toPayment take the activity, payByCard takes the payment
 * fragment, and follow takes the bank WebView that payByCard returned. Assertions read the
 * server's basket lines, orders and create-order bodies, or the static app state in Statics and
 * CheckoutActivity.getPreOrder.
 */
package fr.valtavik.casinodrive.presentation.checkout;

import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.orders.entities.OrderStatusEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments.BasketQuantityFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.TimeSlotPickerFragment;
import fr.valtavik.casinodrive.presentation.checkout.ecocasino.views.fragments.EcoCasinoFragment;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment;
import fr.valtavik.casinodrive.presentation.checkout.substitution.views.fragments.SubstitutionFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import static fr.valtavik.casinodrive.presentation.checkout.Shopper.MARIE;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.quantity;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.row;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.server;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One test a checkout job, each from the basket the app opens (CheckoutActivity.createIntent). */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest extends AppTest {

    /**
     * Runs after every test, pass or fail, so each test's session is closed before the next one.
     */
    @After
    public void close() throws Exception {
        Shopper.close();
    }

    /** The basket's lines are shown, milk over its limit (12) is lowered on the quantity-issue screen, validating leads to the delivery step. */
    @Test
    public void viewEditAndValidateTheBasket() throws Exception {
        // The arguments after the store id are product-id and quantity pairs; here there are four
        // basket lines, including 12 of P2001.
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 12, "P2002", 1);
        FragmentActivity activity = Shopper.openBasket();
        BasketFragment basket = Shopper.await(activity, BasketFragment.class);
        assertTrue(StandIn.await(() -> texts(basket.getView()).contains("Pommes Gala")));

        basket.getView().findViewById(R.id.fragment_basket_layout_not_valid).performClick(); // the not-valid banner, which the app binds the tap to
        View issues = Shopper.await(activity, BasketQuantityFragment.class).getView();
        // Both milk lines must be listed among the issues before the minus tap, or row() would
        // return null.
        assertTrue(StandIn.await(() -> row(issues, "Lait demi-écrémé") != null && row(issues, "Lait bio demi-écrémé") != null));
        row(issues, "Lait demi-écrémé").findViewById(R.id.view_counter_btn_minus).performClick();
        // One minus tap lowers the server-side quantity of P2001 from 12 to 11.
        assertTrue(StandIn.await(() -> quantity(MARIE, "P2001") == 11));

        // Back returns from the issue screen to the basket, so toDelivery starts from the basket.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Shopper.toDelivery(activity);
        // The checkout summary shows the edited basket's total in French format, with a decimal
        // comma.
        assertTrue(texts(Shopper.find(activity, CheckoutFragment.class).getView()).contains("25,76 €"));
    }

    /** A line's substitution switch, saved, is stored on the server's basket line. */
    @Test
    public void setSubstitutionPreferences() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        // The Basket options replace row is the one that opens the per-line substitution choices.
        row(Shopper.await(activity, BasketFragment.class).getView(), "Basket options replace").performClick();
        SubstitutionFragment substitution = Shopper.await(activity, SubstitutionFragment.class);
        assertTrue(StandIn.await(() -> row(substitution.getView(), "Pommes Gala") != null));

        // Toggling the Pommes Gala switch turns its substitution off, while the other lines keep
        // their default.
        row(substitution.getView(), "Pommes Gala").findViewById(R.id.item_substitution_line_item_switch).performClick();
        substitution.getView().findViewById(R.id.fragment_substitution_btn_validate).performClick();
        // The server holds the flag as text, so it is compared as the string false. The untouched
        // P2003 line must still read true.
        assertTrue(StandIn.await(() -> line("P1001").path("SubstitutionAccepted").asText().equals("false")));
        assertEquals("true", line("P2003").path("SubstitutionAccepted").asText());
    }

    /** Switching the suggested eco alternative replaces the product in the server's basket. */
    @Test
    public void swapForTheEcoAlternative() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        BasketFragment basket = Shopper.find(activity, BasketFragment.class);
        // Waits until the eco option row shows a 1 before tapping it.
        assertTrue(StandIn.await(() -> StandIn.text(row(basket.getView(), "Basket options eco"), "1") != null));
        row(basket.getView(), "Basket options eco").performClick();
        EcoCasinoFragment eco = Shopper.await(activity, EcoCasinoFragment.class);
        assertTrue(StandIn.await(() -> !Shopper.views(eco.getView(), R.id.item_eco_casino_iv_btn_switch).isEmpty()));

        // Switches the first suggestion. The check below expects P2002 to replace P2001 at the
        // same quantity of 2.
        Shopper.views(eco.getView(), R.id.item_eco_casino_iv_btn_switch).get(0).performClick();
        eco.getView().findViewById(R.id.fragment_eco_casino_btn_validate).performClick();
        assertTrue(StandIn.await(() -> quantity(MARIE, "P2002") == 2 && quantity(MARIE, "P2001") == 0));
    }

    /** The store's drive mode is offered, selected, and the order is priced with no delivery charge. */
    @Test
    public void chooseTheDeliveryMode() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        DeliveryFragment delivery = Shopper.toDelivery(activity);

        // The S101 store's name is shown on the delivery screen.
        assertTrue(texts(delivery.getView()).contains("Valtavik - Drive Lyon Vaise"));
        assertTrue(((CompoundButton) delivery.getView().findViewById(R.id.drive_delivery_mode_rb)).isChecked());
        // The pre-order pricing may not be set yet when the screen opens, so the zero delivery
        // charge is awaited rather than read at once.
        assertTrue(StandIn.await(() -> CheckoutActivity.getPreOrder().getPricing().getDeliveryChargesAmount() == 0f));
        assertTrue(StandIn.await(() -> texts(Shopper.find(activity, CheckoutFragment.class).getView()).contains("15,96 €"))); // a drive order carries no delivery charge
    }

    /** A slot picked in the time slot picker is the one the order is created for. */
    @Test
    public void chooseATimeSlot() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        DeliveryFragment delivery = Shopper.toDelivery(activity);
        delivery.getView().findViewById(R.id.drive_creneau_picker).performClick();
        TimeSlotPickerFragment picker = Shopper.await(activity, TimeSlotPickerFragment.class);
        // The spinner comes back with the second slot selected; its selected item is the slot
        // whose begin time the order must carry.
        Spinner slots = Shopper.pickSecondSlot(picker);
        StoreTimeSlotEntity slot = (StoreTimeSlotEntity) slots.getSelectedItem();
        TextView shown = slots.getSelectedView().findViewById(R.id.text_view_spinner_item);
        assertTrue(shown.getText().toString().matches("\\d\\d:\\d\\d"));   // a drive slot shows its start, as hours
        picker.getView().findViewById(R.id.delivery_timeslot_popin_validate_button).performClick();
        assertTrue(StandIn.await(() -> !picker.isAdded()));   // the popin closes once its collapse has ended

        Shopper.payByCard(activity, Shopper.toPayment(activity));
        // The create-order body's deliveryPromiseDateMin must equal the picked slot's begin time,
        // compared as text.
        assertEquals(slot.getBeginDateTime(), server.lastCreateOrdersBody().get(0).path("deliveryPromiseDateMin").asText());
    }

    /** A voucher code and loyalty credit both lower the simulated amount to pay. */
    @Test
    public void applyAVoucherAndLoyaltyCredit() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 6, "P2001", 2);
        PaymentFragment payment = Shopper.toPayment(Shopper.openBasket());
        // The pricing records the voucher as a negative amount, so bienvenue5 shows up as -5.
        Shopper.type(payment.getView().findViewById(R.id.checkout_coupon_et), "bienvenue5");
        payment.getView().findViewById(R.id.promo_validate_btn).performClick();
        assertTrue(StandIn.await(() -> CheckoutActivity.getPreOrder().getPricing().getVoucherAmount() == -5f));

        // Reads the loyalty balance from its label: it strips everything but digits and the comma,
        // then turns the decimal comma into a point. For example, 12,30 € becomes 12.30f.
        float balance = Float.parseFloat(((TextView) payment.getView().findViewById(R.id.my_cagnotte_tv)).getText().toString().replaceAll("[^0-9,]", "").replace(',', '.'));
        Shopper.type(payment.getView().findViewById(R.id.checkout_fidelity_et), "5");
        payment.getView().findViewById(R.id.cagnotte_validate_btn).performClick();
        // Burning 5 of credit is recorded as a positive 5, unlike the negative voucher amount.
        assertTrue(StandIn.await(() -> CheckoutActivity.getPreOrder().getPricing().getBurnAmount() == 5f));
        // The remaining balance is formatted with Locale.FRANCE and two decimals, so a balance of
        // 12.30 minus 5 must appear as 7,30.
        assertTrue(texts(payment.getView()).contains(String.format(java.util.Locale.FRANCE, "Checkout advantage loyalty total: %.2f", balance - 5)));
    }

    /** Paying by card creates the order on the server and opens the bank's page. */
    @Test
    public void choosePaymentAndCreateTheOrder() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        WebView bank = Shopper.payByCard(activity, Shopper.toPayment(activity));

        // get(0) relies on this shopper having exactly one order, the one just created.
        JsonNode order = server.orders(MARIE).get(0);
        assertEquals("VALID_ATT", order.path("orderStatus").asText());
        assertEquals("CB", order.path("paymentModeId").asText());
        // Three items, one for each basket line seeded above.
        assertEquals(3, order.path("items").size());
        // The pay link targets the order's callback path, keyed by basketId rather than orderId.
        assertTrue(Shopper.link(bank, "pay").contains("/orders/" + order.path("basketId").asText() + "/callback-atos?DATA="));
    }

    /** The bank page's pay link is reported to the server, which marks the order paid; the confirmation follows, the order in progress. */
    @Test
    public void payOnTheBankPage() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        WebView bank = Shopper.payByCard(activity, Shopper.toPayment(activity));

        // follow must return true for the flow to go on to the confirmation.
        assertTrue(Shopper.follow(bank, Shopper.link(bank, "pay")));
        Shopper.await(activity, ConfirmationFragment.class);
        String orderId = server.orders(MARIE).get(0).path("orderId").asText();
        // Statics may hold no order list until it is loaded after payment, hence the null check
        // inside the await.
        assertTrue(StandIn.await(() -> Statics.getCurrentUserOrderList() != null && Statics.getCurrentUserOrderList().stream()
                .anyMatch(o -> orderId.equals(o.getOrderId()) && o.getStatus() == OrderStatusEntity.InProgress)));   // listed in progress, cancellable
    }

    /** The confirmation empties the basket and shows the paid order loaded from the server. */
    @Test
    public void seeTheConfirmation() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        WebView bank = Shopper.payByCard(activity, Shopper.toPayment(activity));
        Shopper.follow(bank, Shopper.link(bank, "pay"));
        View confirmation = Shopper.await(activity, ConfirmationFragment.class).getView();

        String orderId = server.orders(MARIE).get(0).path("orderId").asText();
        // The confirmation text carries the server's orderId once the paid order is loaded, so it
        // is awaited.
        assertTrue(StandIn.await(() -> texts(confirmation).contains("Confirmation ID: " + orderId)));
        // After confirmation, the server holds no lines for MARIE's basket at S101.
        assertTrue(server.basketLines(MARIE, "S101").isEmpty());
        // Passes when Statics holds no basket or the basket's total quantity is zero.
        assertFalse(Statics.getCurrentBasketAndCart() != null && Statics.getCurrentBasketAndCart().getTotalQuantity() > 0);
    }

    /**
     * Returns the server basket line for the product. When none matches, it returns MissingNode,
     * whose path() calls give further missing nodes with empty text. The awaits above then see a
     * false condition instead of a NullPointerException.
     */
    private static JsonNode line(String productId) {
        for (JsonNode line : server.basketLines(MARIE, "S101")) {
            if (productId.equals(line.path("ProductId").asText())) return line;
        }
        return com.fasterxml.jackson.databind.node.MissingNode.getInstance();
    }
}
