/*
 * Backs the screen that shows one favorite list: it loads the list's products by id, removes a
 * product from the list, and adds single products or batches to the basket. The favorite must be
 * set through setFavorite before loadProducts or removeProduct, since both read its ids. Basket
 * additions reuse the flow of the base AddProductToBasketPresenter but pass BasketAddSubscriber,
 * which reloads the products after success and shows a list-specific error on failure. Each
 * request reports to the view through its own subscriber.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.data.users.entities.ProductIdEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.DeleteProductFromFavoriteInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.account.favorites.views.IFavoriteDetailView;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class FavoriteDetailPresenter extends AddProductToBasketPresenter implements IFavoriteDetailPresenter {

    private GetProductsByIdsInteractor getProductsByIdsInteractor;
    private FavoriteEntity favorite;
    private SetBasketItemInteractor setBasketItemInteractor;
    private DeleteProductFromFavoriteInteractor deleteProductFromFavoriteInteractor;
    private Product product;
    private IFavoriteDetailView view;

    public FavoriteDetailPresenter(DeleteProductFromFavoriteInteractor deleteProductFromFavoriteInteractor, GetProductsByIdsInteractor getProductsByIdsInteractor, SetBasketItemInteractor setBasketItemInteractor, GetContributionsInteractor getContributionsInteractor, UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        // The same SetBasketItemInteractor goes to the base and is also kept here so that destroy
        // can unsubscribe it.
        super(setBasketItemInteractor, getContributionsInteractor, updateLocalBasketInteractor);
        this.deleteProductFromFavoriteInteractor = deleteProductFromFavoriteInteractor;
        this.getProductsByIdsInteractor = getProductsByIdsInteractor;
        this.setBasketItemInteractor = setBasketItemInteractor;
    }

    @Override
    public void removeProduct(Product p) {
        // The delete interactor takes a list of ids, so removing a single product sends a
        // one-element list.
        List<String> productIdsToRemove = new ArrayList<>();
        productIdsToRemove.add(p.getProductId());
        // Throws if setFavorite has not been called, because getFavorite() then returns null.
        deleteProductFromFavoriteInteractor.setParameters(getFavorite().getListId(), productIdsToRemove);
        deleteProductFromFavoriteInteractor.execute(new RemoveProductSubscriber());
    }

    @Override
    public void destroy() {
        // Cancels the three interactors held by this class; the null checks guard against
        // interactors that were not injected.
        if (deleteProductFromFavoriteInteractor != null) {
            deleteProductFromFavoriteInteractor.unsubscribe();
        }
        if (getProductsByIdsInteractor != null) {
            getProductsByIdsInteractor.unsubscribe();
        }
        if (setBasketItemInteractor != null) {
            setBasketItemInteractor.unsubscribe();
        }
    }

    @Override
    public void addProductToBasket(Product product, int quantity, boolean showDialog) {
        // BasketAddSubscriber adds this screen's product reload and error handling on top of the base
        // subscriber.
        super.addProductWithSubscriber(product, quantity, showDialog, new BasketAddSubscriber(showDialog));
    }

    @Override
    public void onCheckFinished() {
        // Products load only when checkVersionIfNeeded returns false. Progress is shown here
        // because LoadProductsSubscriber.onStart does not show it.
        if (!checkVersionIfNeeded()) {
            view.showProgress();
            loadProducts();
        }
    }

    public FavoriteEntity getFavorite() {
        return favorite;
    }

    @Override
    public void addProductsToBasket(List<NumberProduct> favoriteProducts) {
        // BasketAddSubscriber is built with true as its dialog flag, while the base call gets
        // false as its last argument; after success the product list reloads.
        super.addProductsToBasket(favoriteProducts, new BasketAddSubscriber(true), false);
    }

    @Override
    public void setFavorite(FavoriteEntity favoriteEntity) {
        this.favorite = favoriteEntity;
    }

    @Override
    public void loadProducts() {
        // Collects the ids in the favorite's stored order; an empty favorite sends an empty id
        // list.
        List<String> productsId = new ArrayList<>();
        for (ProductIdEntity p : getFavorite().getProducts()) {
            productsId.add(p.getProductId());
        }
        getProductsByIdsInteractor.setParameters(productsId);
        getProductsByIdsInteractor.execute(new LoadProductsSubscriber());
    }

    @Override
    public void setView(IFavoriteDetailView view) {
        // The base presenter receives the view too; the subscribers below use this narrower
        // IFavoriteDetailView reference.
        super.setView(view);
        this.view = view;
    }

    private class LoadProductsSubscriber extends fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber<List<Product>> {

        @Override
        public void onNext(List<Product> products) {
            super.onNext(products);
            FavoriteDetailPresenter.this.view.hideProgress();
            // Strips null entries from the returned list in place before display, which changes
            // the list the interactor delivered.
            products.removeAll(Arrays.asList("", null));
            FavoriteDetailPresenter.this.view.showProducts(products);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            FavoriteDetailPresenter.this.view.hideProgress();
            FavoriteDetailPresenter.this.view.showError(R.string.list_new_list_error);
        }

        /**
         * Progress is not shown here because onCheckFinished shows it before calling loadProducts.
         */
        @Override
        public void onStart() {
            super.onStart();
        }
    }

    private class BasketAddSubscriber extends DefaultSetBasketItemSubscriber {

        public BasketAddSubscriber(boolean showDialog) {
            super(showDialog);
        }

        @Override
        public void onNext(BasketAndCart basketAndCart) {
            super.onNext(basketAndCart);
            // The base handling runs first, then the view is asked to reload its products.
            FavoriteDetailPresenter.this.view.reloadProducts();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The list-specific error is shown after whatever the base subscriber does on failure.
            FavoriteDetailPresenter.this.view.showError(R.string.list_add_products_error);
        }
    }

    private class RemoveProductSubscriber extends DefaultSubscriber<Response<Void>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            FavoriteDetailPresenter.this.view.hideProgress();
            FavoriteDetailPresenter.this.view.showError(R.string.list_new_list_remove_to_list_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            FavoriteDetailPresenter.this.view.showProgress();
        }

        @Override
        public void onNext(Response<Void> response) {
            super.onNext(response);
            FavoriteDetailPresenter.this.view.hideProgress();
            // Retrofit delivers a non-2xx reply through onNext with a non-null errorBody rather
            // than through onError. That case is checked here and gets the same message as a
            // transport failure.
            if (response.errorBody() == null) {
                FavoriteDetailPresenter.this.view.onProductRemoved();
            } else {
                FavoriteDetailPresenter.this.view.showError(R.string.list_new_list_remove_to_list_error);
                FavoriteDetailPresenter.this.product = null;
            }
        }

    }

}
