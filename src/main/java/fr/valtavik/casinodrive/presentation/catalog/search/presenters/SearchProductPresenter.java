/*
 * Drives the product search screen by turning typed text into a queued AUTOCOMPLETE_SEARCH sync
 * task and turning the returned ProductSearchAutoComplete into brand, product and category lists
 * on the view. When results contain products, it queues a second GET_PRODUCT_FOR_SEARCH task
 * carrying their ids. Basket additions come from AddProductToBasketPresenter. setView must run
 * before showSearchResults, since only setView fills the view field. destroy releases the parent's
 * resources first and then unsubscribes the autocomplete interactor.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.AutoCompleteInteractor;
import fr.valtavik.casinodrive.domain.product.models.BrandAutoComplete;
import fr.valtavik.casinodrive.domain.product.models.Corners;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.ProductSearchAutoComplete;
import fr.valtavik.casinodrive.presentation.catalog.search.views.ISearchProductView;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.utils.sync.models.GetItemWithIdsTaskParameters;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SYNC_ACTION;
import fr.valtavik.casinodrive.presentation.utils.sync.models.SearchTermTaskParameters;

import java.util.ArrayList;
import java.util.List;

public class SearchProductPresenter extends AddProductToBasketPresenter implements ISearchProductPresenter {

	/**
	 * Assigned only in setView; it stays null before that, so showSearchResults would throw if
	 * called earlier.
	 */
	private ISearchProductView view;
	private AutoCompleteInteractor autoCompleteInteractor;

	public SearchProductPresenter(AutoCompleteInteractor autoCompleteInteractor,
								  SetBasketItemInteractor setBasketItemInteractor,
								  GetContributionsInteractor getContributionsInteractor,
								  UpdateLocalBasketInteractor updateLocalBasketInteractor) {
		super(setBasketItemInteractor, getContributionsInteractor, updateLocalBasketInteractor);
		this.autoCompleteInteractor = autoCompleteInteractor;
	}

	/**
	 * Runs the parent's teardown before unsubscribing; the null check covers a presenter built
	 * with a null interactor.
	 */
	@Override
	public void destroy() {
		super.destroy();
		if (autoCompleteInteractor != null)
			autoCompleteInteractor.unsubscribe();
	}

	@Override
	public void autoComplete(String text) {
		// The search is queued as a sync task, not run on autoCompleteInteractor. startProcessing() follows
		// addTask so the queued task gets processed.
		ITApplication.getApplication().getSyncWorker().addTask(SYNC_ACTION.AUTOCOMPLETE_SEARCH, new SearchTermTaskParameters(text));
		ITApplication.getApplication().getSyncWorker().startProcessing();
	}

	/**
	 * Delegates to the inherited checkVersionIfNeeded each time a check finishes.
	 */
	@Override
	public void onCheckFinished() {
		checkVersionIfNeeded();
	}

	@Override
	public void showSearchResults(ProductSearchAutoComplete data, String query) {
		if (data != null) {
			// Brand texts from every corner are flattened into one list in corner order; for
			// example, corners holding 2 and 1 brands give a 3-item list, and null corners give an
			// empty list.
			List<String> brands = new ArrayList<>();
			if (data.getCorners() != null) {
				for (Corners corners : data.getCorners()) {
					for (BrandAutoComplete brandsAutoComplete : corners.getMarque())
						brands.add(brandsAutoComplete.getText());
				}
			}

			view.showBrands(brands);
			view.showProducts(data.getProducts());
			view.showCategories(data.getCategories());
			// Empty state only when there are no categories, no brands and no products
			view.showEmptyState(!(data.getCategories() != null && data.getCategories().size() != 0 ||
                            brands.size() != 0 ||
                            (data.getProducts() != null && data.getProducts().size() != 0)));

			// The follow-up fetch is queued only for a non-empty product list, with ids in the
			// same order as the products, and processing is started right after queuing.
			if (data.getProducts() != null && data.getProducts().size() > 0) {
				List<String> ids = new ArrayList<>();
				for (Product product : data.getProducts()) {
					ids.add(product.getProductId());
				}
				ITApplication.getApplication().getSyncWorker().addTask(SYNC_ACTION.GET_PRODUCT_FOR_SEARCH, new GetItemWithIdsTaskParameters(ids));
				ITApplication.getApplication().getSyncWorker().startProcessing();
			}

		} else {
			// Null data is shown as empty lists and the empty state, rather than leaving the
			// previous results on screen.
			view.showProducts(new ArrayList<>());
			view.showBrands(new ArrayList<>());
			view.showCategories(new ArrayList<>());
			view.showEmptyState(true);
		}
	}

	/**
	 * Keeps its own typed copy of the reference so search-specific view methods can be called,
	 * while the parent still receives the view for its own use.
	 */
	@Override
	public void setView(ISearchProductView view) {
		super.setView(view);
		this.view = view;
	}
}
