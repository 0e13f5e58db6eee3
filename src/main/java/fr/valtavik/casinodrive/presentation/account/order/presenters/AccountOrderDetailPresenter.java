/*
 * Drives the order detail screen through interactors that run asynchronously and report back
 * through inner subscriber classes. getFullOrder loads the order and shows it, then fetches its
 * products to add marketplace images before showing the summary. getOrderDetail loads the same
 * order only to choose between a cancel error dialog and a cancel confirmation. cancelOrder sends
 * the cancellation; on a 201 or 204 reply it removes the order from the shared list in Statics and
 * finishes the view. setView must come before any request, because the logged-out branches and the
 * order, invoice and cancel subscribers all call view. destroy unsubscribes all four interactors.
 */
package fr.valtavik.casinodrive.presentation.account.order.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.data.orders.entities.NewOrderItemEntity;
import fr.valtavik.casinodrive.data.orders.entities.OrderSecondStatusEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.users.entities.UserEntity;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.models.Contribution;
import fr.valtavik.casinodrive.domain.orders.interactors.CancelOrderInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderByIdInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderInvoiceInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.account.order.views.IAccountOrderDetailView;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.common.presenters.DefaultPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AccountOrderDetailPresenter extends DefaultPresenter implements IAccountOrderDetailPresenter {

    /**
     * Typed reference set by setView; the detail-specific callbacks such as showOrder, showPdf and
     * showCancelConfirmation go through it. It is null until setView runs.
     */
    private IAccountOrderDetailView view;
    private GetOrderInvoiceInteractor invoiceInteractor;
    private GetOrderByIdInteractor orderByIdInteractor;
    private GetProductsByIdsInteractor productsByIdsInteractor;
    private CancelOrderInteractor cancelOrderInteractor;

    public AccountOrderDetailPresenter(GetOrderInvoiceInteractor invoiceInteractor,
                                       GetOrderByIdInteractor orderByIdInteractor,
                                       CancelOrderInteractor cancelOrderInteractor,
                                       GetContributionsInteractor contributionsInteractor,
                                       GetProductsByIdsInteractor productsByIdsInteractor) {

        // The contributions interactor goes to DefaultPresenter; getContribution later reads it as
        // the inherited contributionsInteractor field.
        super(contributionsInteractor);
        this.invoiceInteractor = invoiceInteractor;
        this.orderByIdInteractor = orderByIdInteractor;
        this.cancelOrderInteractor = cancelOrderInteractor;
        this.productsByIdsInteractor = productsByIdsInteractor;
    }

    /**
     * Fetches the order only to decide whether it can be cancelled. OrderDetailSubscriber answers
     * with a dialog or showCancelConfirmation and never shows the order. The third parameter is the
     * literal string "null", where getFullOrder passes "All".
     */
    @Override
    public void getOrderDetail(String orderId) {
        // Every request first reads the stored user. Without one, nothing is sent and the view
        // shows an error straight away.
        UserEntity user = PreferencesHelper.getUser();
        if(user != null) {
            orderByIdInteractor.setOrderParams(user.getUserid(), orderId, "null");
            orderByIdInteractor.execute(new AccountOrderDetailPresenter.OrderDetailSubscriber());
        } else {
            view.showError(R.string.account_order_detail_error_unknown_get);
        }
    }

    @Override
    public void getInvoice(String orderId) {
        // The invoice request needs a stored user but sends only the order id.
        if(PreferencesHelper.getUser() != null) {
            invoiceInteractor.setParams(orderId);
            invoiceInteractor.execute(new AccountOrderDetailPresenter.InvoiceSubscriber());
        } else {
            view.showError(R.string.account_order_detail_error_invoice_get);
        }
    }

    @Override
    public void getFullOrder(String orderId) {
        UserEntity user = PreferencesHelper.getUser();
        if(user != null) {
            orderByIdInteractor.setOrderParams(user.getUserid(), orderId, "All");
            // OrderSubscriber chains a second request for the order's products after it shows the
            // order.
            orderByIdInteractor.execute(new AccountOrderDetailPresenter.OrderSubscriber());
        } else {
            view.showError(R.string.account_order_detail_error_unknown_get);
        }
    }

    @Override
    public void destroy() {
        // Unsubscribing each interactor stops later callbacks from reaching a view that is being
        // torn down. The null checks let destroy run whatever the constructor received.
        super.destroy();
        if(invoiceInteractor != null)
            invoiceInteractor.unsubscribe();
        if(orderByIdInteractor != null)
            orderByIdInteractor.unsubscribe();
        if(productsByIdsInteractor != null)
            productsByIdsInteractor.unsubscribe();
        if(cancelOrderInteractor != null)
            cancelOrderInteractor.unsubscribe();
    }

    @Override
    public void cancelOrder(String orderId) {
        UserEntity user = PreferencesHelper.getUser();
        if(user != null) {
            // The argument order here is order id then user id, the reverse of
            // orderByIdInteractor.setOrderParams, which takes the user id first.
            cancelOrderInteractor.setOrderParams(orderId, user.getUserid());
            // The subscriber keeps orderId so that on success it can find and remove the matching
            // entry in the shared order list.
            cancelOrderInteractor.execute(new AccountOrderDetailPresenter.CancelOrderSubscriber(orderId));
        } else {
            view.showError(R.string.general_error);
        }
    }

    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    @Override
    public void getContribution() {
        // Contributions are fetched only when Statics has none yet and a store is selected;
        // otherwise the call does nothing. ContributionSubscriber adds nothing beyond the base
        // subscriber.
        if(Statics.getCustomerContributions() == null) {
            StoreEntity selectedStore = PreferencesHelper.getStoreSelected();
            if(selectedStore != null) {
                // The request is keyed by the selected store's id, its father store id, the key of
                // its ship condition and the customer source held in Statics.
                contributionsInteractor.setRequestParams(
                        selectedStore.getStoreId(),
                        selectedStore.getFatherStoreId(),
                        selectedStore.getShipCond().getKey(),
                        Statics.customerSource);
                contributionsInteractor.execute(new ContributionSubscriber());
            }
        }
    }

    @Override
    public void setView(IAccountOrderDetailView view) {
        super.setView(view);
        this.view = view;
    }


    private class OrderDetailSubscriber extends DefaultSubscriber<NewOrderEntity> {
        @Override
        public void onNext(NewOrderEntity order) {
            super.onNext(order);

            // Hiding the progress first means the spinner started in onStart stops for both a null
            // and a non-null order.
            view.hideProgress();

            if(order == null) {
                view.showError(R.string.account_order_detail_error_unknown_get);
            } else {
                // PrepEncrs blocks cancellation: the user gets the cancel error dialog instead of
                // showCancelConfirmation.
                if(order.getOrderStatus().equals(OrderSecondStatusEntity.PrepEncrs)) {
                    view.showDialog(R.string.account_order_detail_cancel_error, R.string.basket_validate_error_ok_btn);
                } else {
                    view.showCancelConfirmation();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            // Unlike a null order in onNext, an error also closes the view.
            view.showError(R.string.account_order_detail_error_unknown_get);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class OrderSubscriber extends DefaultSubscriber<NewOrderEntity> {
        @Override
        public void onNext(NewOrderEntity order) {
            super.onNext(order);

            view.hideProgress();

            if(order == null) {
                view.showError(R.string.account_order_detail_error_unknown_get);
                view.close();
                return;
            }

            view.showOrder(order);
            // Collects one product id per order line, in line order, keeping duplicates.
            List<String> ids = new ArrayList<>();
            if(order != null) {
                for (NewOrderItemEntity item: order.getItems()) {
                    ids.add(item.getProduct().getId());
                }
            }

            // The summary only appears after this second request succeeds; the order itself was
            // already shown by showOrder.
            productsByIdsInteractor.setParameters(ids);
            productsByIdsInteractor.execute(new ProductsSubscriber(order));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.account_order_detail_error_unknown_get);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class InvoiceSubscriber extends DefaultSubscriber<byte[]> {
        @Override
        public void onNext(byte[] data) {
            super.onNext(data);
            view.hideProgress();
            // The raw bytes are passed to showPdf unchanged.
            view.showPdf(data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.account_order_detail_error_invoice_get);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class ProductsSubscriber extends DefaultSubscriber<List<Product>> {
        /**
         * The order whose lines get image URLs; after the loop the same object is passed to
         * showOrderSummary.
         */
        private NewOrderEntity order;

        public ProductsSubscriber(NewOrderEntity order){
            this.order = order;
        }

        @Override
        public void onNext(List<Product> products) {
            super.onNext(products);

            // Every returned product is compared with every order line by id, so 3 products and 5
            // lines make 15 comparisons. A product that appears on several lines updates each of
            // them, and a line with no matching product keeps its current image.
            for(Product prod : products) {
                for (NewOrderItemEntity item : order.getItems()) {
                    if(prod.getProductId().equals(item.getProduct().getId())){
                        // The last entry of the marketplace image list is used; an empty list
                        // leaves the line unchanged.
                        if(!prod.getMarketplaceImages().isEmpty()) {
                            item.getProduct().setMarketPlaceImageUrl(
                                    prod.getMarketplaceImages().get(
                                            prod.getMarketplaceImages().size() - 1).getUrl());
                        }
                    }
                }
            }
            view.showOrderSummary(order);
        }

        /**
         * On failure showOrderSummary is never called. This subscriber never showed a progress
         * indicator, so there is none to hide.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }
        @Override
        public void onStart() {
            super.onStart();
        }
    }

    private class CancelOrderSubscriber extends DefaultSubscriber<Response<Void>> {

        String orderId;

        public CancelOrderSubscriber(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
            view.showError(R.string.account_order_detail_order_cancel_failed);
        }

        @Override
        public void onStart() { super.onStart(); view.showProgress();}

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);
            view.hideProgress();

            // Only 201 or 204 counts as success. A 200 reply or a null response shows the failure
            // message and keeps the screen open.
            if(response != null && (response.code() == 204 || response.code() == 201)) {
                // The success message goes through the same showError call that the error cases
                // use.
                view.showError(R.string.account_order_detail_order_cancel_succeed);

                boolean found = false;
                // Removes only the first entry whose id matches, treating two nulls as equal. The
                // found flag ends the loop right after the removal, so the loop never reads the
                // index that just shifted.
                for(int i = 0; i < Statics.getCurrentUserOrderList().size() && !found; i++) {
                    String currentId = Statics.getCurrentUserOrderList().get(i).getOrderId();
                    if(currentId == null ? orderId == null : currentId.equals(orderId)) {
                        Statics.getCurrentUserOrderList().remove(i);
                        found = true;
                    }
                }

                // finish is called only after the shared list has been updated.
                view.finish();
            } else {
                view.showError(R.string.account_order_detail_order_cancel_failed);
            }
        }
    }

    /**
     * Only the base subscriber's behaviour runs; the contributions received are not kept by this
     * presenter.
     */
    private class ContributionSubscriber extends DefaultSubscriber<List<Contribution>> {
        @Override
        public void onNext(List<Contribution> contributions) {
            super.onNext(contributions);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }
}
