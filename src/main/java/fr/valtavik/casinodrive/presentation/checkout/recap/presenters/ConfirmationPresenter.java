/*
 * Runs the order confirmation screen. It loads the current basket's orders page by page through
 * GetOrdersInteractor and resets the basket through ResetBasketInteractor. Each request gets its
 * own subscriber, whose callbacks update the IConfirmationView, so setView must come before
 * resetBasket or loadOrders. Loaded orders are stored in Statics, and the first non-marketplace
 * order is sent to ZentaTixUtils.trackPurchase once per order id. destroy unsubscribes both
 * interactors.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.ResetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.presentation.checkout.recap.views.fragments.IConfirmationView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class ConfirmationPresenter extends DefaultPresenter implements IConfirmationPresenter {

    private IConfirmationView view;
    private ResetBasketInteractor resetBasketInteractor;
    private GetOrdersInteractor ordersInteractor;
    /**
     * Read once, when the presenter is built, from the first stored order; it falls back to "-1"
     * when the static list is empty, and later changes to Statics are not seen.
     */
    private String basketId = Statics.getNewOrderEntityList().isEmpty() ? "-1" :  Statics.getNewOrderEntityList().get(0).getBasketId();

    public ConfirmationPresenter(ResetBasketInteractor resetBasketInteractor, GetContributionsInteractor contributionsInteractor, GetOrdersInteractor ordersInteractor){
        super(contributionsInteractor);
        this.resetBasketInteractor = resetBasketInteractor;
        this.ordersInteractor = ordersInteractor;
    }

    @Override
    public void resetBasket() {
        resetBasketInteractor.setParameters(true);
        // The subscriber shows progress on start and hides it on both success and error.
        resetBasketInteractor.execute(new ResetBasketSubscriber());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (resetBasketInteractor != null) resetBasketInteractor.unsubscribe();
        if (ordersInteractor != null) ordersInteractor.unsubscribe();
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    @Override
    public void loadOrders(int offset) {
        // Each request asks for a page of 10 orders starting at offset, filtered on this
        // presenter's basketId.
        ordersInteractor.setFilters("All", offset, 10, basketId, "All");
        // Only the first page (offset 0) drives the loader, so later pages load without a progress
        // indicator.
        ordersInteractor.execute(new OrdersSubscriber(offset == 0));
    }

    @Override
    public void setView(IConfirmationView view) {
        // The base class keeps its own reference, and this typed copy serves the subscribers
        // below.
        super.setView(view);
        this.view = view;
    }

    private class ResetBasketSubscriber extends DefaultSubscriber<BasketAndCart> {

        @Override
        public void onNext(BasketAndCart basket) {
            super.onNext(basket);
            view.hideProgress();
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

    private class OrdersSubscriber extends DefaultSubscriber<List<NewOrderEntity>> {

        public OrdersSubscriber(boolean showLoader) {
            this.showLoader = showLoader;
        }

        boolean showLoader;

        @Override
        public void onNext(List<NewOrderEntity> orders) {
            super.onNext(orders);
            if (showLoader) view.showProgress();
            // Any non-null page whose size is not 10 triggers showNoOrders: a page of 3 calls it
            // and still shows those 3, a full page of 10 does not, and a null list skips the
            // check.
            if (orders != null && orders.size() != 10) view.showNoOrders();
            view.hideProgress();

            // The list is stored as the user's current orders even when null.
            Statics.setCurrentUserOrderList(orders);
            view.showOrders(orders);

            NewOrderEntity singleOrder = null;
            // The anyMatch guard makes sure the filter below finds a match, so its get() cannot
            // fail.
            if (orders != null && !orders.isEmpty() && orders.stream().anyMatch(order -> !order.isMarketPlace())) {
                singleOrder = orders.stream().filter(order -> !order.isMarketPlace()).findFirst().get();
            }

            // Comparing with the stored id tracks a purchase only when a new order id appears, so
            // reloading the same page does not track it twice.
            if (singleOrder != null && !singleOrder.getOrderId().equals(Statics.getActualOrderId())) {
                ZentaTixUtils.trackPurchase(singleOrder);
                Statics.setActualOrderId(singleOrder.getOrderId());
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (showLoader) view.hideProgress();
            // An HTTP 400 answer counts as "no orders"; every other failure shows the generic
            // order error message.
            if (throwable instanceof HttpException && ((HttpException) throwable).code() == 400) {
                view.showNoOrders();
            } else {
                view.showError(R.string.account_order_error_unknown_get);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (showLoader) view.showProgress();
        }
    }


}
