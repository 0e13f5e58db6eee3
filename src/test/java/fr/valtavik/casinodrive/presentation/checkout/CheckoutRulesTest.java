/*
 * Robolectric tests that drive the checkout screens the way a user would, each against a server
 * started by Shopper.signIn. Each test signs a shopper in with a store and basket lines, opens
 * CheckoutActivity through Shopper.openBasket and taps through the basket, delivery, payment and
 * bank-page fragments. It then checks three things: the visible texts, the requests and orders
 * recorded by that server, and the pre-order held statically by CheckoutActivity. Shopper keeps
 * the server and the open screen in static fields, so signIn must come before openBasket, and
 * close must run after every test.
 */
package fr.valtavik.casinodrive.presentation.checkout;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.presentation.account.profile.views.fragment.EditProfileFragment;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.AddressFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.AdvantageFragment;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.dialog.CartModificationAlertDialog;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.TimeSlotPickerFragment;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.WebPaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.ConfirmationFragment;

import static fr.valtavik.casinodrive.presentation.checkout.Shopper.LUC;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.MARIE;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.PAUL;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.quantity;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.row;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.server;
import static fr.valtavik.casinodrive.presentation.checkout.Shopper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules, branches and error paths the checkout jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest extends AppTest {

    /**
     * Runs after every test, including failed ones, so the next test's signIn starts from a
     * destroyed screen rather than one still receiving posted work.
     */
    @After
    public void close() throws Exception {
        // Pauses, stops and destroys the controller held by Shopper, so the app's own clean-up
        // runs, then lets queued work settle for 50 ms.
        Shopper.close();
    }

    /** Basket: a line whose stock is gone is taken out and shown; below the store's minimum it is not validated. */
    @Test
    public void basketOutOfStockOrBelowMinimum() throws Exception {
        // The varargs are id and quantity pairs. Here ids become [P1001, P3103], and P3103's
        // quantity is read at index 1 * 2 + 1 = 3, giving 1.
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P3103", 1);
        FragmentActivity activity = Shopper.openBasket();
        View basket = Shopper.find(activity, BasketFragment.class).getView();
        // The line is named on screen ("Riz basmati") while its server quantity is 0, so it was
        // both removed and reported.
        assertTrue(StandIn.await(() -> texts(basket).contains("Basket line item not available")));
        assertTrue(texts(basket).contains("Riz basmati"));
        assertEquals(0, quantity(MARIE, "P3103"));

        // Only P1001 is left. Its total is below the store minimum (shown as 15,00, with a decimal
        // comma), so validation stops with a dialog and CheckoutFragment is never added.
        basket.findViewById(R.id.fragment_basket_next_step_button).performClick();
        assertTrue(texts(Shopper.dialog().getWindow().getDecorView()).contains("Basket validate error min amount: 15,00"));
        assertNull(Shopper.find(activity, CheckoutFragment.class));
    }

    /** Basket: a line brought to zero is removed once the user confirms. */
    @Test
    public void lineRemovedAfterConfirmation() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 4);
        FragmentActivity activity = Shopper.openBasket();
        View line = row(Shopper.find(activity, BasketFragment.class).getView(), "Pommes Gala");
        // The first minus tap brings P1001 from 2 to 1. The 700 ms settle lets that change go
        // through before the second tap brings it to 0.
        line.findViewById(R.id.view_counter_btn_minus).performClick();
        StandIn.settle(700);
        line.findViewById(R.id.view_counter_btn_minus).performClick();
        // Confirms the removal dialog raised by the tap that reached zero; without it the line
        // would stay.
        Shopper.confirm();
        // P2003 still at 4 shows that only the line brought to zero was removed.
        assertTrue(StandIn.await(() -> quantity(MARIE, "P1001") == 0 && quantity(MARIE, "P2003") == 4));
    }

    /** Basket: the dialog of a cart the seller's stock changed is rebuilt with the screen from its saved state (a rotation). */
    @Test
    public void cartModificationsKeptOnRotation() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P3003", 9);
        FragmentActivity activity = Shopper.openBasket();
        // P3003 with quantity 9 is the line whose stock change makes the basket raise this dialog
        // once it opens.
        assertTrue(StandIn.await(() -> Shopper.find(activity, CartModificationAlertDialog.class) != null));
        Bundle state = new Bundle();
        // Saves the state as the system does before a rotation. The new activity is created from
        // that bundle, so the dialog must come back through the restored fragments.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        // Only create is called, not setup, because restoring the fragments is all that is
        // checked.
        ActivityController<CheckoutActivity> again = Robolectric.buildActivity(CheckoutActivity.class, activity.getIntent()).create(state);
        assertNotNull(Shopper.find(again.get(), CartModificationAlertDialog.class));
        // This controller is not held by Shopper, so close would not destroy it.
        again.destroy();
    }

    /** Terms of sale: a user who has not accepted them is asked; accepting is stored and leads to the delivery step. */
    @Test
    public void termsOfSaleAcceptedFirst() throws Exception {
        Shopper.signIn(PAUL, "S101", "P1001", 2, "P2003", 4);
        FragmentActivity activity = Shopper.openBasket();
        // Waits for the loading overlay to go before tapping, as a user must; a tap during loading
        // may be ignored.
        assertTrue(StandIn.await(() -> activity.findViewById(R.id.activity_progressbar).getVisibility() != View.VISIBLE));
        Shopper.find(activity, BasketFragment.class).getView().findViewById(R.id.fragment_basket_next_step_button).performClick();
        // The dialog text is compared with the app's own string resource, so a wording change does
        // not break the test.
        assertTrue(StandIn.await(() -> Shopper.dialog() != null && texts(Shopper.dialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.cgv_dialog_info))));
        Shopper.confirm();

        Shopper.await(activity, DeliveryFragment.class);
        // Accepting must reach the server: the user's first Cgvs entry is now marked Validated.
        assertTrue(server.user(PAUL).path("Cgvs").get(0).path("Validated").asBoolean());
    }

    /** Checkout: a loyalty burn already on the basket goes into the pricing the checkout asks for. */
    @Test
    public void basketLoyaltyBurnCarriedToCheckout() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 6);
        // The burn is set on the server basket before the screen opens. The counter taken next
        // makes get(simulations) the first simulation sent after opening; for example, with 3
        // earlier requests it reads index 3.
        server.setBasketBurn(MARIE, "S101", 5);
        int simulations = server.requests("orders/simulate").size();
        Shopper.toDelivery(Shopper.openBasket());
        assertTrue(StandIn.await(() -> server.requests("orders/simulate").size() > simulations));
        JsonNode simulated = new ObjectMapper().readTree(server.requests("orders/simulate").get(simulations).body);
        // The delta of 0 demands exactly 5 in the request's Pricing.
        assertEquals(5, simulated.path("Pricing").path("BurnAmount").asDouble(), 0);
    }

    /** Advantages: an unknown voucher shows the server's message; loyalty above the balance is refused on the field. */
    @Test
    public void unknownVoucherAndTooMuchLoyalty() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 6);
        FragmentActivity activity = Shopper.openBasket();
        PaymentFragment payment = Shopper.toPayment(activity);
        // Shopper.type reaches the EditText even when the id names a wrapping layout.
        Shopper.type(payment.getView().findViewById(R.id.checkout_coupon_et), "NOPE");
        payment.getView().findViewById(R.id.promo_validate_btn).performClick();
        // The text is the server's refusal message, shown as it is.
        assertTrue(StandIn.await(() -> texts(activity.getWindow().getDecorView()).contains("Ce code n'est pas valable.")));
        // A refused voucher leaves the pre-order's voucher amount at 0.
        assertEquals(0f, CheckoutActivity.getPreOrder().getPricing().getVoucherAmount(), 0f);

        // Counting simulations before the tap shows that a too-large loyalty amount is refused
        // before any pricing request is sent.
        int simulations = server.requests("orders/simulate").size();
        Shopper.type(payment.getView().findViewById(R.id.checkout_fidelity_et), "999");
        payment.getView().findViewById(R.id.cagnotte_validate_btn).performClick();
        assertTrue(texts(payment.getView()).contains("Checkout value too big"));
        assertEquals(simulations, server.requests("orders/simulate").size());
    }

    /** Bank page: a cancellation is reported and closes the page; a refused payment is shown and leaves the order unpaid. */
    @Test
    public void paymentCancelledOrRefused() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        WebView bank = Shopper.payByCard(activity, Shopper.toPayment(activity));

        // The "pay" link's address has everything from DATA= to the end replaced. Following it
        // passes it to the web view client's shouldOverrideUrlLoading, as a tap would.
        Shopper.follow(bank, Shopper.link(bank, "pay").replaceAll("DATA=.*", "DATA=forged"));
        assertTrue(StandIn.await(() -> Shopper.find(activity, WebPaymentFragment.class) == null));
        assertTrue(StandIn.await(() -> texts(activity.getWindow().getDecorView()).contains("Web payment error")));
        // The first recorded order keeps the status VALID_ATT, so a refused payment does not
        // change it.
        assertEquals("VALID_ATT", server.orders(MARIE).get(0).path("orderStatus").asText());

        // After the refused payment the validate button is no longer clickable. The card is chosen
        // again below on the PaymentFragment still shown.
        assertFalse(Shopper.find(activity, CheckoutFragment.class).getView().findViewById(R.id.delivery_validate_button).isClickable());
        WebView again = Shopper.payByCard(activity, Shopper.find(activity, PaymentFragment.class));
        Shopper.follow(again, Shopper.link(again, "cancel"));
        // The "cancel" link must move the order to ANNUL_PAIM on the server and then close the
        // bank page.
        assertTrue(StandIn.await(() -> server.orders(MARIE).get(0).path("orderStatus").asText().equals("ANNUL_PAIM")));
        assertTrue(StandIn.await(() -> Shopper.find(activity, WebPaymentFragment.class) == null));
    }

    /** Delivery: at home, the default address of the zone is chosen and the order priced for home delivery. */
    @Test
    public void homeDeliveryToTheDefaultAddress() throws Exception {
        // Store S201 takes signIn's home-delivery branch, which selects transport zone ZT69009.
        Shopper.signIn(MARIE, "S201", "P2003", 6, "P3001", 5);
        FragmentActivity activity = Shopper.openBasket();
        Shopper.find(activity, BasketFragment.class).getView().findViewById(R.id.fragment_basket_next_step_button).performClick();
        View delivery = Shopper.await(activity, DeliveryFragment.class).getView();
        // All three conditions are polled together because the address, the charges and the
        // delivery are filled in by separate answers. 6.9f is compared exactly as a float.
        assertTrue(StandIn.await(() -> texts(delivery).contains("8 Rue Marietton 69009 Lyon")
                && CheckoutActivity.getPreOrder().getPricing().getDeliveryChargesAmount() == 6.9f
                && CheckoutActivity.getPreOrder().getDelivery() != null));
        assertEquals("A1", CheckoutActivity.getPreOrder().getDelivery().getAddressId());
    }

    /** Delivery: a slot validated in the time slot picker rebuilt with the screen (a rotation) is the one ordered. */
    @Test
    public void timeSlotPickedAfterRotation() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity opened = Shopper.openBasket();
        // toDelivery returns only once the store name and a drive date are shown, so the picker
        // button is ready.
        Shopper.toDelivery(opened).getView().findViewById(R.id.drive_creneau_picker).performClick();
        Shopper.await(opened, TimeSlotPickerFragment.class);
        // recreate saves state and destroys the old screen, so the picker must be awaited again on
        // the new activity; the old references are dead.
        FragmentActivity activity = Shopper.recreate();
        TimeSlotPickerFragment picker = Shopper.await(activity, TimeSlotPickerFragment.class);
        // Selects index 1 for both the day and the slot, so the choice differs from the default
        // selection and proves the pick was used.
        Spinner slots = Shopper.pickSecondSlot(picker);
        StoreTimeSlotEntity slot = (StoreTimeSlotEntity) slots.getSelectedItem();
        picker.getView().findViewById(R.id.delivery_timeslot_popin_validate_button).performClick();
        // The validate button must close the picker before going on.
        assertTrue(StandIn.await(() -> !picker.isAdded()));

        // DeliveryFragment is already shown on the new activity, so toPayment goes straight to the
        // validate tap.
        Shopper.payByCard(activity, Shopper.toPayment(activity));
        // The first order in the last create-orders body must start at the chosen slot's begin
        // date.
        assertEquals(slot.getBeginDateTime(), server.lastCreateOrdersBody().get(0).path("deliveryPromiseDateMin").asText());
    }

    /** Orders: a failed order creation shows the app's error and stays on the payment step. */
    @Test
    public void orderCreationFailure() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 2, "P2001", 2);
        FragmentActivity activity = Shopper.openBasket();
        PaymentFragment payment = Shopper.toPayment(activity);
        // Only the next create-orders call fails with 500; it is set after reaching payment so
        // earlier steps are unaffected.
        server.failNext("create-orders", 500);
        // The card is chosen by hand rather than through payByCard, which waits for a
        // WebPaymentFragment that never comes.
        row(payment.getView(), "Checkout credit card").performClick();
        Shopper.views(payment.getView(), R.id.item_card_method).get(0).performClick();
        Shopper.find(activity, CheckoutFragment.class).getView().findViewById(R.id.delivery_validate_button).performClick();
        assertTrue(StandIn.await(() -> texts(activity.getWindow().getDecorView()).contains("Checkout simulate error")));
        assertNull(Shopper.find(activity, WebPaymentFragment.class));
    }

    /** Home delivery for an account to complete: the profile, then the address and a slot, lead to the advantage step, whose coupon prices the order. */
    @Test
    public void incompleteAccountThroughAddressToAdvantages() throws Exception {
        Shopper.signIn(LUC, "S201", "P2003", 6, "P3001", 5);
        FragmentActivity activity = Shopper.openBasket();
        Shopper.find(activity, BasketFragment.class).getView().findViewById(R.id.fragment_basket_next_step_button).performClick();
        View profile = Shopper.await(activity, EditProfileFragment.class).getView();
        // the form filled from the account and laid out (the country's first selection empties the zip code)
        assertTrue(StandIn.await(() -> texts(profile).contains("Moreau") && profile.findViewById(R.id.view_edit_profile_sp_address_country).isLaidOut()));
        // The zip is typed only after layout, because the country's first selection would
        // otherwise empty it.
        Shopper.type(profile.findViewById(R.id.view_edit_profile_et_address_zip), "69009");
        Spinner city = profile.findViewById(R.id.view_edit_profile_sp_address_city);
        // The city spinner appears and fills only after a zip is known, so it is awaited before
        // selecting its first city.
        assertTrue(StandIn.await(() -> city.getVisibility() == View.VISIBLE && city.getCount() > 0));
        city.setSelection(0);
        profile.findViewById(R.id.view_edit_profile_btn_validate).performClick();

        View address = Shopper.await(activity, AddressFragment.class).getView();
        // The row text joins the name, street and city lines with newlines, as the address item
        // shows them.
        String a3 = "Luc Moreau\n5 Quai Arloing\n69009 Lyon 9e";
        assertTrue(StandIn.await(() -> row(address, a3) != null));
        row(address, a3).performClick();
        Object unpriced = CheckoutActivity.getPreOrder(); // each pricing (a simulation) answers with a new pre-order
        address.findViewById(R.id.fragment_address_btn_validate).performClick();
        // A new pre-order object marks the address pricing as done, and time slot items must be
        // listed before one is tapped.
        assertTrue(StandIn.await(() -> CheckoutActivity.getPreOrder() != unpriced && !Shopper.views(address, R.id.item_timeslot_lyt).isEmpty()));
        // Kept so the slot's own pricing can be recognised by a later change of object.
        Object noSlot = CheckoutActivity.getPreOrder();
        Shopper.views(address, R.id.item_timeslot_lyt).get(0).performClick();
        View advantages = Shopper.await(activity, AdvantageFragment.class).getView();
        assertTrue(StandIn.await(() -> CheckoutActivity.getPreOrder() != noSlot && row(advantages, "5 € offerts dès 30 € d'achat") != null));

        row(advantages, "5 € offerts dès 30 € d'achat").findViewById(R.id.listitem_coupon_validate).performClick();
        // The coupon is stored as a negative amount: 5 € off gives -5.
        assertTrue(StandIn.await(() -> CheckoutActivity.getPreOrder().getPricing().getVoucherAmount() == -5f));
        assertEquals("A3", CheckoutActivity.getPreOrder().getDelivery().getAddressId());
        assertTrue(CheckoutActivity.getPreOrder().getSlot() != null);
    }

    /** Marketplace: the seller's item is listed apart, on-site payment is refused, its terms must be accepted, and it is ordered with its seller. */
    @Test
    public void marketplaceItemOrderedWithItsSeller() throws Exception {
        // P3003 is the marketplace line; its seller is SEL1.
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 6, "P3003", 1);
        FragmentActivity activity = Shopper.openBasket();
        assertTrue(StandIn.await(() -> texts(Shopper.find(activity, BasketFragment.class).getView()).contains("Cafetière italienne 6 tasses")));
        PaymentFragment payment = Shopper.toPayment(activity);
        assertTrue(texts(payment.getView()).contains("Payment store unavailable marketplace"));

        Shopper.views(payment.getView(), R.id.item_card_method).get(0).performClick();
        Shopper.find(activity, CheckoutFragment.class).getView().findViewById(R.id.delivery_validate_button).performClick();
        // Validating without the seller's terms ticked shows the unselected label and goes no
        // further.
        assertEquals(View.VISIBLE, payment.getView().findViewById(R.id.payment_cgv_unselected_label).getVisibility());
        payment.getView().findViewById(R.id.payment_cgu_checkbox).performClick();
        Shopper.payByCard(activity, payment);
        JsonNode sold = null;
        // The loop keeps the last order whose seller is SEL1. If there is none, sold stays null
        // and the next line fails with a NullPointerException.
        for (JsonNode order : server.orders(MARIE)) if ("SEL1".equals(order.path("seller").path("sellerId").asText())) sold = order;
        assertEquals("P3003", sold.path("items").get(0).path("productId").asText());
        assertEquals(1, sold.path("items").size());
        // 24.9 for the item plus 4.9 seller shipping gives 29.8, with a tolerance of 0.001.
        assertEquals(24.9 + 4.9, sold.path("totalPrice").asDouble(), 0.001); // with its seller's shipping
    }

    /** On-site payment: chosen and confirmed, the order is created with it and the confirmation follows without a bank page. */
    @Test
    public void payOnSite() throws Exception {
        Shopper.signIn(MARIE, "S101", "P1001", 2, "P2003", 6);
        FragmentActivity activity = Shopper.openBasket();
        PaymentFragment payment = Shopper.toPayment(activity);
        // The tap goes to the item_payment_method view inside the row, not the row itself.
        row(payment.getView(), "Paiement au retrait").findViewById(R.id.item_payment_method).performClick();
        Shopper.find(activity, CheckoutFragment.class).getView().findViewById(R.id.delivery_validate_button).performClick();
        // Choosing on-site payment raises a warning dialog whose text is the app's own resource;
        // confirm answers yes.
        assertTrue(texts(Shopper.dialog().getWindow().getDecorView()).contains(activity.getString(R.string.checkout_onsite_payment_warning)));
        Shopper.confirm();

        Shopper.await(activity, ConfirmationFragment.class);
        // The order is created with payment mode MAGASIN, and no WebPaymentFragment was needed to
        // reach the confirmation.
        assertEquals("MAGASIN", server.orders(MARIE).get(0).path("paymentModeId").asText());
    }
}
