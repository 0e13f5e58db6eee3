/*
 * Drives the checkout address screen: it loads the user's addresses, picks one as selected,
 * fetches the store's time slots once an address is set, and re-simulates the basket when a slot
 * is picked or an address is confirmed. Each request runs through an interactor with an inner
 * subscriber that shows progress on start and hides it on result or error. Results go to the view
 * or into the static pre-order held by CheckoutActivity. The presenter and its subscribers share
 * selectedAddress, selectedDay, fromDelivery and the day-grouped slot map. setView must come
 * before any request, since every subscriber calls the view.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.SlotEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreTimeSlotEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreTimeSlotsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.presentation.checkout.address.views.fragments.IAddressView;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class AddressPresenter extends DefaultPresenter implements IAddressPresenter {

    /**
     * Set through setSelectedAddress, also from AddressesSubscriber; confirmAddress refuses to
     * continue while it is null.
     */
    private AddressUserEntity selectedAddress;
    private IAddressView view;
    private GetAddressesInteractor addressesInteractor;
    private SimulateBasketInteractor basketInteractor;
    /**
     * Read from the view in confirmAddress; when true, DeliveryChargesSubscriber stores the
     * simulated order but leaves the delivery address and basket delivery charges alone.
     */
    private boolean fromDelivery = false;
    /**
     * Slots grouped by parsed day; LinkedHashMap keeps days in the order their first slot arrives.
     * getTimeSlotsByDayMap returns this same instance, which TimeSlotsSubscriber clears and
     * refills.
     */
    private LinkedHashMap<Date, List<StoreTimeSlotEntity>> timeSlotsByDay = new LinkedHashMap<>();
    private final GetStoreTimeSlotsInteractor timeSlotsInteractor;
    /**
     * Takes the date of the first slot in the first non-empty response; nothing here resets it, so
     * later responses keep that day as the one to preselect.
     */
    Date selectedDay = null;

    /**
     * Groups a store's time slots by day and passes them to the view together with the day to
     * preselect.
     */
    private class TimeSlotsSubscriber extends DefaultSubscriber<List<StoreTimeSlotEntity>> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e);
            view.hideProgress();

        }

        @Override
        public void onNext(List<StoreTimeSlotEntity> entities) {
            super.onNext(entities);
            view.hideProgress();

            // A null or empty list leaves the previous map and the view untouched.
            if (entities != null && !entities.isEmpty()) {
                // Cleared only when data arrives, so each response replaces the grouping rather
                // than adding to it.
                timeSlotsByDay.clear();

                for (StoreTimeSlotEntity timeSlot : entities) {
                    // Example: slots dated D1, D1, D2 give {D1: [s1, s2], D2: [s3]}, and
                    // selectedDay becomes D1 if it was still null; equal dates share one key
                    // through Date.equals.
                    Date date = DateTimeHelper.parseDate(timeSlot.getDate());
                    if (selectedDay == null) {
                        selectedDay = date;
                    }

                    if (!timeSlotsByDay.containsKey(date)) {
                        timeSlotsByDay.put(date, new ArrayList<>());
                    }

                    Objects.requireNonNull(timeSlotsByDay.get(date)).add(timeSlot);

                }

                view.showTimeSlots(timeSlotsByDay, selectedDay);
            }
        }
    }

    /**
     * Keeps the slot it was created with so it can be put back on the simulated order.
     */
    private class SlotSimulationSubscriber extends DefaultSubscriber<OrderEntity> {
        private final SlotEntity slot;

        public SlotSimulationSubscriber(SlotEntity slot) {
            this.slot = slot;
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.checkout_simulate_error);
        }

        @Override
        public void onNext(OrderEntity order) {
            super.onNext(order);
            view.hideProgress();
            // The returned order gets the picked slot and the previous pre-order's delivery before
            // replacing the stored pre-order, so this screen's choices carry over.
            order.setSlot(slot);
            order.setDelivery(CheckoutActivity.getPreOrder().getDelivery());
            CheckoutActivity.setPreOrder(order);

        }
    }

    /**
     * Decides which loaded address is selected and hands the list to the view; on error the view
     * receives null.
     */
    private class AddressesSubscriber extends DefaultSubscriber<List<AddressUserEntity>> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showAddresses(null);
        }

        @Override
        public void onNext(List<AddressUserEntity> addresses) {
            super.onNext(addresses);

            view.hideProgress();

            UserAddressEntity defaultAddress = null;
            if (PreferencesHelper.getUser() != null) {
                defaultAddress = PreferencesHelper.getUser().getAddress();
            }

            AddressUserEntity addressCreated = CheckoutActivity.getAddressCreated();

            // Order of precedence: an address already selected, then the address just created in
            // checkout, then the user's stored default address.
            if (addresses != null && !addresses.isEmpty()) {
                for (AddressUserEntity addressUserEntity : addresses) {
                    if (selectedAddress != null) {
                        if (selectedAddress.getAddress().equals(defaultAddress)) {
                            addressUserEntity.setSelected(true);
                            setSelectedAddress(addressUserEntity);
                        } else {
                            addressUserEntity.setSelected(false);
                        }
                    } else if (addressCreated != null) {
                        // Matched by address id; items that do not match keep whatever selected
                        // flag they arrived with.
                        if (addressUserEntity.getAddressId().equals(addressCreated.getAddressId())) {
                            addressUserEntity.setSelected(true);
                            // Each setSelectedAddress call also starts a time-slot request unless
                            // a version check is pending.
                            setSelectedAddress(addressUserEntity);
                        }
                    } else if (defaultAddress != null) {
                        // Compared by street only; every match calls setSelectedAddress, so the
                        // last matching item in the list ends as the selection.
                        if (addressUserEntity.getAddress().getStreet().equals(defaultAddress.getStreet())) {
                            addressUserEntity.setSelected(true);
                            setSelectedAddress(addressUserEntity);
                        } else {
                            addressUserEntity.setSelected(false);
                        }
                    }
                }
            }

            view.showAddresses(addresses);
        }
    }

    /**
     * Applies the order simulated after an address is confirmed.
     */
    private class DeliveryChargesSubscriber extends DefaultSubscriber<OrderEntity> {
        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // With an empty basket, keep the current pre-order instead of reporting an error
            if(Statics.getCurrentBasketAndCart().getBasket().getLineItems().size() == 0){
                // Routing the current pre-order through onNext applies the same updates a
                // successful simulation would, using that pre-order's own pricing.
                onNext(CheckoutActivity.getPreOrder());
            } else {
                view.showError(R.string.checkout_simulate_error);
            }

        }

        @Override
        public void onNext(OrderEntity order) {
            super.onNext(order);
            view.hideProgress();
            CheckoutActivity.setPreOrder(order);
            // When the screen was not reached from delivery, the order takes the selected address
            // as delivery and the basket takes the delivery charges from the simulated pricing.
            if(!fromDelivery){
                CheckoutActivity.getPreOrder().setDelivery(selectedAddress);
                Statics.getCurrentBasketAndCart().getBasket().setDeliveryChargesAmount(order.getPricing().getDeliveryChargesAmount());
            }
        }
    }

    /**
     * The contributions interactor goes only to the superclass; the other three are kept for the
     * address, slot and simulation requests.
     */
    public AddressPresenter(GetAddressesInteractor addressesInteractor, SimulateBasketInteractor basketInteractor,
                            GetContributionsInteractor contributionsInteractor, GetStoreTimeSlotsInteractor timeSlotsInteractor) {
        super(contributionsInteractor);
        this.addressesInteractor = addressesInteractor;
        this.basketInteractor = basketInteractor;
        this.timeSlotsInteractor = timeSlotsInteractor;
    }

    @Override
    public void selectTimeSlot(StoreTimeSlotEntity selectedTime) {
        // With no pre-order the pick is ignored and nothing is simulated.
        if (CheckoutActivity.getPreOrder() != null) {
            // Built from the pick's begin date-time and end time; the same slot goes on the
            // pre-order before simulation and back onto the result in SlotSimulationSubscriber.
            SlotEntity slot = new SlotEntity();
            slot.setBeginTime(selectedTime.getBeginDateTime());
            slot.setEndTime(selectedTime.getEndTime());
            CheckoutActivity.getPreOrder().setSlot(slot);
            basketInteractor.setPreOrderBasket(CheckoutActivity.getPreOrder());
            basketInteractor.execute(new SlotSimulationSubscriber(slot));
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Unsubscribes each interactor's pending request when the presenter is torn down.
        if (basketInteractor != null) {
            basketInteractor.unsubscribe();
        }

        if (addressesInteractor != null) {
            addressesInteractor.unsubscribe();
        }

        if (timeSlotsInteractor != null) {
            timeSlotsInteractor.unsubscribe();
        }
    }

    @Override
    public void confirmAddress() {
        // Without a selection the user gets an error and no simulation is sent.
        if (selectedAddress == null) {
            view.showError(R.string.checkout_address_error);
        } else {
            // getPreOrder is used without a null check, so a pre-order must already exist here.
            OrderEntity orderEntity = CheckoutActivity.getPreOrder();
            orderEntity.setDelivery(selectedAddress);
            Statics.getCurrentBasketAndCart().getBasket().setDeliveryAddressId(selectedAddress.getAddressId());
            // Read before the request starts so DeliveryChargesSubscriber uses the value for this
            // confirmation.
            fromDelivery = view.isFromDelivery();
            basketInteractor.setPreOrderBasket(orderEntity);
            basketInteractor.execute(new DeliveryChargesSubscriber());
        }
    }

    @Override
    public void onCheckFinished() {
        // Addresses load only when no version check is pending. The recap is updated either
        // way.
        if (!checkVersionIfNeeded()) {
            getAddresses();
        }
        view.updateRecap();
    }

    @Override
    public void getAddresses() {
        // From delivery, addresses are requested for the user alone; otherwise the selected
        // store's id is added, and with no store nothing is requested. With no stored user an
        // error is shown instead.
        UserEntity user = PreferencesHelper.getUser();
        StoreEntity store = PreferencesHelper.getStoreSelected();
        if (user != null) {
            if (view.isFromDelivery()) {
                addressesInteractor.setAddressParameters(user.getUserid(), null);
                addressesInteractor.execute(new AddressesSubscriber());
            } else if (store != null) {
                addressesInteractor.setAddressParameters(user.getUserid(), store.getStoreId());
                addressesInteractor.execute(new AddressesSubscriber());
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
        return timeSlotsByDay;
    }

    @Override
    public void setSelectedAddress(AddressUserEntity address) {
        // The address is stored even while a version check is pending; only the slot request
        // waits.
        selectedAddress = address;
        if (!checkVersionIfNeeded()) {
            StoreEntity store = PreferencesHelper.getStoreSelected();
            if (store != null) {
                // For a store whose shipping condition is Lad and with a transport zone chosen,
                // the zone id is sent; otherwise the zone is passed as null.
                if (store.getShipCond().equals(ShipCondEntity.Lad) && PreferencesHelper.getTransportZoneSelected() != null) {
                    timeSlotsInteractor.setParameters(store.getStoreId(), store.getShipCond().getKey(), PreferencesHelper.getTransportZoneSelected().getId(), true, null);
                    timeSlotsInteractor.execute(new TimeSlotsSubscriber());
                } else {
                    timeSlotsInteractor.setParameters(store.getStoreId(), store.getShipCond().getKey(), null, true, null);
                    timeSlotsInteractor.execute(new TimeSlotsSubscriber());
                }
            }
        }
    }

    @Override
    public void setView(IAddressView view) {
        // Keeps a typed reference because the subscribers call IAddressView methods on it.
        super.setView(view);
        this.view = view;
    }


}
