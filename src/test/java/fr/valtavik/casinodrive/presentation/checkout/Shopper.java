package fr.valtavik.casinodrive.presentation.checkout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor_Factory;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetLadStoresInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SignInUserInteractor;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.PaymentFragment;
import fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments.BasketFragment;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.CheckoutFragment;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryFragment;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.TimeSlotPickerFragment;
import fr.valtavik.casinodrive.presentation.checkout.payment.views.fragments.WebPaymentFragment;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import standin.server.StandInServer;

import static org.junit.Assert.assertTrue;

/**
 * A shopper set up as the app does it: signed in through its SignInUserInteractor, the drive store
 * written by PreferencesHelper as the store screens do, the basket emptied and filled through the
 * app's own add-to-basket (SetBasketItemInteractor); then the checkout screens it opens.
 */
final class Shopper {

    static final String MARIE = "marie.durand@example.com";
    static final String PAUL = "paul.martin@example.com";
    /** An account to complete (home delivery zone ZT69009, address A3), used by one test only. */
    static final String LUC = "luc.moreau@example.com";

    static StandInServer server;
    private static ActivityController<CheckoutActivity> screen;

    /** Signs in, chooses the drive store S101 (or home delivery by S201 in zone ZT69009) and puts the given products (id, quantity...) in the basket. */
    static void signIn(String mail, String storeId, Object... lines) throws Exception {
        server = StandIn.start();
        ApplicationComponent app = ITApplication.getApplication().getApplicationComponent();
        SignInUserInteractor signIn = new SignInUserInteractor(app.threadExecutor(), app.postExecutionThread(),
                app.usersRepository(), app.basketRepository(), app.productRepository(), app.ordersRepository());
        signIn.setLoginParameters(mail, MARIE.equals(mail) ? "Secret123" : LUC.equals(mail) ? "Moreau-2024" : "Passw0rd!", true, false);
        StandIn.run(signIn);
        if (storeId.equals("S201")) {
            GetLadStoresResponseEntity lad = StandIn.run(new GetLadStoresInteractor(app.threadExecutor(), app.postExecutionThread(), app.storesRepository()));
            lad.getTransportZones().stream().filter(zone -> zone.getId().equals("ZT69009")).forEach(PreferencesHelper::setTransportZoneSelected);
            lad.getStores().stream().filter(store -> store.getStoreId().equals(storeId)).forEach(PreferencesHelper::setShopSelected);
        } else {
            GetDriveStoreInteractor store = new GetDriveStoreInteractor(app.threadExecutor(), app.postExecutionThread(), app.storesRepository());
            store.setParameters(storeId);
            PreferencesHelper.setShopSelected(StandIn.run(store));
        }
        Statics.resetUserData();
        // As in a new process: no voucher or loyalty burn left by an earlier checkout of this one.
        Statics.setVoucherId(null);
        Statics.setLoyaltyBurnAmout(0);
        StandIn.run(new GetRemoteBasketInteractor(app.threadExecutor(), app.postExecutionThread(), app.basketRepository(), app.productRepository()));
        ResetBasketInteractor reset = new ResetBasketInteractor(app.threadExecutor(), app.postExecutionThread(), app.basketRepository(), app.productRepository());
        reset.setParameters(true);
        StandIn.run(reset);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < lines.length; i += 2) ids.add((String) lines[i]);
        GetProductsByIdsInteractor products = GetProductsByIdsInteractor_Factory.newInstance(app.threadExecutor(), app.postExecutionThread(), app.productRepository());
        products.setParameters(ids);
        List<NumberProduct> basket = new ArrayList<>();
        List<Product> found = StandIn.run(products);
        for (Product product : found) basket.add(new NumberProduct(product, (Integer) lines[ids.indexOf(product.getProductId()) * 2 + 1]));
        SetBasketItemInteractor add = new SetBasketItemInteractor(app.threadExecutor(), app.postExecutionThread(), app.basketRepository(), app.productRepository());
        add.configure(basket, true, false);
        StandIn.run(add);
    }

    /** Leaves the checkout screen as the user does (the app's own clean-up runs) and lets posted work end. */
    static void close() throws Exception {
        if (screen != null) screen.pause().stop().destroy();
        screen = null;
        StandIn.settle(50);
    }

    /** The quantity of a product in the server's basket of the user at the chosen store (0 when absent). */
    static int quantity(String mail, String productId) {
        for (JsonNode line : server.basketLines(mail, PreferencesHelper.getStoreSelected().getStoreId())) {
            if (productId.equals(line.path("ProductId").asText())) return line.path("Quantity").asInt();
        }
        return 0;
    }

    /** Opens the basket the way the app does (CheckoutActivity.createIntent) and waits for its lines and total. */
    static FragmentActivity openBasket() throws Exception {
        screen = Robolectric.buildActivity(CheckoutActivity.class, CheckoutActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        FragmentActivity activity = screen.get();
        View basket = await(activity, BasketFragment.class).getView();
        assertTrue("basket not shown", StandIn.await(() -> ((TextView) basket.findViewById(R.id.basket_lyt_next_step_tv_total)).length() > 0
                && !views(basket, R.id.item_lineitem_cv).isEmpty() && StandIn.text(basket, "Basket options eco") != null));
        return activity;
    }

    /** Rebuilds the checkout screen from its saved state, as a rotation does, and gives the new one. */
    static FragmentActivity recreate() {
        android.os.Bundle state = new android.os.Bundle();
        screen.pause().stop().saveInstanceState(state).destroy();
        screen = Robolectric.buildActivity(CheckoutActivity.class, screen.getIntent()).setup(state);
        return screen.get();
    }

    /** In the time slot picker, the second day and its second slot: the slot spinner, that slot selected. */
    static Spinner pickSecondSlot(TimeSlotPickerFragment picker) throws Exception {
        ((Spinner) picker.getView().findViewById(R.id.delivery_timeslot_day_spinner)).setSelection(1);
        StandIn.settle(100);
        Spinner slots = picker.getView().findViewById(R.id.delivery_timeslot_spinner);
        slots.setSelection(1);
        StandIn.settle(100);
        return slots;
    }

    /** From the basket, its next-step button (the basket validated) to the delivery step. */
    static DeliveryFragment toDelivery(FragmentActivity activity) throws Exception {
        BasketFragment basket = await(activity, BasketFragment.class);
        assertTrue(StandIn.await(() -> activity.findViewById(R.id.activity_progressbar).getVisibility() != View.VISIBLE));
        basket.getView().findViewById(R.id.fragment_basket_next_step_button).performClick();
        View delivery = await(activity, DeliveryFragment.class).getView();
        assertTrue("no drive slot", StandIn.await(() -> ((TextView) delivery.findViewById(R.id.drive_store_name)).length() > 0
                && ((TextView) delivery.findViewById(R.id.drive_date_value)).length() > 0));
        return find(activity, DeliveryFragment.class);
    }

    /** From the delivery step, once its drive slot is picked, the next button to the payment step. */
    static PaymentFragment toPayment(FragmentActivity activity) throws Exception {
        if (find(activity, DeliveryFragment.class) == null) toDelivery(activity);
        // as the user must: the app's loading overlay (the slot's pricing, a simulation) gone before the tap
        assertTrue(StandIn.await(() -> activity.findViewById(R.id.activity_progressbar).getVisibility() != View.VISIBLE));
        find(activity, CheckoutFragment.class).getView().findViewById(R.id.delivery_validate_button).performClick();
        PaymentFragment payment = await(activity, PaymentFragment.class);
        assertTrue("no payment modes", StandIn.await(() -> StandIn.text(payment.getView(), "Checkout credit card") != null));
        return payment;
    }

    /** On the payment step, chooses the card and its first brand and goes on: the orders are created. */
    static WebView payByCard(FragmentActivity activity, PaymentFragment payment) throws Exception {
        row(payment.getView(), "Checkout credit card").performClick();
        views(payment.getView(), R.id.item_card_method).get(0).performClick();
        find(activity, CheckoutFragment.class).getView().findViewById(R.id.delivery_validate_button).performClick();
        return await(activity, WebPaymentFragment.class).getView().findViewById(R.id.payment_webview);
    }

    /** The address of a link (by its id) on the page shown in the web view. */
    static String link(WebView webView, String id) {
        return Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data.replaceAll("(?s).*id=\"" + id + "\" href=\"([^\"]+)\".*", "$1");
    }

    static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        return StandIn.fragment(activity, type);
    }

    static <F extends Fragment> F await(FragmentActivity activity, Class<F> type) throws Exception {
        if (!StandIn.await(() -> find(activity, type) != null && find(activity, type).getView() != null)) {
            throw new AssertionError(type.getSimpleName() + " not shown: " + texts(activity.getWindow().getDecorView()));
        }
        return find(activity, type);
    }

    /** The visible texts under a view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The visible views with the given id under a view. */
    static List<View> views(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        View found = StandIn.text(root, text);
        while (found != null && !(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) found = (View) found.getParent();
        return found;
    }

    /** Types the text into the field (or the EditText inside it). */
    static void type(View field, String text) {
        if (field instanceof android.widget.EditText) {
            ((android.widget.EditText) field).setText(text);
        } else {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                View child = ((ViewGroup) field).getChildAt(i);
                if (child instanceof android.widget.EditText || child instanceof ViewGroup) type(child, text);
            }
        }
    }

    /** Follows a link of the page shown in the web view, as a tap on it does: the page's client decides. */
    static boolean follow(WebView webView, String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        return Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    /** The dialog last shown. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Answers yes on the alert last shown. */
    static void confirm() {
        Dialog dialog = dialog();
        (dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
    }

    private Shopper() {
    }
}
