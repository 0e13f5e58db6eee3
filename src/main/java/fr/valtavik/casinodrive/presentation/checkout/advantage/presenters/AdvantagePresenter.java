/*
 * Runs the checkout advantages screen. It loads the loyalty balance, the coupons and an HTML
 * contribution block, and it applies or removes a voucher or a loyalty burn amount on the shared
 * pre-order held by CheckoutActivity. Each change edits that pre-order in place and passes it to
 * the simulate interactor. A SimulateSubscriber subclass then swaps in the simulated result, and
 * it sends tracking events only when that result has no user message. setView must run before any
 * interactor runs, because every subscriber calls the stored view.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.OrderEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.CouponEntity;
import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.user.interactors.GetCouponsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments.IAdvantageView;
import fr.valtavik.casinodrive.presentation.checkout.common.views.activities.CheckoutActivity;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.batch.BatchTracking;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class AdvantagePresenter extends DefaultPresenter implements IAdvantagePresenter {

    /**
     * Set only by setView. Until then it is null, and any subscriber callback would throw a
     * NullPointerException.
     */
    private IAdvantageView view;
    private final GetContributionsInteractor contributionsInteractor;
    private final GetBasketInteractor basketInteractor;
    private GetLoyaltyInteractor loyaltyInteractor;
    private SimulateBasketInteractor simulateBasketInteractor;
    private GetCouponsInteractor couponsInteractor;

    public AdvantagePresenter(GetBasketInteractor basketInteractor, GetContributionsInteractor contributionsInteractor,
                              GetLoyaltyInteractor loyaltyInteractor, SimulateBasketInteractor simulateBasketInteractor,
                              GetCouponsInteractor couponsInteractor) {
        super(contributionsInteractor);
        this.basketInteractor = basketInteractor;
        this.contributionsInteractor = contributionsInteractor;
        this.loyaltyInteractor = loyaltyInteractor;
        this.simulateBasketInteractor = simulateBasketInteractor;
        this.couponsInteractor = couponsInteractor;
    }

    //region Interactor callbacks
    private class CouponsSubscriber extends DefaultSubscriber<List<CouponEntity>> {

        @Override
        public void onNext(List<CouponEntity> couponEntities) {
            // The list goes to the view unchanged, so the view must handle a null or empty list.
            super.onNext(couponEntities);
            view.hideProgress();
            view.showCoupons(couponEntities);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();

            // Only an HTTP 500 gets an error message. Every other failure goes straight to the
            // null coupon display below.
            if (e instanceof HttpException && ((HttpException) e).code() == 500) {
                view.showError(R.string.checkout_advantage_error);
            }

            // Reached on every error, including after the 500 message.
            view.showCoupons(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Falls back to the loyalty value cached in PreferencesHelper when the server returns null or
     * fails. The view is given null only when both are missing.
     */
    private class LoyaltySubscriber extends DefaultSubscriber<LoyaltyEntity> {

        @Override
        public void onNext(LoyaltyEntity loyaltyEntity) {
            super.onNext(loyaltyEntity);
            view.hideProgress();

            if (loyaltyEntity != null) {
                // A fresh non-null result is shown and cached, so a later null or failed load can
                // still display it.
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

            // Same fallback as a null onNext: cached loyalty first, otherwise null.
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

    private class ContributionsSubscriber extends DefaultSubscriber<List<Contribution>> {

        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);

            view.hideProgress();
            renderContributions(contributions);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // null makes renderContributions show its empty default content.
            renderContributions(null);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class SimulateSubscriber extends DefaultSubscriber<OrderEntity> {

        /**
         * When true, a result without a user message, or a null result, makes the view show its
         * loading state.
         */
        private boolean notifyOnEmpty;

        public SimulateSubscriber(boolean notifyOnEmpty) {
            this.notifyOnEmpty = notifyOnEmpty;
        }

        @Override
        public void onNext(OrderEntity preOrderEntity) {
            super.onNext(preOrderEntity);
            view.hideProgress();
            // Slot, delivery and analytics are copied from the current pre-order onto a non-null
            // simulation result before it replaces the pre-order, so the choices made earlier in
            // checkout carry over whatever the simulation returns.
            if (preOrderEntity != null) {
                preOrderEntity.setSlot(CheckoutActivity.getPreOrder().getSlot());
                preOrderEntity.setDelivery(CheckoutActivity.getPreOrder().getDelivery());
                preOrderEntity.setAnalytics(CheckoutActivity.getPreOrder().getAnalytics());
                CheckoutActivity.setPreOrder(preOrderEntity);
            }
            // Refreshing stops whatever the result, even when it is null.
            view.setRefreshing(false);

            // A user message takes priority: a message "X" is shown even when notifyOnEmpty is
            // true. showLoading runs only with an empty message, or a null result, and
            // notifyOnEmpty set.
            if (preOrderEntity != null && StringUtils.isNotEmpty(preOrderEntity.getMessageUser())) {
                view.showMessage(preOrderEntity.getMessageUser());
            } else if (notifyOnEmpty) {
                view.showLoading();
            }
        }

        /**
         * On failure the pre-order is not replaced, so it keeps whatever the caller set on it
         * before execution.
         */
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
     * Adds loyalty tracking after the base pre-order handling. The apply flag picks between an
     * Apply event and a Delete event.
     */
    private class CagnotteSubscriber extends SimulateSubscriber {
        boolean apply;

        public CagnotteSubscriber(boolean apply, boolean notifyOnEmpty) {
            super(notifyOnEmpty);
            this.apply = apply;
        }

        @Override
        public void onNext(OrderEntity preOrderEntity) {
            super.onNext(preOrderEntity);

            // Events fire only for a non-null result with an empty user message. A result that
            // carries a message is shown but not tracked.
            if (preOrderEntity != null && StringUtils.isEmpty(preOrderEntity.getMessageUser())) {
                if (apply) {
                    ZentaTixUtils.trackEvent("Promo_Code", "Apply", "Cagnotte");
                } else {
                    ZentaTixUtils.trackEvent("Promo_Code", "Delete", "Cagnotte");
                }
            }
        }
    }

    /**
     * Voucher variant. It always passes notifyOnEmpty false, and it tracks by voucher id in both
     * the Batch tag set and the analytics event.
     */
    private class CouponSubscriber extends SimulateSubscriber {
        boolean apply;
        String voucherId;

        public CouponSubscriber(String voucherId, boolean apply) {
            super(false);
            this.apply = apply;
            this.voucherId = voucherId;
        }

        @Override
        public void onNext(OrderEntity preOrderEntity) {
            super.onNext(preOrderEntity);

            if (preOrderEntity != null && StringUtils.isEmpty(preOrderEntity.getMessageUser())) {
                if (apply) {
                    // The tag is added on apply and removed on delete, so "used_coupons" follows
                    // the vouchers that simulated without a message.
                    BatchTracking.addTag("used_coupons", voucherId);
                    ZentaTixUtils.trackEvent("Promo_Code", "Apply", voucherId);
                } else {
                    BatchTracking.removeTag("used_coupons", voucherId);
                    ZentaTixUtils.trackEvent("Promo_Code", "Delete", voucherId);
                }
            }
        }
    }
    //endregion

    //region IAdvantagePresenter implementation
    @Override
    public void removeVoucher() {
        OrderEntity preOrder = CheckoutActivity.getPreOrder();
        // The id is read before clearing so the subscriber can untag and report the voucher that
        // was removed.
        String voucherId = preOrder.getVoucherId();
        preOrder.setVoucherId(null);
        simulateBasketInteractor.setPreOrderBasket(preOrder);
        simulateBasketInteractor.execute(new CouponSubscriber(voucherId, false));
    }

    @Override
    public void loadContributions() {
        // A non-null cached list is rendered directly, even when it is empty.
        if (Statics.getCheckoutContributions() != null) {
            //Si on a déjà calculé les contributions en amont, pas besoin de les re-calculer.
            renderContributions(Statics.getCheckoutContributions());
        } else {
            //On vérifie si le magasin sélectionné existe, sinon on n'affiche rien
            StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
            if (storeSelected != null) {
                // The selected store must have a non-null ship condition, because its key is read
                // here.
                contributionsInteractor.setRequestParams(storeSelected.getStoreId(), storeSelected.getFatherStoreId(),
                        storeSelected.getShipCond().getKey(),
                        Statics.checkoutSource);

                contributionsInteractor.execute(new ContributionsSubscriber());
            } else {
                renderContributions(null);
            }
        }
    }

    private void loadAdvantages() {
        // Both requests start back to back, and each subscriber shows and hides progress on its
        // own.
        loyaltyInteractor.execute(new LoyaltySubscriber());
        couponsInteractor.execute(new CouponsSubscriber());
    }

    /**
     * Permet d'afficher les contribution. Si null ou sans infos, l'affichage par défaut se fera
     *
     * @param contributions
     */
    private void renderContributions(List<Contribution> contributions) {
        // Only the first contribution named "Mob_MesAvantages" with at least one action is used,
        // and only its first action's HTML. For example, from [Other, Mob_MesAvantages with
        // actions a and b], the HTML of a is shown.
        if (contributions != null) {
            for (Contribution contribution : contributions) {
                if (StringUtils.areEqual(contribution.getName(), "Mob_MesAvantages") && contribution.getActions() != null && contribution.getActions().size() > 0) {
                    view.showContributionContent(contribution.getActions().get(0).getHtmlContent());
                    return;
                }
            }
        }

        // Empty content covers a null list, no matching name, and a match with a null or empty
        // action list.
        view.showContributionContent("");
    }

    @Override
    public void destroy() {
        super.destroy();

        // Each interactor is null-checked, so destroy works even when construction received nulls.
        if (basketInteractor != null) basketInteractor.unsubscribe();
        if (contributionsInteractor != null) contributionsInteractor.unsubscribe();
        if (loyaltyInteractor != null) loyaltyInteractor.unsubscribe();
        if (simulateBasketInteractor != null) simulateBasketInteractor.unsubscribe();
        if (couponsInteractor != null) couponsInteractor.unsubscribe();
    }

    @Override
    public void onCheckFinished() {
        // Loyalty and coupons load only when checkVersionIfNeeded returns false.
        if (!checkVersionIfNeeded()) {
            loadAdvantages();
        }
    }

    @Override
    public void applyVoucher(String voucherId, boolean notifyOnEmpty) {
        OrderEntity preOrder = CheckoutActivity.getPreOrder();
        // The voucher id is written onto the shared pre-order before simulating, so it stays set
        // even if the simulation fails.
        preOrder.setVoucherId(voucherId);
        simulateBasketInteractor.setPreOrderBasket(preOrder);
        simulateBasketInteractor.execute(new CouponSubscriber(voucherId, true));
    }

    @Override
    public void applyLoyaltyAmount(float burnAmount, boolean notifyOnEmpty) {
        OrderEntity preOrder = CheckoutActivity.getPreOrder();
        // Both the loyalty earn amount and the pricing burn amount get the same value. For
        // example, burnAmount 5.0 sets both to 5.0 before the simulation.
        preOrder.getLoyalty().setEarnAmount(burnAmount);
        preOrder.getPricing().setBurnAmount(burnAmount);
        simulateBasketInteractor.setPreOrderBasket(preOrder);
        simulateBasketInteractor.execute(new CagnotteSubscriber(true, notifyOnEmpty));
    }

    @Override
    public void clearLoyalty() {
        OrderEntity preOrder = CheckoutActivity.getPreOrder();
        // Both amounts are zeroed, and notifyOnEmpty is false, so an empty result never triggers
        // showLoading.
        preOrder.getLoyalty().setEarnAmount(0);
        preOrder.getPricing().setBurnAmount(0);
        simulateBasketInteractor.setPreOrderBasket(preOrder);
        simulateBasketInteractor.execute(new CagnotteSubscriber(false, false));
    }
    //endregion

    @Override
    public void setView(IAdvantageView view) {
        super.setView(view);
        // Keeps a typed reference in addition to the base class copy, since the subscribers call
        // IAdvantageView methods on it.
        this.view = view;
    }
}
