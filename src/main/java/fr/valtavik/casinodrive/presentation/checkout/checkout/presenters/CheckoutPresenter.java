/*
 * Drives the checkout screen. When the check finishes it clears the pre-order voucher, loads the
 * user's addresses if none is cached in Statics, and asks SimulateBasketInteractor to price the
 * pre-order; getUserInfo loads the account separately. Results come back through three inner
 * subscribers, which toggle the view's progress, report errors as string resources, and write
 * shared state into CheckoutActivity's static pre-order and into Statics. setView must run before
 * any request, because getAddresses and the subscribers dereference the stored view.
 */
package fr.valtavik.casinodrive.presentation.checkout.checkout.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments.ICheckoutView;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckoutPresenter extends DefaultPresenter implements ICheckoutPresenter {

    private GetUserInteractor userInteractor;

    /**
     * Kept here as well as being passed to super.setView, so the subscribers can call
     * checkout-specific methods such as setEarnAmount.
     */
    private ICheckoutView view;

    private SimulateBasketInteractor simulateBasketInteractor;

    private GetAddressesInteractor addressesInteractor;

    public CheckoutPresenter(GetUserInteractor useCase,
                             SimulateBasketInteractor basketInteractor,
                             GetContributionsInteractor getContributionsInteractor,
                             GetAddressesInteractor userAddressesInteractor) {
        super(getContributionsInteractor);
        this.simulateBasketInteractor = basketInteractor;
        this.userInteractor = useCase;
        this.addressesInteractor = userAddressesInteractor;
    }

    /**
     * Requests addresses only when a user is stored and Statics holds no casino address yet, so a
     * cached address skips the request entirely. With no stored user it shows an error instead.
     */
    private void getAddresses() {
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            if (Statics.getUserCasinoAddress() == null) {
                addressesInteractor.setAddressParameters(user.getUserid(), null);
                addressesInteractor.execute(new AddressesSubscriber());
            }
        } else {
            view.showError(R.string.account_address_error_unknown_get);
        }
    }

    /**
     * Unsubscribes the user, simulation and address interactors so their callbacks stop reaching
     * the view after teardown.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (userInteractor != null) {
            userInteractor.unsubscribe();
        }

        if (simulateBasketInteractor != null) {
            simulateBasketInteractor.unsubscribe();
        }

        if (addressesInteractor != null) {
            addressesInteractor.unsubscribe();
        }
    }

    @Override
    public void onCheckFinished() {

        checkVersionIfNeeded();
        // The voucher id is nulled on the shared pre-order, so the order handed to the simulation
        // below carries no voucher.
        OrderEntity preOrder = CheckoutActivity.getPreOrder();
        preOrder.setVoucherId(null);

        // Get addresses
        getAddresses();

        // The simulation runs only when a basket exists and its total before discount is above
        // zero. With a total of 0 the call is skipped, and because SimulateSubscriber holds this
        // presenter's only setNextStepEnabled(true), the next step is not enabled here.
        if (Statics.getCurrentBasketAndCart() != null && Statics.getCurrentBasketAndCart().getBasket() != null && Statics.getCurrentBasketAndCart().getBasket().getTotalBeforeDiscount() > 0) {
            // Simulate the pre-order basket
            simulateBasketInteractor.setPreOrderBasket(preOrder);
            simulateBasketInteractor.execute(new SimulateSubscriber());
        }

    }

    @Override
    public void getUserInfo() {
        // With no stored user nothing is requested and neither progress nor an error is shown. The
        // parameter list sent with the user id holds the single entry "AccountComplete".
        UserEntity user = PreferencesHelper.getUser();
        if (user != null) {
            List<String> params = new ArrayList<>();
            params.add("AccountComplete");
            userInteractor.setUserParameters(user.getUserid(), params);
            userInteractor.execute(new UserInfoSubscriber());
        }
    }

    @Override
    public void setView(ICheckoutView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * Shows progress on start and hides it on both outcomes; a null user in onNext reports the
     * same error resource as a failure.
     */
    private class UserInfoSubscriber extends DefaultSubscriber<UserEntity> {

        @Override
        public void onNext(UserEntity userEntity) {
            super.onNext(userEntity);
            view.hideProgress();
            if (userEntity != null) {
                view.showUserInfo(userEntity);
            } else {
                view.showError(R.string.account_edit_get_service_error);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.account_edit_get_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }

    }

    /**
     * The returned order replaces CheckoutActivity's static pre-order, so later getPreOrder calls
     * return the simulated version, and only a successful result enables the next step.
     * refreshAdvantages runs after setPreOrder, so anything it reads through getPreOrder sees the
     * new order.
     */
    private class SimulateSubscriber extends DefaultSubscriber<OrderEntity> {

        @Override
        public void onNext(OrderEntity entity) {
            super.onNext(entity);
            view.setEarnAmount(entity.getLoyalty().getEarnAmount());
            view.hideProgress();
            CheckoutActivity.setPreOrder(entity);
            view.setNextStepEnabled(true);
            view.refreshAdvantages();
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

    }

    /**
     * Stores each address whose type equals "XXDEFAULT" in Statics as the marketplace address;
     * with several matches the last one wins, and a null or empty list changes nothing. onStart
     * and onError only delegate, so address loading shows no progress or error.
     */
    private class AddressesSubscriber extends DefaultSubscriber<List<AddressUserEntity>> {

        @Override
        public void onNext(List<AddressUserEntity> userAddressEntities) {
            super.onNext(userAddressEntities);
            if (userAddressEntities != null && !userAddressEntities.isEmpty()) {
                for (AddressUserEntity addressEntity : userAddressEntities) {

                    if (addressEntity.getAddressType().equals("XXDEFAULT")) {
                        Statics.setUserMarketPlaceAddress(addressEntity);
                    }

                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }

}
