/*
 * Presenter contract for a mix-offer screen: set the reference product, then load its offer's
 * products and push quantity changes to the basket.
 */
package fr.valtavik.casinodrive.presentation.catalog.mix.presenters;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.mix.views.IMixView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface IMixPresenter extends IBasePresenter<IMixView> {
    void loadProducts();

    void addProductToBasket(Product product, int qty, boolean animate);

    void setProduct(Product product);
}
