/*
 * Loads the user's orders one page at a time for the order list view. loadOrders requests pages of
 * 10, and an OrdersSubscriber reports each result. Only page 0 shows and hides the progress
 * indicator, so later pages load without it. Each page that loads is shown and also passed to
 * Statics.setCurrentUserOrderList; the detail presenter removes a cancelled order from that same
 * shared list.
 */
package fr.valtavik.casinodrive.presentation.account.order.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.presentation.account.order.views.IAccountOrderView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class AccountOrderPresenter extends DefaultPresenter implements IAccountOrderPresenter {

    private IAccountOrderView view;
    private GetOrdersInteractor ordersInteractor;

    public AccountOrderPresenter(GetOrdersInteractor ordersInteractor,
                                 GetContributionsInteractor contributionsInteractor) {

        super(contributionsInteractor);
        this.ordersInteractor = ordersInteractor;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check lets destroy run even if the constructor received no interactor.
        if(ordersInteractor != null)
            ordersInteractor.unsubscribe();
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    @Override
    public void loadOrders(int page) {
        if(PreferencesHelper.getUser() != null) {
            // 10 is the page size; OrdersSubscriber compares each page's length with the same 10
            // to detect the end, so the two values must change together.
            ordersInteractor.setFilters(null, page, 10, null, null);
            // page == 0 turns the progress indicator on for the first page only; for example,
            // loading page 2 passes false.
            ordersInteractor.execute(new OrdersSubscriber(page == 0));
        } else {
            // With no stored user, no request is sent and setLoading is not called.
            view.showError(R.string.account_order_error_unknown_get);
        }
    }

    @Override
    public void setView(IAccountOrderView view) {
        super.setView(view);
        this.view = view;
    }

    private class OrdersSubscriber extends DefaultSubscriber<List<NewOrderEntity>> {

        /**
         * Decides whether onStart, onNext and onError touch the progress indicator.
         */
        boolean showProgress;

        public OrdersSubscriber(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public void onNext(List<NewOrderEntity> orders) {
            super.onNext(orders);
            if(showProgress) {
                view.hideProgress();
            }
            // A page shorter than 10 is treated as the end. For example, 7 orders mark the end
            // and still list those 7. A null list skips this check.
            if(orders != null && orders.size() != 10) {
                view.onAllOrdersLoaded();
            }

            view.showOrders(orders);
            // Each page replaces what was handed to Statics, so this call receives only the latest
            // page.
            Statics.setCurrentUserOrderList(orders);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(showProgress) {
                view.hideProgress();
            }
            // HTTP 400 marks the end instead of an error. setLoading(false) is called only
            // for other errors.
            if(e instanceof HttpException && ((HttpException) e).code() == 400) {
                view.onAllOrdersLoaded();
            } else {
                view.setLoading(false);
                view.showError(R.string.account_order_error_unknown_get);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if(showProgress) {
                view.showProgress();
            }
        }
    }


}
