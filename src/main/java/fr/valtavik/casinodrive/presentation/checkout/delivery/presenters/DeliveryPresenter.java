/*
 * Drives the checkout delivery screen: view calls start interactors, and the inner subscriber
 * classes push each result back to the view. onCheckFinished is the main entry point. For the
 * store saved in preferences it may load addresses and store details (home delivery), time slots
 * (time-slot fragment only), delivery modes followed by their products, and shipping modes. The
 * methods share several pieces of state: a pending-request counter that drives the progress
 * indicator, the selected address, time slots grouped by day, and the static pre-order in
 * CheckoutActivity, which confirmDelivery, selectTimeSlot and the simulation subscribers replace
 * or mutate. setView must run before any call that reaches the view, because the view is used
 * without null checks.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.presenters;

import androidx.lifecycle.MutableLiveData;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.SlotEntity;
import fr.valtavik.casinodrive.data.product.entities.ShippingModes;
import fr.valtavik.casinodrive.data.stores.entities.AvailableShipCondition;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShippingCost;
import fr.valtavik.casinodrive.data.stores.entities.StoreDetailEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.GetDeliveryModeInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.GetShippingInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreTimeSlotsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.IDeliveryView;
import fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments.DeliveryTimeSlotFragment;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import timber.log.Timber;

public class DeliveryPresenter extends DefaultPresenter implements IDeliveryPresenter {

    private final SimulateBasketInteractor simulateBasketInteractor;

    private final GetStoreTimeSlotsInteractor storeTimeSlotsInteractor;

    private final GetStoreInteractor storeInteractor;

    private GetDeliveryModeInteractor deliveryModeInteractor;

    private GetAddressesInteractor addressesInteractor;

    private GetProductsByIdsInteractor productsByIdsInteractor;

    /**
     * Assigned by setView. Every subscriber callback dereferences it directly.
     */
    private IDeliveryView view;

    /**
     * Delivery modes handed in by setDeliveryMode. When this list is non-empty, fetchDeliveryModes
     * uses it instead of a remote load.
     */
    private List<DeliveryMode> deliveryModes;
    /**
     * The list that applyProducts walks. It must be assigned before fetchProducts is started,
     * whether the modes came from setDeliveryMode or from DeliveryModesSubscriber.
     */
    private List<DeliveryMode> fetchedDeliveryModes;

    private AddressUserEntity selectedAddress;

    /**
     * Time slots keyed by parsed day. The LinkedHashMap keeps days in the order they first appear
     * in the server response. The same instance is refilled in place and returned by
     * getTimeSlotsByDayMap.
     */
    private LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeSlotsByDay = new LinkedHashMap<>();
    /**
     * Set to the first slot's day of the first non-empty slot result. Nothing in this class resets
     * it, so later results keep the earlier date.
     */
    Date selectedDate = null;
    /**
     * Holds the last slot passed to selectTimeSlot, null included. MutableLiveData.setValue must
     * be called on the main thread.
     */
    private MutableLiveData<StoreTimeSlotEntity> selectedTimeSlot = new MutableLiveData<>(null);

    /**
     * Number of requests whose onStart called showLoading and that have not yet finished.
     * StoreDetailSubscriber neither increments nor decrements it.
     */
    private int pendingRequests = 0;

    private GetShippingInteractor shippingInteractor;

    public DeliveryPresenter(SimulateBasketInteractor simulateBasketInteractor,
                             GetStoreTimeSlotsInteractor storeTimeSlotsInteractor,
                             GetContributionsInteractor contributionsInteractor,
                             GetDeliveryModeInteractor deliveryModeInteractor,
                             GetProductsByIdsInteractor productsByIdsInteractor,
                             GetStoreInteractor storeInteractor,
                             GetAddressesInteractor addressesInteractor,
                             GetShippingInteractor shippingInteractor) {
        super(contributionsInteractor);
        new MutableLiveData<>(null);
        this.simulateBasketInteractor = simulateBasketInteractor;
        this.storeTimeSlotsInteractor = storeTimeSlotsInteractor;
        this.deliveryModeInteractor = deliveryModeInteractor;
        this.productsByIdsInteractor = productsByIdsInteractor;
        this.storeInteractor = storeInteractor;
        this.addressesInteractor = addressesInteractor;
        this.shippingInteractor = shippingInteractor;
    }

    /**
     * Called from each counting subscriber's onStart. Every such start is matched by one
     * onRequestFinished in onNext or onError.
     */
    private void showLoading() {
        view.showProgress();
        pendingRequests++;
    }

    /**
     * Clamped at zero so that an extra finish cannot make the count negative.
     */
    private void onRequestFinished() {
        // Example: two requests in flight give a count of 2. The first finish drops it to 1 and
        // the progress stays visible; the second drops it to 0 and hides it.
        if (--pendingRequests <= 0) {
            pendingRequests = 0;
            view.hideProgress();
        }
    }

    // Uses the delivery modes given by setDeliveryMode when present, otherwise loads them
    private void fetchDeliveryModes() {
        // A null list and an empty list both trigger a remote load.
        if (deliveryModes == null || deliveryModes.isEmpty()) {
            deliveryModeInteractor.execute(new DeliveryModesSubscriber());
        } else {
            // applyProducts reads fetchedDeliveryModes, so it must point at these modes before the
            // product request is made.
            fetchedDeliveryModes = deliveryModes;
            fetchProducts(deliveryModes);
        }
    }

    private void onDeliveryModesLoaded(List<DeliveryMode> deliveryModes) {
        StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        // The modes go to Statics and to the per-store display only when both a store and a list
        // exist. showDeliveryModes below runs either way, even with a null list.
        if (storeSelected != null && deliveryModes != null) {

            Statics.setDeliveryModeList(deliveryModes);

            view.showStoreDeliveryModes(storeSelected, deliveryModes);

        }

        view.showDeliveryModes(deliveryModes);
    }

    private void fetchProducts(List<DeliveryMode> deliveryModes) {
        // Gathers the product id of every cart entry in every mode. An id that appears in several
        // modes is added more than once.
        List<String> productIds = new ArrayList<>();
        for (DeliveryMode dm : deliveryModes) {
            for (CartEntry entry : dm.getCartEntries()) {
                productIds.add(entry.getProductId());
            }
        }
        // Parameters are set on the shared interactor before execute so that this run uses these
        // ids.
        productsByIdsInteractor.setParameters(productIds);
        productsByIdsInteractor.execute(new ProductsSubscriber());
    }

    // Attaches the loaded products to the matching cart entries
    private void applyProducts(List<Product> products) {
        // Scans modes × entries × products. An entry that several products match ends up holding
        // the last one in the list.
        for (DeliveryMode dm : fetchedDeliveryModes) {
            for (CartEntry entry : dm.getCartEntries()) {
                for (Product p : products) {
                    // String.matches treats the product's id as a regular expression that must
                    // match the whole entry id. For ids made only of letters and digits this is
                    // the same as an equality test.
                    if (entry.getProductId().matches(p.getProductId())) {
                        entry.setProduct(p);
                    }
                }
            }
        }
        onDeliveryModesLoaded(fetchedDeliveryModes);
    }

    @Override
    public void destroy() {
        // Unsubscribes every interactor so that no subscriber calls into the view after teardown.
        // Each one is null-checked first.
        super.destroy();
        if (simulateBasketInteractor != null) {
            simulateBasketInteractor.unsubscribe();
        }
        if (storeTimeSlotsInteractor != null) {
            storeTimeSlotsInteractor.unsubscribe();
        }
        if (storeInteractor != null) {
            storeInteractor.unsubscribe();
        }
        if (deliveryModeInteractor != null) {
            deliveryModeInteractor.unsubscribe();
        }
        if (productsByIdsInteractor != null) {
            productsByIdsInteractor.unsubscribe();
        }
        if (addressesInteractor != null) {
            addressesInteractor.unsubscribe();
        }
        if (shippingInteractor != null) {
            shippingInteractor.unsubscribe();
        }
    }

    @Override
    public void selectAddress(AddressUserEntity address, String storeId) {
        // The address is stored before the version check, so confirmDelivery can use it even when
        // the slot request is skipped.
        selectedAddress = address;
        // Time slots are requested only when checkVersionIfNeeded returns false.
        if (!checkVersionIfNeeded()) {
            // Requests home-delivery slots (the ShipCondEntity.Lad key) for the given store. The
            // zone argument is the zip code and the Insee code joined with no separator.
            storeTimeSlotsInteractor.setParameters(storeId,
                    ShipCondEntity.Lad.getKey(),
                    address.getAddress().getZipCode() + address.getAddress().getInseeCode(),
                    true,
                    null);
            storeTimeSlotsInteractor.execute(new TimeSlotsSubscriber());
        }
    }

    @Override
    public void confirmDelivery(ShipCondEntity shipCond, StoreDetailEntity storeDetail) {
        // Without a selected address the view gets an error and nothing is simulated.
        if (selectedAddress == null) {
            view.showError(R.string.checkout_address_error);
        } else {
            // Writes the address, ship condition, store id and webshop id into the shared
            // pre-order, and the address id into the static basket. It then simulates the
            // pre-order, and PreOrderSubscriber handles the result. This branch expects
            // getPreOrder to be non-null.
            OrderEntity cart = CheckoutActivity.getPreOrder();
            cart.setDelivery(selectedAddress);
            cart.setShipCond(shipCond);
            cart.getStore().setStoreId(storeDetail.getStoreId());
            cart.setWebShopId(storeDetail.getWebshopId());
            Statics.getCurrentBasketAndCart().getBasket().setDeliveryAddressId(selectedAddress.getAddressId());
            simulateBasketInteractor.setPreOrderBasket(cart);
            simulateBasketInteractor.execute(new PreOrderSubscriber());
        }
    }

    @Override
    public void selectTimeSlot(StoreTimeSlotEntity timeSlot, ShipCondEntity shipCond) {
        // The LiveData is updated even when timeSlot is null, which records a cleared choice.
        selectedTimeSlot.setValue(timeSlot);
        if (timeSlot != null && CheckoutActivity.getPreOrder() != null) {
            // Builds the slot from the slot's begin date-time and end time, then stores it and the
            // ship condition on the pre-order.
            SlotEntity slot = new SlotEntity();
            slot.setBeginTime(timeSlot.getBeginDateTime());
            slot.setEndTime(timeSlot.getEndTime());
            CheckoutActivity.getPreOrder().setSlot(slot);
            CheckoutActivity.getPreOrder().setShipCond(shipCond);
            // A simulation runs only when the basket total before discount is positive. Otherwise
            // the pre-order keeps the new slot without a recalculation.
            if (Statics.getCurrentBasketAndCart().getBasket().getTotalBeforeDiscount() > 0) {
                simulateBasketInteractor.setPreOrderBasket(CheckoutActivity.getPreOrder());
                simulateBasketInteractor.execute(new SlotOrderSubscriber(slot));
            }
        }
    }

    @Override
    public void onCheckFinished() {
        // The whole reload is skipped when checkVersionIfNeeded returns true, and nothing is shown
        // when no store is saved.
        if (!checkVersionIfNeeded()) {
            StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
            if (storeSelected != null) {
                if (storeSelected.getShipCond().equals(ShipCondEntity.Lad)) {
                    //Pour le livraison on met à jour l'adresse par défaut utilisée
                    UserEntity user = PreferencesHelper.getUser();
                    StoreEntity currentStore = PreferencesHelper.getStoreSelected();
                    // Without a saved user the address load is skipped, but store details still
                    // load for home delivery.
                    if (user != null) {
                        addressesInteractor.setAddressParameters(user.getUserid(), currentStore.getStoreId());
                        addressesInteractor.execute(new AddressesSubscriber(currentStore.getStoreId(), true));
                    }
                    storeInteractor.setParameters(storeSelected.getStoreId());
                    storeInteractor.execute(new StoreDetailSubscriber());
                }
                // Only the time-slot fragment gets slots here. The transport zone id is passed
                // when a zone is saved, and null otherwise.
                if (view instanceof DeliveryTimeSlotFragment) {
                    storeTimeSlotsInteractor.setParameters(storeSelected.getStoreId(),
                            storeSelected.getShipCond().getKey(),
                            PreferencesHelper.getTransportZoneSelected() != null ? PreferencesHelper.getTransportZoneSelected().getId() : null,
                            true,
                            null);
                    storeTimeSlotsInteractor.execute(new TimeSlotsSubscriber());
                }

                // For an isCasinoOnly basket, no delivery modes are loaded: the recap is refreshed
                // and the store's modes are shown with a null list.
                if (Statics.getCurrentBasketAndCart().isCasinoOnly()) {
                    view.updateRecap();
                    view.showStoreDeliveryModes(PreferencesHelper.getStoreSelected(), null);
                } else {
                    fetchDeliveryModes();
                }

                // Shipping modes are requested for every saved store, whichever branches above
                // ran.
                shippingInteractor.setShippingParameters(storeSelected.getStoreId(), PreferencesHelper.getUserId(),
                        PreferencesHelper.getTransportZoneSelected() != null ? PreferencesHelper.getTransportZoneSelected().getId() : null,
                        Statics.getCurrentBasketAndCart().getBasket());
                shippingInteractor.execute(new ShippingModesSubscriber());
            }
        }
    }

    @Override
    public void loadAddresses(String storeId, boolean autoSelect) {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            // From the delivery flow, all of the user's addresses are loaded (store id null).
            // Otherwise addresses load only for a non-null storeId; a null storeId does nothing
            // and shows no error.
            if (view.isFromDelivery()) {
                addressesInteractor.setAddressParameters(user.getUserid(), null);
                addressesInteractor.execute(new AddressesSubscriber(storeId, autoSelect));
            } else if (storeId != null) {
                addressesInteractor.setAddressParameters(user.getUserid(), storeId);
                addressesInteractor.execute(new AddressesSubscriber(storeId, autoSelect));
            }
        } else {
            view.showError(R.string.account_address_error_unknown_get);
        }

    }

    @Override
    public AddressUserEntity getSelectedAddress() {
        return selectedAddress;
    }

    @Override
    public LinkedHashMap<Date, List<StoreTimeSlotEntity>> getTimeSlotsByDayMap() {
        // Returns the live map, not a copy, so later slot results change what the caller holds.
        return timeSlotsByDay;
    }

    @Override
    public void setDeliveryMode(List<DeliveryMode> deliveryModes) {
        // Stored as given. It affects only the next fetchDeliveryModes, which onCheckFinished
        // triggers.
        this.deliveryModes = deliveryModes;
    }

    @Override
    public void setView(IDeliveryView view) {
        // The base class keeps its own reference; this class keeps the typed one used by the
        // subscribers.
        super.setView(view);
        this.view = view;
    }

    private class DeliveryModesSubscriber extends DefaultSubscriber<List<DeliveryMode>> {

        @Override
        public void onNext(List<DeliveryMode> deliveryModes) {
            super.onNext(deliveryModes);
            if (deliveryModes != null) {
                // A non-null result becomes fetchedDeliveryModes and is passed on to the product
                // lookup. Only after the product lookup are the modes shown.
                fetchedDeliveryModes = deliveryModes;
                fetchProducts(deliveryModes);
            } else {
                view.showError(R.string.delivery_list_get_error);
            }
            onRequestFinished();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onRequestFinished();
            view.updateRecap();
            view.showStoreDeliveryModes(PreferencesHelper.getStoreSelected(), null);
            view.showError(R.string.delivery_list_get_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }
    }

    /**
     * Carries the store id and autoSelect flag from its request, so that selectAddress can request
     * slots for the same store.
     */
    private class AddressesSubscriber extends DefaultSubscriber<List<AddressUserEntity>> {
        private String storeId;
        private boolean autoSelect;

        public AddressesSubscriber(String storeId, boolean autoSelect) {
            this.storeId = storeId;
            this.autoSelect = autoSelect;
        }

        @Override
        public void onNext(List<AddressUserEntity> addresses) {
            super.onNext(addresses);
            // The counter is released before selection, because selectAddress may start a new
            // time-slot request.
            onRequestFinished();
            //On selectionne l'adresse par défaut
            if (PreferencesHelper.getUser() != null) {
                // Picks which listed address to select using the first rule whose source is
                // non-null, applied to every entry. Rule one compares against the current
                // selectedAddress by address equality. Rule two compares against the address
                // created in checkout by id, and leaves non-matching entries with their existing
                // flag. Rule three compares against the user's profile address by street. Each
                // match calls selectAddress, which starts a slot request.
                UserAddressEntity address = PreferencesHelper.getUser().getAddress();
                AddressUserEntity addressWebFormated = CheckoutActivity.getAddressCreated();
                if (addresses != null && !addresses.isEmpty()) {
                    for (AddressUserEntity addressFromList : addresses) {
                        if (selectedAddress != null) {
                            if (selectedAddress.getAddress().equals(addressFromList.getAddress())) {
                                addressFromList.setSelected(true);
                                selectAddress(addressFromList, storeId);
                            } else {
                                addressFromList.setSelected(false);
                            }
                        } else if (addressWebFormated != null) {
                            if (addressFromList.getAddressId().equals(addressWebFormated.getAddressId())) {
                                addressFromList.setSelected(true);
                                selectAddress(addressFromList, storeId);
                            }
                        } else if (address != null) {
                            if (addressFromList.getAddress().getStreet().equals(address.getStreet())) {
                                addressFromList.setSelected(true);
                                selectAddress(addressFromList, storeId);
                            } else {
                                addressFromList.setSelected(false);
                            }
                        }
                    }
                }
            }
            // The view gets the list even when no user is saved, together with the caller's
            // autoSelect flag.
            view.showAddresses(addresses, autoSelect);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onRequestFinished();
            // On failure the view gets a null list with autoSelect false.
            view.showAddresses(null, false);
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }
    }

    private class TimeSlotsSubscriber extends DefaultSubscriber<List<StoreTimeSlotEntity>> {

        @Override
        public void onNext(List<StoreTimeSlotEntity> slots) {
            super.onNext(slots);
            onRequestFinished();
            if (slots != null && !slots.isEmpty()) {
                // The map is cleared only when a non-empty result arrives. A null or empty result
                // leaves the previous map in place, while the view is passed null.
                timeSlotsByDay.clear();
                for (StoreTimeSlotEntity slot : slots) {
                    // Example: slots dated A, A, B give {A: [s1, s2], B: [s3]}, and selectedDate
                    // becomes A if it was still null.
                    Date parsed = DateTimeHelper.parseDate(slot.getDate());
                    if (selectedDate == null) {
                        selectedDate = parsed;
                    }
                    if (!timeSlotsByDay.containsKey(parsed)) {
                        timeSlotsByDay.put(parsed, new ArrayList<>());
                    }
                    timeSlotsByDay.get(parsed).add(slot);
                }
                view.showTimeSlots(timeSlotsByDay, selectedDate);

            } else {
                view.showTimeSlots(null, selectedDate);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e);
            onRequestFinished();
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }
    }

    private class PreOrderSubscriber extends DefaultSubscriber<OrderEntity> {

        @Override
        public void onNext(OrderEntity cartEntity) {
            super.onNext(cartEntity);
            onRequestFinished();

            // The result replaces the pre-order only when the static ship condition is home
            // delivery (Lad). In that case selectedAddress is re-attached and the delivery charges
            // are copied into the basket.
            if (Statics.getDeliveryShipCondSelected() != null && Statics
                    .getDeliveryShipCondSelected().equals(ShipCondEntity.Lad)) {

                CheckoutActivity.setPreOrder(cartEntity);
                CheckoutActivity.getPreOrder().setDelivery(selectedAddress);
                Statics.getCurrentBasketAndCart().getBasket().setDeliveryChargesAmount(cartEntity.getPricing().getDeliveryChargesAmount());
            }
            // Pricing and recap are refreshed for every result, whatever the ship condition.
            view.showPricing(cartEntity.getPricing());
            view.updateRecap();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // An empty basket falls back to the current pre-order
            if (Statics.getCurrentBasketAndCart().getBasket().getLineItems().size() == 0) {
                // Reuses the success path with the current pre-order, which finishes the request.
                onNext(CheckoutActivity.getPreOrder());
            }else {
                // A simulation failure with a non-empty basket releases the counter and reports an
                // error.
                onRequestFinished();
                view.showError(R.string.checkout_simulate_error);
            }

        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }
    }

    private class SlotOrderSubscriber extends DefaultSubscriber<OrderEntity> {
        /**
         * The slot built in selectTimeSlot, which is applied to the simulated order that comes
         * back.
         */
        private final SlotEntity slot;

        public SlotOrderSubscriber(SlotEntity slot) {
            this.slot = slot;
        }

        @Override
        public void onNext(OrderEntity orderEntity) {
            super.onNext(orderEntity);
            onRequestFinished();
            // The delivery is read from the current pre-order before setPreOrder replaces it. In
            // the other order, the old delivery would be lost.
            orderEntity.setSlot(slot);
            orderEntity.setDelivery(CheckoutActivity.getPreOrder().getDelivery());
            CheckoutActivity.setPreOrder(orderEntity);
            view.updateRecap();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the pre-order keeps the slot already set by selectTimeSlot.
            onRequestFinished();
            view.showError(R.string.checkout_simulate_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }
    }

    private class ProductsSubscriber extends DefaultSubscriber<List<Product>> {

        @Override
        public void onNext(List<Product> products) {
            super.onNext(products);
            onRequestFinished();
            applyProducts(products);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onRequestFinished();
            view.updateRecap();
            view.showStoreDeliveryModes(PreferencesHelper.getStoreSelected(), null);
            view.showError(R.string.delivery_list_get_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }
    }

    /**
     * Loads store details without touching the request counter, so it never shows or hides
     * progress.
     */
    private class StoreDetailSubscriber extends DefaultSubscriber<StoreDetailEntity> {

        @Override
        public void onNext(StoreDetailEntity storeDetail) {
            super.onNext(storeDetail);
            List<ShippingCost> shippingCostEntities = null;
            if (storeDetail != null) {
                if (storeDetail.getAvailableShipConditions() != null && !storeDetail.getAvailableShipConditions().isEmpty()) {
                    // Among the store's conditions, the last one whose code equals the Lad key
                    // supplies the shipping costs. The view is called only when such a condition
                    // exists.
                    for (AvailableShipCondition condition : storeDetail.getAvailableShipConditions()) {
                        if (condition.getCode() != null && condition.getCode().equals(ShipCondEntity.Lad.getKey())) {
                            shippingCostEntities = condition.getShippingCosts();
                        }
                    }
                    if (shippingCostEntities != null) {
                        view.showShippingCosts(shippingCostEntities);
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failures are only logged; the view is not told.
            super.onError(e);
            Timber.e(e);

        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }

    private class ShippingModesSubscriber extends DefaultSubscriber<List<ShippingModes>> {
        @Override
        public void onNext(List<ShippingModes> shippingModes) {
            super.onNext(shippingModes);
            // The view receives the modes, null included, before the counter is released.
            view.showShippingModes(shippingModes);
            onRequestFinished();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failure releases the counter without telling the view.
            onRequestFinished();
        }

        @Override
        public void onStart() {
            super.onStart();
            showLoading();
        }
    }
}
