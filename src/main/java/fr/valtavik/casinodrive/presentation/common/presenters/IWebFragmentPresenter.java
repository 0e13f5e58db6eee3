/*
 * Contract for a presenter that adds products to the basket by product id, one at a time or as a
 * batch.
 */
package fr.valtavik.casinodrive.presentation.common.presenters;

import fr.valtavik.casinodrive.presentation.common.views.IBaseView;
import fr.valtavik.casinodrive.presentation.fastshopping.common.models.ProductIdQuantity;

import java.util.List;

public interface IWebFragmentPresenter {
    void addProductById(String pid, Integer quantity);
    void addProductsByIds(List<ProductIdQuantity> productQuantities);
    void setView(IBaseView view);
}
