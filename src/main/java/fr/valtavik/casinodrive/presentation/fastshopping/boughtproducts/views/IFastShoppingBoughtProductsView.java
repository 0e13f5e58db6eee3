/*
 * Lets the bought-products presenter hand its screen the list of products that screen should
 * display.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IFastShoppingBoughtProductsView extends IBaseView {
    void showProducts(List<Product> products);
}
