/*
 * Screen contract for one favorite list's contents: display its products, react after a product is
 * removed, and reload the products on request.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IFavoriteDetailView extends IBaseView {
    void onProductRemoved();

    void showProducts(List<Product> products);

    void reloadProducts();
}
