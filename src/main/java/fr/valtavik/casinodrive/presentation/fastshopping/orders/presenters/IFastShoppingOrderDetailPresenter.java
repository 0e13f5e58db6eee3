/*
 * Contract for the order detail presenter, tied to its view type through IBasePresenter. The view
 * asks it to load one order's items and to add single products or several counted products to the
 * basket.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters;

import fr.valtavik.casinodrive.data.orders.entities.NewOrderEntity;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.NumberProduct;
import fr.valtavik.casinodrive.presentation.fastshopping.orders.views.IFastShoppingOrderDetailView;

import java.util.List;

public interface IFastShoppingOrderDetailPresenter extends IBasePresenter<IFastShoppingOrderDetailView>
{
    void loadOrderDetail(NewOrderEntity newOrderEntity);
    void addProductsToBasket(List<NumberProduct> numberProducts);
    void addProductToBasket(Product product, int quantity, boolean displayNotification);
}
