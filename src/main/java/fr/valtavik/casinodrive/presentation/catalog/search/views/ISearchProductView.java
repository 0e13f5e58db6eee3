/*
 * Declares what the search presenter pushes to its screen: an empty-state flag plus brand names,
 * products and categories to display.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views;

import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface ISearchProductView extends IBaseView {
	/**
	 * The presenter passes true only when categories, brands and products are all absent or empty.
	 */
	void showEmptyState(boolean state);

	void showBrands(List<String> brands);

	void showProducts(List<Product> products);

	void showCategories(List<Category> categories);
}
