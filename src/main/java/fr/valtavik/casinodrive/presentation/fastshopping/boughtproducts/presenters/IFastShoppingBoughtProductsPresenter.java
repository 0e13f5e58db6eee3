/*
 * Presenter contract for the bought-products screen: it is bound to
 * IFastShoppingBoughtProductsView and adds a way to put a product into the basket with a quantity
 * and a notification flag.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.presenters;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.IFastShoppingBoughtProductsView;

public interface IFastShoppingBoughtProductsPresenter extends IBasePresenter<IFastShoppingBoughtProductsView> {

    void addProductToBasket(Product product, int quantity, boolean displayNotification);

}
