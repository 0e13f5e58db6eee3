/*
 * Contract for a product-list screen view which, on top of the base view, can display one
 * Category.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views;

import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

public interface IProductListView extends IBaseView {
    void showCategory(Category category);
}
