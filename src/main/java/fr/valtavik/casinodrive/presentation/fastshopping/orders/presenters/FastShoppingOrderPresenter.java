/*
 * Loads the signed-in user's orders one page of ten at a time and reports to the view whether more
 * pages remain. loadOrders starts a request for a page index. OrdersSubscriber shows progress only
 * for page 0 and decides that the list is complete from a short page or from an HTTP 400 response.
 * The view, which must be set before loading, receives the orders, the end-of-list signal and any
 * error.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.IFastShoppingOrderView;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

public class FastShoppingOrderPresenter extends DefaultPresenter implements IFastShoppingOrderPresenter
{
    /**
     * Set by setView and used by loadOrders and OrdersSubscriber.
     */
    private IFastShoppingOrderView view;
    private GetOrdersInteractor ordersInteractor;

    public FastShoppingOrderPresenter(GetOrdersInteractor ordersInteractor, GetContributionsInteractor getContributionsInteractor) {
        super(getContributionsInteractor);
        this.ordersInteractor = ordersInteractor;
    }

    @Override
    public void destroy()
    {
        super.destroy();
        // The null check lets destroy run even when the constructor received null.
        if(ordersInteractor !=null)
            ordersInteractor.unsubscribe();
    }

    @Override
    public void setView(IFastShoppingOrderView view)
    {
        super.setView(view);
        this.view =view;
    }

    @Override
    public void onCheckFinished()
    {
        // Uses the inherited version check unchanged.
        checkVersionIfNeeded();
    }

    @Override
    public void loadOrders(int page)
    {
        // Only the presence of a stored user is checked; the user itself is not passed to the
        // interactor.
        if(PreferencesHelper.getUser()!=null)
        {
            // Passes the page index and a page size of 10 and leaves the other filters null. The
            // size must match the 10 in onNext, or the end of the list is detected wrongly.
            ordersInteractor.setFilters(null,page,10,null,null);
            // Only the first page shows progress. For example, loadOrders(2) adds orders with no
            // progress indicator.
            ordersInteractor.execute(new OrdersSubscriber(page==0));
        }
        else
        {
            view.showError(R.string.account_order_error_unknown_get);
        }
    }

    private class OrdersSubscriber extends DefaultSubscriber<List<NewOrderEntity>>
    {
        /**
         * Fixed per request, so onStart, onError and onNext all agree on whether to show or hide
         * progress.
         */
        boolean showProgress;

        public OrdersSubscriber(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public void onStart()
        {
            super.onStart();
            if(showProgress)
                view.showProgress();
        }

        @Override
        public void onError(Throwable throwable)
        {
            super.onError(throwable);
            if(showProgress)
                view.hideProgress();
            // A 400 response marks all orders loaded instead of showing an error. setLoading(false) is not
            // called on that path.
            if((throwable instanceof HttpException) && ((HttpException) throwable).code()==400)
            {
                view.onAllOrdersLoaded();
            }
            else
            {
                // Clears the loading state only for real failures, before the error is shown.
                view.setLoading(false);
                view.showError(R.string.account_order_error_unknown_get);
            }
        }

        @Override
        public void onNext(List<NewOrderEntity> orders)
        {
            super.onNext(orders);
            if(showProgress)
                view.hideProgress();
            // A page shorter than the page size means there are no more orders
            if(orders!=null && orders.size()<10)
            {
                view.onAllOrdersLoaded();
            }
            // Runs even after onAllOrdersLoaded, so a final partial page is still displayed. A null
            // list is passed on as is.
            view.showOrders(orders);
        }
    }
}
