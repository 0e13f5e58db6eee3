/*
 * View contract that extends IBaseView with showProducts, which receives a list of Product, and
 * the argument-less refreshProducts.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IFastShoppingOrderDetailView extends IBaseView {
    void showProducts(List<Product> products);
    void refreshProducts();
}
