/*
 * Declares the search presenter's contract: it bound to an ISearchProductView, starts
 * autocompletion from typed text, renders a ProductSearchAutoComplete result and adds a product to
 * the basket with a new quantity.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.presenters;

import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;
import fr.valtavik.casinodrive.presentation.catalog.search.views.ISearchProductView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

public interface ISearchProductPresenter extends IBasePresenter<ISearchProductView> {
	void autoComplete(String text);

	/**
	 * Receives an autocomplete result together with the query it was produced for, and the
	 * implementation may receive null data.
	 */
	void showSearchResults(ProductSearchAutoComplete data, String query);

	void addProductToBasket(Product product, int newQty, boolean shoppingListEnabled);
}
