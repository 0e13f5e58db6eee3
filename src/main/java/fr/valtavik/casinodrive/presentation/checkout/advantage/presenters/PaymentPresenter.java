/*
 * Drives the checkout payment screen through interactors, each run with a private subscriber that
 * shows progress, hides it on a result or error, and hands the data to the view. onCheckFinished
 * starts loading loyalty, coupons, debit payment modes and, when needed, the user's first address.
 * Voucher and loyalty changes rewrite the pre-order that CheckoutActivity holds statically and
 * re-simulate it, and OrderSubscriber writes the returned pre-order back. createOrders builds
 * order requests from selections kept in Statics, posts them and shows the result, after which
 * loadPaymentForm fetches the payment page URL. setView must run before any interactor is
 * executed, because every subscriber calls the view.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.AnalyticsEntity;
import fr.valtavik.casinodrive.data.orders.entities.DeliveryOrdersEntity;
import fr.valtavik.casinodrive.data.orders.entities.LoyaltyOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrdersCreateEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentModeEntity;
import fr.valtavik.casinodrive.data.orders.entities.PaymentOrdersEntity;
import fr.valtavik.casinodrive.data.orders.entities.ProductItemsOrdersEntity;
import fr.valtavik.casinodrive.data.orders.entities.ProductOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.SellerOrdersEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetPaymentMethodsInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CreateOrderInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetPaymentFormInteractor;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.IAdvantageMarketPlaceView;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class PaymentPresenter extends DefaultPresenter implements IAdvantageMarketPlacePresenter {

    private final GetBasketInteractor basketInteractor;
    private final GetContributionsInteractor contributionsInteractor;
    private final GetLoyaltyInteractor loyaltyInteractor;
    private final SimulateBasketInteractor simulateBasketInteractor;
    private final GetCouponsInteractor couponsInteractor;
    /**
     * Set only through setView and read by every subscriber callback, so it must be assigned
     * before any interactor runs.
     */
    private IAdvantageMarketPlaceView view;
    private final GetPaymentMethodsInteractor paymentMethodsInteractor;
    private final CreateOrderInteractor createOrderInteractor;
    private GetPaymentFormInteractor paymentFormInteractor;
    /**
     * Refreshed from the selected payment mode on each createOrders call, and null when nothing is
     * selected.
     */
    private String paymentModeId = null;
    /**
     * Reused across calls: getOrderList clears it and refills it in place, so the list passed to
     * the create-order interactor is this same instance.
     */
    private ArrayList<OrdersCreateEntity> orders = new ArrayList<>();
    /**
     * Last-resort shipping address for marketplace orders, taken from the first entry of the
     * address list when no marketplace or Casino address is set in Statics.
     */
    private String addressId = null;
    private GetAddressesInteractor addressesInteractor;

    public PaymentPresenter(GetBasketInteractor basketInteractor, GetContributionsInteractor contributionsInteractor, GetLoyaltyInteractor loyaltyInteractor, SimulateBasketInteractor simulateBasketInteractor, GetCouponsInteractor couponsInteractor, GetPaymentMethodsInteractor paymentMethodsInteractor, CreateOrderInteractor createOrderInteractor, GetPaymentFormInteractor paymentFormInteractor, GetAddressesInteractor addressesInteractor) {
        super(contributionsInteractor);
        this.basketInteractor = basketInteractor;
        this.contributionsInteractor = contributionsInteractor;
        this.loyaltyInteractor = loyaltyInteractor;
        this.simulateBasketInteractor = simulateBasketInteractor;
        this.couponsInteractor = couponsInteractor;
        this.paymentMethodsInteractor = paymentMethodsInteractor;
        this.createOrderInteractor = createOrderInteractor;
        this.paymentFormInteractor = paymentFormInteractor;
        this.addressesInteractor = addressesInteractor;
    }

    /**
     * Drops later items that repeat both the product id (ignoring case) and the quantity of an
     * earlier item, working on the order's own list. For example, [A×2, B×1, A×2] becomes [A×2,
     * B×1], while [A×2, A×3] is left as it is because the quantities differ. Each earlier item
     * removes at most one later match per pass, and the same order object is returned.
     */
    private OrdersCreateEntity removeDuplicateItems(OrdersCreateEntity order) {
        ArrayList<ProductItemsOrdersEntity> items = order.getItems();
        for (int i = 0; i < items.size(); ++i) {
            ProductItemsOrdersEntity item = items.get(i);
            for (int j = i + 1; j < items.size(); ++j) {
                ProductItemsOrdersEntity laterItem = items.get(j);
                if (laterItem.getProduct().getId().equalsIgnoreCase(item.getProduct().getId()) && laterItem.getQuantity() == item.getQuantity()) {
                    // Removing shifts later items down one place. The break stops this inner loop
                    // from using index j after the list has shrunk.
                    items.remove(j);
                    break;
                }
            }
        }
        return order;
    }

    /**
     * Starts both loads together, with no ordering between them. Each subscriber shows progress on
     * start and hides it on its own result.
     */
    private void loadLoyaltyAndCoupons() {
        loyaltyInteractor.execute(new PaymentPresenter.LoyaltySubscriber());
        couponsInteractor.execute(new PaymentPresenter.CouponsSubscriber());
    }

    @Override
    public void destroy() {
        super.destroy();

        if (basketInteractor != null) basketInteractor.unsubscribe();
        if (contributionsInteractor != null) contributionsInteractor.unsubscribe();
        if (loyaltyInteractor != null) loyaltyInteractor.unsubscribe();
        if (simulateBasketInteractor != null) simulateBasketInteractor.unsubscribe();
        if (couponsInteractor != null) couponsInteractor.unsubscribe();
        if (paymentMethodsInteractor != null) paymentMethodsInteractor.unsubscribe();
        if (createOrderInteractor != null) createOrderInteractor.unsubscribe();
        if (paymentFormInteractor != null) paymentFormInteractor.unsubscribe();
        if (addressesInteractor != null) addressesInteractor.unsubscribe();
    }

    @Override
    public void onCheckFinished() {
        // The data loads start only when checkVersionIfNeeded returns false.
        if (!checkVersionIfNeeded()) {
            loadLoyaltyAndCoupons();
            loadPaymentModes();
            getAddresses();
        }
    }

    @Override
    public void createOrders() {
        paymentModeId = Statics.getPaymentModeSelected() != null ? Statics.getPaymentModeSelected().getId() : null;
        if (paymentModeId != null) {
            // Called for its side effect of filling the orders field, which is then sent as it is.
            getOrderList();
            if (orders != null) {
                createOrderInteractor.setParams(orders);
                createOrderInteractor.execute(new PaymentPresenter.NewOrdersSubscriber());
            }
        } else {
            view.showError(R.string.checkout_simulate_error);
        }
    }

    /**
     * Fetches addresses only for a logged-in user with a selected store and no Casino address
     * already chosen. With no user it shows an error, and otherwise it does nothing.
     */
    public void getAddresses() {
        UserEntity user = PreferencesHelper.getUser();
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (user != null) {
            if (Statics.getUserCasinoAddress() == null && store != null) {
                addressesInteractor.setAddressParameters(user.getUserid(), store.getStoreId());
                addressesInteractor.execute(new PaymentPresenter.AddressesSubscriber());
            }
        } else {
            view.showError(R.string.account_address_error_unknown_get);
        }
    }

    /**
     * Builds every order request from the checkout state kept in Statics. It makes at most one
     * order for the grocery basket and one marketplace order for each delivery mode, appends them
     * to the orders field in that order and returns that field.
     */
    public ArrayList<OrdersCreateEntity> getOrderList() {
        ArrayList<String> shopNames = new ArrayList<>();

        if (orders != null && orders.size() > 0) {
            orders.clear();
        }
        StoreDetailEntity storeDetailEntity = Statics.getDeliveryStoreSelected();
        ShipCondEntity shipCondEntity = Statics.getDeliveryShipCondSelected();
        BasketAndCart bac = Statics.getCurrentBasketAndCart();
        AddressUserEntity addressUserEntity = Statics.getUserMarketPlaceAddress();
        AddressUserEntity addressUserEntityCasino = Statics.getUserCasinoAddress();

        // Read again here rather than taken from paymentModeId, so this method also works when
        // called outside createOrders.
        String paymentId = Statics.getPaymentModeSelected() != null ? Statics.getPaymentModeSelected().getId() : null;
        List<DeliveryMode> dml = Statics.getDeliveryModeList();

        String voucherId = Statics.getVoucherId();
        float burnAmount = Statics.getLoyaltyBurnAmout();

        OrdersCreateEntity basketOrder = new OrdersCreateEntity();
        PaymentOrdersEntity paymentOrdersEntity = new PaymentOrdersEntity();
        LoyaltyOrderEntity loyaltyOrderEntity = new LoyaltyOrderEntity();
        // The same analytics object is shared by the basket order and all of its items.
        AnalyticsEntity analyticsEntity = new AnalyticsEntity(UiUtils.isTablet((view.getViewContext())));

        ArrayList<ProductItemsOrdersEntity> basketItems = new ArrayList<>();

        // The birth fields are sent explicitly as null, and the one payment object is shared by
        // every order built below.
        paymentOrdersEntity.setMode(paymentId);
        paymentOrdersEntity.setBirthName(null);
        paymentOrdersEntity.setBirthDate(null);
        paymentOrdersEntity.setBirthZipCode(null);

        // The basket order is built only when the basket has line items, is valid and a delivery
        // store is selected. Otherwise only marketplace orders, if any, are produced.
        if (bac.getBasket().getLineItems().size() > 0 && !bac.getBasket().isNotValid()) {
            if (storeDetailEntity != null) {
                basketOrder.setOrderType(null);
                basketOrder.setShippingCondition(shipCondEntity != null ? shipCondEntity.getKey() : null);
                // Shipping address precedence: the selected Casino address, then the basket's
                // delivery address, then an empty string.
                if (addressUserEntityCasino != null) {
                    basketOrder.setShippingAddressId(addressUserEntityCasino.getAddressId());
                } else if (bac.getBasket().getDeliveryAddressId() != null) {
                    basketOrder.setShippingAddressId(bac.getBasket().getDeliveryAddressId());
                } else {
                    basketOrder.setShippingAddressId("");
                }

                basketOrder.setDeliveryPromiseDateMin(Statics.getDeliveryMinDate());
                if (Statics.getDeliveryMaxDate() != null) {
                    basketOrder.setDeliverypromiseDateMax(Statics.getDeliveryMaxDate());
                } else {
                    // An empty string is sent instead of null when no maximum delivery date was
                    // chosen, and the voucher id below follows the same rule.
                    basketOrder.setDeliverypromiseDateMax("");
                }
                basketOrder.setPersonWithReducedMobility(Statics.getIsPmrChecked());

                basketOrder.setStoreId(storeDetailEntity.getStoreId());
                basketOrder.setWebshopId(storeDetailEntity.getWebshopId());
                basketOrder.setPayment(paymentOrdersEntity);
                if (voucherId != null) {
                    basketOrder.setVoucherId(voucherId);
                } else {
                    basketOrder.setVoucherId("");
                }
                // The burn amount comes from Statics, where applyLoyaltyAmount stores it.
                loyaltyOrderEntity.setBurnAmount(burnAmount);
                loyaltyOrderEntity.setCurrency("EUR");

                basketOrder.setLoyalty(loyaltyOrderEntity);
                basketOrder.setAppData(analyticsEntity);
                for (LineItem item : bac.getBasket().getLineItems()) {
                    ProductItemsOrdersEntity productItemsOrdersEntity = new ProductItemsOrdersEntity();
                    ProductOrderEntity productOrderEntity = new ProductOrderEntity();
                    productOrderEntity.setId(item.getProductId());
                    productItemsOrdersEntity.setProduct(productOrderEntity);
                    productItemsOrdersEntity.setQuantity(item.getQuantity());
                    // A null substitution choice on a line item is sent as false.
                    if (item.isSubstitutionAccepted() != null) {
                        productItemsOrdersEntity.setSubstitutionAccepted(item.isSubstitutionAccepted());
                    } else {
                        productItemsOrdersEntity.setSubstitutionAccepted(false);
                    }
                    productItemsOrdersEntity.setCurrency("EUR");
                    productItemsOrdersEntity.setAppData(analyticsEntity);
                    productItemsOrdersEntity.setTaxes(new ArrayList<>());
                    basketItems.add(productItemsOrdersEntity);
                }

                basketOrder.setItems(basketItems);
                // Run after all line items are copied, so repeated basket lines with the same
                // quantity collapse to one item before the order is queued.
                removeDuplicateItems(basketOrder);
                orders.add(basketOrder);
            }
        }

        // Marketplace orders need both vendor cart entries and a delivery mode list. One order is
        // produced per delivery mode, even if that mode has no cart entries.
        if (bac.getCart().getVendorEntries().size() > 0 && dml != null) {
            for (DeliveryMode dm : dml) {
                SellerOrdersEntity sellerOrdersEntity = new SellerOrdersEntity();
                OrdersCreateEntity order = new OrdersCreateEntity();
                ArrayList<ProductItemsOrdersEntity> items = new ArrayList<>();
                DeliveryOrdersEntity deliveryOrdersEntity = new DeliveryOrdersEntity();
                // Only the first delivery method flagged as selected is used. With none selected
                // the order gets no promise dates or mode, and its shipping cost is 0.
                DeliveryMethod deliveryMethod = dm.getDeliveryMethodEntities().stream()
                        .filter(DeliveryMethod::getIsSelected).findFirst().orElse(null);
                float shippingCost = deliveryMethod != null ? deliveryMethod.getCost() : 0f;
                if (deliveryMethod != null) {
                    // The min and max delays are counted in days from now, so a method with delays
                    // 2 and 5 gives promise dates two and five days ahead of the current time.
                    order.setDeliveryPromiseDateMin(formatPromiseDate(deliveryMethod.getMinDelay()));
                    order.setDeliverypromiseDateMax(formatPromiseDate(deliveryMethod.getMaxDelay()));
                    order.setShippingCondition(deliveryMethod.getMode());
                    deliveryOrdersEntity.setPromiseDateMin(formatPromiseDate(deliveryMethod.getMinDelay()));
                    deliveryOrdersEntity.setPromiseDateMax(formatPromiseDate(deliveryMethod.getMaxDelay()));
                    deliveryOrdersEntity.setMode(deliveryMethod.getMode());
                }

                // Seller, shipping address, store and payment are set on the order once per entry,
                // so the last entry's seller wins when a mode groups entries from several shops.
                for (CartEntry e : dm.getCartEntries()) {
                    ProductOrderEntity productOrderEntity = new ProductOrderEntity();
                    ProductItemsOrdersEntity productItemsOrdersEntity = new ProductItemsOrdersEntity();

                    order.setOrderType("MKTP_CDIS");

                    sellerOrdersEntity.setSellerId(e.getProduct().getSellerId());
                    sellerOrdersEntity.setName(e.getProduct().getShopName());
                    sellerOrdersEntity.setEmail("");
                    order.setSeller(sellerOrdersEntity);

                    productOrderEntity.setId(StringUtils.formatId(e.getProduct().getProductId()));
                    productOrderEntity.setBrand(e.getProduct().getBrand());
                    productOrderEntity.setName(e.getProduct().getName());
                    productOrderEntity.setOfferId(e.getProduct().getOfferId());

                    // Shipping cost is only charged on the first item of each shop
                    boolean contains = false;

                    // shopNames lives for the whole call, so a shop already seen under an earlier
                    // delivery mode is also charged no shipping. For example, with two items from
                    // the same shop and a cost of 4.90, the first item carries 4.90 and the second
                    // 0.
                    if (!shopNames.contains(e.getProduct().getShopName())) {
                        shopNames.add(e.getProduct().getShopName());
                    } else {
                        contains = true;
                    }

                    productItemsOrdersEntity.setProduct(productOrderEntity);
                    productItemsOrdersEntity.setQuantity(e.getQuantity());
                    productItemsOrdersEntity.setSubstitutionAccepted(null);
                    productItemsOrdersEntity.setCurrency("EUR");
                    productItemsOrdersEntity.setUnitPrice(e.getProduct().getUnitPrice());
                    productItemsOrdersEntity.setTaxes(null);
                    // Address precedence for marketplace orders: marketplace address, then Casino
                    // address, then the first address fetched by getAddresses, which may still be
                    // null if that load has not finished.
                    if (addressUserEntity != null) {
                        order.setShippingAddressId(addressUserEntity.getAddressId());
                    } else if (addressUserEntityCasino != null) {
                        order.setShippingAddressId(addressUserEntityCasino.getAddressId());
                    } else {
                        order.setShippingAddressId(addressId);
                    }
                    order.setPersonWithReducedMobility(false);
                    // Every marketplace order is sent with this fixed store id and with reduced
                    // mobility switched off.
                    order.setStoreId("D42824");
                    order.setPayment(paymentOrdersEntity);
                    order.setAppData(null);
                    productItemsOrdersEntity.setDelivery(deliveryOrdersEntity);
                    productItemsOrdersEntity.setShippingCost(contains ? 0f : shippingCost);
                    items.add(productItemsOrdersEntity);
                }
                order.setItems(items);
                removeDuplicateItems(order);
                orders.add(order);
            }
        }
        return orders;
    }

    @Override
    public void applyVoucher(String code, boolean isApplied) {
        // Changes the shared pre-order in place and records the code in Statics, so getOrderList
        // later sends it as the voucher id. The simulation result is then handled by
        // CouponApplySubscriber.
        OrderEntity preOrder = CheckoutActivity.getPreOrder();
        preOrder.setVoucherId(code);
        Statics.setVoucherId(code);
        simulateBasketInteractor.setPreOrderBasket(preOrder);
        simulateBasketInteractor.execute(new PaymentPresenter.CouponApplySubscriber(code, true));
    }

    @Override
    public void loadPaymentForm(ArrayList<NewOrderEntity> preOrders) {
        paymentFormInteractor.setParams(preOrders);
        paymentFormInteractor.execute(new PaymentPresenter.PaymentFormSubscriber());
    }

    @Override
    public void applyLoyaltyAmount(float amount, boolean applied) {

        // The same amount is written as the loyalty earn amount and as the pricing burn amount,
        // each only when that section exists. It is also stored in Statics for getOrderList before
        // the pre-order is simulated again.
        OrderEntity preOrder = CheckoutActivity.getPreOrder();
        if (preOrder.getLoyalty() != null) {
            preOrder.getLoyalty().setEarnAmount(amount);
        }
        if (preOrder.getPricing() != null) {
            preOrder.getPricing().setBurnAmount(amount);
        }
        Statics.setLoyaltyBurnAmout(amount);

        simulateBasketInteractor.setPreOrderBasket(preOrder);
        simulateBasketInteractor.execute(new PaymentPresenter.LoyaltyBurnSubscriber(true, applied));
    }

    /**
     * Returns the current date and time moved forward by the given number of days, formatted with
     * a numeric zone offset. A delay of 0 gives the current moment, and a negative value moves the
     * date back.
     */
    public String formatPromiseDate(int date) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DATE, date);
        return df.format(cal.getTime());
    }

    public void loadPaymentModes() {
        // The result goes to DebitModesSubscriber, which keeps only debit modes.
        paymentMethodsInteractor.execute(new PaymentPresenter.DebitModesSubscriber());
    }


    @Override
    public void setView(IAdvantageMarketPlaceView view) {
        // Stored both in the parent presenter and in this field, which is the one the subscribers
        // use.
        super.setView(view);
        this.view = view;
    }

    private class AddressesSubscriber extends DefaultSubscriber<List<AddressUserEntity>> {

        @Override
        public void onNext(List<AddressUserEntity> addressApiResultEntities) {
            super.onNext(addressApiResultEntities);
            view.hideProgress();
            // Only the first address is kept, and an empty or null list leaves addressId
            // unchanged.
            if (addressApiResultEntities != null && !addressApiResultEntities.isEmpty())
                addressId = addressApiResultEntities.get(0).getAddressId();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Voucher simulation handler. The parent first stores the returned pre-order, then this class
     * updates basket totals and tracking only when the server sent no user message.
     */
    private class CouponApplySubscriber extends PaymentPresenter.OrderSubscriber {

        boolean apply;
        String couponCode;

        public CouponApplySubscriber(String couponCode, boolean apply) {
            // Passing false makes no difference here, because the parent forces applied to true
            // before it checks the value.
            super(false);
            this.apply = apply;
            this.couponCode = couponCode;

            // Track information about coupon applied with Batch.
            BatchTracking.trackEvent("purchased_coupon", couponCode);
        }

        @Override
        public void onNext(OrderEntity preOrderEntity) {
            super.onNext(preOrderEntity);
            if (preOrderEntity != null) {
                if (StringUtils.isEmpty(preOrderEntity.getMessageUser())) {
                    if (preOrderEntity.getPricing() != null) {
                        // The basket keeps the absolute voucher amount, while the total adds the
                        // signed value. If pricing reports -5 on a total of 50, the basket shows 5
                        // and the total becomes 45.
                        Statics.getCurrentBasketAndCart().getBasket().setVoucherAmount(Math.abs(preOrderEntity.getPricing().getVoucherAmount()));
                        Statics.setTotalPrice(Statics.getTotalPrice() + preOrderEntity.getPricing().getVoucherAmount());
                    }
                    // Advantage tracking.
                    if (apply) {
                        BatchTracking.addTag("used_coupons", couponCode);
                        ZentaTixUtils.trackEvent("Promo_Code", "Apply", couponCode);
                    } else {
                        BatchTracking.removeTag("used_coupons", couponCode);
                        ZentaTixUtils.trackEvent("Promo_Code", "Delete", couponCode);
                    }
                    view.refreshRecap();
                }
            }
        }
    }

    /**
     * Shared handler for pre-order simulations. It carries the slot, delivery and analytics of the
     * current pre-order over to the new one, because the response replaces the stored pre-order
     * entirely.
     */
    private class OrderSubscriber extends DefaultSubscriber<OrderEntity> {

        private boolean applied;

        public OrderSubscriber(boolean applied) {
            this.applied = applied;
        }

        @Override
        public void onNext(OrderEntity preOrderEntity) {
            super.onNext(preOrderEntity);
            view.hideProgress();
            // An empty result leaves the pre-order as it is; the subclasses check for it too.
            if (preOrderEntity == null) {
                return;
            }
            // This is set before the check below, so the totals branch runs on every response
            // without a user message that carries pricing.
            applied = true;
            preOrderEntity.setSlot(CheckoutActivity.getPreOrder().getSlot());
            preOrderEntity.setDelivery(CheckoutActivity.getPreOrder().getDelivery());
            preOrderEntity.setAnalytics(CheckoutActivity.getPreOrder().getAnalytics());
            CheckoutActivity.setPreOrder(preOrderEntity);
            // A user message from the server means the change was not accepted, so the voucher
            // field is cleared and the message shown instead of the totals.
            if (StringUtils.isNotEmpty(preOrderEntity.getMessageUser())) {
                view.clearVoucher();
                view.showMessage(preOrderEntity.getMessageUser());
            } else {
                if (applied && preOrderEntity.getPricing() != null) {
                    float totalVoucherLoyaltyApplied = preOrderEntity.getPricing().getVoucherAmount();
                    // The first total argument is always 0, and the second is the absolute voucher
                    // amount.
                    view.showTotals(0f, Math.abs(preOrderEntity.getPricing().getVoucherAmount()));
                    view.showLoading();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.checkout_simulate_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * The string received is treated as the payment page URL and passed straight to the view.
     */
    private class PaymentFormSubscriber extends DefaultSubscriber<String> {

        @Override
        public void onNext(String redirectUrl) {
            super.onNext(redirectUrl);
            view.hideProgress();
            view.openPaymentPage(redirectUrl);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.checkout_simulate_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class NewOrdersSubscriber extends DefaultSubscriber<ArrayList<NewOrderEntity>> {

        @Override
        public void onNext(ArrayList<NewOrderEntity> preOrderEntities) {
            super.onNext(preOrderEntities);
            // The created orders are stored on CheckoutActivity before they are shown, so later
            // steps can read them from there.
            CheckoutActivity.setNewPreOrder((preOrderEntities));
            view.hideProgress();
            view.showOrders(preOrderEntities);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.checkout_simulate_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Loyalty simulation handler. After the parent stores the pre-order, it reports tracking and
     * refreshes the recap only when no user message came back.
     */
    private class LoyaltyBurnSubscriber extends PaymentPresenter.OrderSubscriber {

        boolean apply;

        public LoyaltyBurnSubscriber(boolean apply, boolean applied) {
            // applyLoyaltyAmount always passes true for apply, so the tracking below reports an
            // apply event.
            super(applied);
            this.apply = apply;
        }

        @Override
        public void onNext(OrderEntity preOrderEntity) {
            super.onNext(preOrderEntity);
            if (preOrderEntity != null) {
                if (StringUtils.isEmpty(preOrderEntity.getMessageUser())) {
                    if (apply) {
                        ZentaTixUtils.trackEvent("Promo_Code", "Apply", "Cagnotte");
                    } else {
                        ZentaTixUtils.trackEvent("Promo_Code", "Delete", "Cagnotte");
                    }
                    view.refreshRecap();
                }
            }
        }
    }

    private class DebitModesSubscriber extends DefaultSubscriber<List<PaymentModeEntity>> {

        @Override
        public void onNext(List<PaymentModeEntity> paymentModeEntities) {
            super.onNext(paymentModeEntities);
            view.hideProgress();
            // A null list is reported through view.onError, while an empty list shows an empty
            // mode list.
            if (paymentModeEntities != null) {
                List<PaymentModeEntity> debitMethods = new ArrayList<>();
                for (PaymentModeEntity paymentModeEntity : paymentModeEntities) {
                    // The type is compared ignoring case, so "DEBIT" and "debit" are both kept. A
                    // mode with a null type would throw here.
                    if (paymentModeEntity.getType().equalsIgnoreCase("Debit")) {
                        debitMethods.add(paymentModeEntity);
                    }
                }
                view.showPaymentModes(debitMethods);
            } else {
                view.onError();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.onError();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class CouponsSubscriber extends DefaultSubscriber<List<CouponEntity>> {

        @Override
        public void onNext(List<CouponEntity> couponEntities) {
            super.onNext(couponEntities);
            view.hideProgress();
            view.showCoupons(couponEntities);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Only an HTTP 500 shows the advantage error message. Every failure still ends with
            // showCoupons(null) so the view can leave its loading state.
            if (e instanceof HttpException) {
                if (((HttpException) e).code() == 500)
                    view.showError(R.string.checkout_advantage_error);
            }
            view.showCoupons(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class LoyaltySubscriber extends DefaultSubscriber<LoyaltyEntity> {

        @Override
        public void onNext(LoyaltyEntity loyaltyEntity) {
            super.onNext(loyaltyEntity);
            view.hideProgress();
            // A fresh loyalty result is shown and cached in preferences. A null result or an error
            // falls back to the cached value, or to null when nothing is cached.
            if (loyaltyEntity != null) {
                view.showLoyalty(loyaltyEntity);
                PreferencesHelper.setLoyalty(loyaltyEntity);
            } else {
                if (PreferencesHelper.getLoyalty() != null) {
                    view.showLoyalty(PreferencesHelper.getLoyalty());
                } else {
                    view.showLoyalty(null);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            if (PreferencesHelper.getLoyalty() != null) {
                view.showLoyalty(PreferencesHelper.getLoyalty());
            } else {
                view.showLoyalty(null);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }
}
