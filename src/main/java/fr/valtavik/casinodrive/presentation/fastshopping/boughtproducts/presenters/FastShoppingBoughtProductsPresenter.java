/*
 * Presenter for the fast-shopping screen of products the user has already bought. Loading starts
 * in onCheckFinished when no version check is pending. It fetches bought-product ID records and
 * shows a progress indicator while they load. It then removes duplicate IDs and fetches the
 * matching products for display. Adding products to the basket comes from
 * AddProductToBasketPresenter. The two subscribers report to the view stored by setView, and
 * destroy unsubscribes both interactors.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetProductBoughtIdInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.IFastShoppingBoughtProductsView;

import java.util.ArrayList;
import java.util.List;

public class FastShoppingBoughtProductsPresenter extends AddProductToBasketPresenter implements IFastShoppingBoughtProductsPresenter {

    private IFastShoppingBoughtProductsView view;
    private GetProductBoughtIdInteractor getProductBoughtIdInteractor;
    private GetProductsByIdsInteractor getProductsByIdsInteractor;
    /**
     * Filled by LoadProductIdsSubscriber. It holds unique IDs in first-seen order and is null
     * until that first load finishes.
     */
    private List<String> boughtProductIds;

    public FastShoppingBoughtProductsPresenter(SetBasketItemInteractor setBasketItemInteractor, GetContributionsInteractor contributionsInteractor, GetProductBoughtIdInteractor getProductBoughtIdInteractor, GetProductsByIdsInteractor getProductsByIdsInteractor, UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        super(setBasketItemInteractor, contributionsInteractor, updateLocalBasketInteractor);
        this.getProductBoughtIdInteractor = getProductBoughtIdInteractor;
        this.getProductsByIdsInteractor = getProductsByIdsInteractor;
    }

    /**
     * Sends boughtProductIds as the request parameters. If this is called before the ID load has
     * finished, those parameters are null.
     */
    public void loadBoughtProducts() {
        getProductsByIdsInteractor.setParameters(boughtProductIds);
        getProductsByIdsInteractor.execute(new LoadProductsSubscriber());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (getProductBoughtIdInteractor != null) {
            getProductBoughtIdInteractor.unsubscribe();
        }

        if (getProductsByIdsInteractor != null) {
            getProductsByIdsInteractor.unsubscribe();
        }
    }

    /**
     * The ID fetch starts only when checkVersionIfNeeded returns false.
     */
    @Override
    public void onCheckFinished() {
        if (!checkVersionIfNeeded()) {
            getProductBoughtIdInteractor.execute(new LoadProductIdsSubscriber());
        }
    }

    /**
     * The view is stored both in the parent and in this class, because the subscribers below use
     * this field.
     */
    @Override
    public void setView(IFastShoppingBoughtProductsView viewToAdd) {
        super.setView(viewToAdd);
        this.view = viewToAdd;
    }

    private class LoadProductIdsSubscriber extends DefaultSubscriber<List<ProductIdEntity>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideProgress();
        }

        /**
         * Hides the progress indicator, then removes duplicate IDs while keeping their order: the
         * records a, b, a give the list a, b. The product load is chained from here, so it always
         * gets the fresh list.
         */
        @Override
        public void onNext(List<ProductIdEntity> productIdEntities) {
            super.onNext(productIdEntities);
            view.hideProgress();
            List<String> ids = new ArrayList<>();
            for (ProductIdEntity productId : productIdEntities) {
                if (!ids.contains(productId.getProductId())) {
                    ids.add(productId.getProductId());
                }
            }
            boughtProductIds = ids;
            loadBoughtProducts();

        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * No progress indicator is shown for this step. On success the view gets the products, and on
     * error it gets the list_new_list_error message.
     */
    private class LoadProductsSubscriber extends DefaultSubscriber<List<Product>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(R.string.list_new_list_error);
        }

        @Override
        public void onNext(List<Product> products) {
            super.onNext(products);
            view.showProducts(products);

        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }
}
