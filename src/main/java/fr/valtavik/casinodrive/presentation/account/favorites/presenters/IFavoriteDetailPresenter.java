/*
 * Declares what the favorite-detail screen can ask of its presenter: loading, removing and basket
 * operations on one favorite list.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.data.users.entities.FavoriteEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.account.favorites.views.IFavoriteDetailView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;

import java.util.List;

public interface IFavoriteDetailPresenter extends IBasePresenter<IFavoriteDetailView> {


    void removeProduct(Product p);

    void addProductToBasket(Product product, int quantity, boolean showDialog);

    void addProductsToBasket(List<NumberProduct> favoriteProducts);

    /**
     * In FavoriteDetailPresenter this must be called before loadProducts or removeProduct, which
     * read the stored favorite.
     */
    void setFavorite(FavoriteEntity favoriteEntity);

    void loadProducts();
}
