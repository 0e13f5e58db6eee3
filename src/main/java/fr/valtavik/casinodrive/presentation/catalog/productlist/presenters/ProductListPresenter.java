/*
 * Drives the product list screen. Most public methods read the selected store from
 * PreferencesHelper, configure one interactor and run it with a private subscriber, which shows
 * progress, passes the resulting Category to IProductListView or shows an error string. Shared
 * fields link the calls: productSearch is set from outside, nextPageUrl is written by search,
 * filter and page results and read by search-style paging, and loadedCategoryIds records
 * categories already shown. setView must come before any request, because the subscribers call
 * view without a null check.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.presenters;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.common.entities.DataState;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryNextProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCategoryProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.SearchFilterProductsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.SearchProductsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Filter;
import fr.valtavik.casinodrive.domain.product.models.FilterValue;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.IProductListView;
import fr.valtavik.casinodrive.presentation.common.presenters.AddProductToBasketPresenter;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends AddProductToBasketPresenter implements IProductListPresenter {

    private GetProductsInteractor productsInteractor;
    private GetCategoryProductsInteractor categoryProductsInteractor;
    private GetCategoryNextProductsInteractor categoryNextProductsInteractor;
    private SearchProductsInteractor searchProductsInteractor;
    private GetCatalogInteractor catalogInteractor;
    private GetCategoryInteractor categoryInteractor;
    private SearchFilterProductsInteractor searchFilterProductsInteractor;
    /**
     * The same object also goes to the superclass in setView; this typed copy serves the list
     * callbacks.
     */
    private IProductListView view;

    /**
     * Grows by one id on each category products result, with no duplicate check, and is only read
     * by loadCategoryProducts.
     */
    private ArrayList<String> loadedCategoryIds = new ArrayList<>();
    /**
     * Empty until setProductSearch is called; passed to the filter interactor by loadNextProducts
     * and applyFilters.
     */
    private String productSearch = "";
    /**
     * Replaced by SearchSubscriber, FilterSubscriber and NextPageSubscriber results, and read only
     * in the non-category branch of loadNextProducts.
     */
    private String nextPageUrl = "";

    public ProductListPresenter(GetProductsInteractor productsInteractor,
                                SearchProductsInteractor searchProductsInteractor,
                                SetBasketItemInteractor setBasketItemInteractor,
                                GetCatalogInteractor catalogInteractor,
                                GetCategoryInteractor categoryInteractor,
                                GetContributionsInteractor getContributionsInteractor,
                                GetCategoryProductsInteractor categoryProductsInteractor,
                                GetCategoryNextProductsInteractor categoryNextProductsInteractor,
                                SearchFilterProductsInteractor searchFilterProductsInteractor,
                                UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        super(setBasketItemInteractor, getContributionsInteractor, updateLocalBasketInteractor);
        this.productsInteractor = productsInteractor;
        this.categoryProductsInteractor = categoryProductsInteractor;
        this.categoryNextProductsInteractor = categoryNextProductsInteractor;
        this.searchProductsInteractor = searchProductsInteractor;
        this.catalogInteractor = catalogInteractor;
        this.categoryInteractor = categoryInteractor;
        this.searchFilterProductsInteractor = searchFilterProductsInteractor;
    }

    @Override
    public void loadProducts(String nodeId) {
        StoreEntity currentStore = PreferencesHelper.getStoreSelected();

        // With no selected store no request is made and the view gets no callback at all, not even
        // an error.
        if (null != currentStore) {
            productsInteractor.setParameters(currentStore.getFatherStoreId(), currentStore.getShipCond().getKey(), nodeId);
            productsInteractor.execute(new ProductsLoadSubscriber());
        }
    }

    @Override
    public void addProductToBasket(Product productItem, int currentQuantity, String sectionTagLabel, String categoryTagLabel, boolean keepCurrentWeightQuantity) {
        // keepCurrentWeightQuantity goes both to the tracked add and to the subscriber's
        // constructor.
        super.addProductWithTracking(productItem, currentQuantity, sectionTagLabel, categoryTagLabel, keepCurrentWeightQuantity, new AddToBasketSubscriber(keepCurrentWeightQuantity));
    }

    @Override
    public void destroy() {
        // Every interactor is then unsubscribed so that no subscriber calls the view after the
        // screen is gone; the null checks cover interactors passed in as null.
        super.destroy();

        if (null != productsInteractor) {
            productsInteractor.unsubscribe();
        }
        if (null != searchProductsInteractor) {
            searchProductsInteractor.unsubscribe();
        }
        if (null != catalogInteractor) {
            catalogInteractor.unsubscribe();
        }
        if (null != categoryInteractor) {
            categoryInteractor.unsubscribe();
        }
        if (null != categoryNextProductsInteractor) {
            categoryNextProductsInteractor.unsubscribe();
        }
        if (null != categoryProductsInteractor) {
            categoryProductsInteractor.unsubscribe();
        }
        if (null != searchFilterProductsInteractor) {
            searchFilterProductsInteractor.unsubscribe();
        }
    }

    @Override
    public void loadCategory(String categoryId) {
        // No store check is made here. On success CategorySelectSubscriber chains into
        // loadCategoryProducts, which does check the store.
        categoryInteractor.setCategoryId(categoryId, true);
        categoryInteractor.execute(new CategorySelectSubscriber());
    }

    @Override
    public void searchProducts(String keywords) {
        // The search tracking fields are reset to page 1 before the store check, so they change
        // even when no request is sent.
        ZentaTixUtils.searchKeywords = keywords;
        ZentaTixUtils.searchPageNumber = 1;

        final StoreEntity currentStore = PreferencesHelper.getStoreSelected();

        if (null != currentStore) {
            searchProductsInteractor.setSearchParams(currentStore.getFatherStoreId(), keywords, null, null, currentStore.getShipCond().getKey());
            searchProductsInteractor.execute(new SearchSubscriber(false, keywords));
        }
    }

    /**
     * When the check finishes, runs checkVersionIfNeeded, inherited from the superclass.
     */
    @Override
    public void onCheckFinished() {
        checkVersionIfNeeded();
    }

    @Override
    public void loadNextProducts(Category currentCategory, boolean fromCategory) {
        StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        if (null != storeSelected) {
            if (fromCategory) {
                categoryNextProductsInteractor.configure(storeSelected.getFatherStoreId(), storeSelected.getShipCond().getKey(), currentCategory.getNextPageUrl(), currentCategory);
                categoryNextProductsInteractor.execute(new NextPageProductsSubscriber());
            } else {
                searchFilterProductsInteractor.setFilters(storeSelected.getFatherStoreId(), productSearch, null, null, nextPageUrl);
                searchFilterProductsInteractor.execute(new NextPageSubscriber(currentCategory, false));
            }
        }
    }

    @Override
    public void applyFilters(String baseUrl, String url, List<Filter> filters, boolean isSearch, Category productGroup) {
        // The request starts from url or from baseUrl, chosen by StringUtils.isEmpty(url).
        StringBuilder currentUrlToLoad = new StringBuilder();
        List<String> filterPartialUrls = new ArrayList<>();
        if (!StringUtils.isEmpty(url)) {
            currentUrlToLoad.append(url);
        } else {
            currentUrlToLoad.append(baseUrl);
        }
        StringBuilder filtersAppliedLabel = new StringBuilder();
        String partialUrl = "";
        // Example: url empty, baseUrl "b", isSearch false, and selected values with partial URLs
        // "x" then "y" give "b?x&y" and the label "F1 : V1 | F2 : V2". With isSearch true no
        // separators are added, giving "bxy".
        for (Filter filter : filters) {
            if (filter.getFilterValues() != null) {
                for (FilterValue filterValue : filter.getFilterValues()) {
                    if (filterValue.isSelected()) {
                        // After the loop partialUrl holds the getUrl() of the last selected value
                        // in any filter, and stays empty if none is selected.
                        partialUrl = filterValue.getUrl();
                        if (!isSearch) {
                            // If url or baseUrl already contains '?', even the first filter joins
                            // with '&'.
                            if (!currentUrlToLoad.toString().contains("?")) {
                                currentUrlToLoad.append("?");
                            } else {
                                currentUrlToLoad.append("&");
                            }
                        }
                        currentUrlToLoad.append(filterValue.getPartialUrl());
                        filterPartialUrls.add(filterValue.getPartialUrl());

                        // The separator goes only between entries, never before the first.
                        if (StringUtils.isNotEmpty(filtersAppliedLabel.toString())) {
                            filtersAppliedLabel.append(" | ");
                        }
                        filtersAppliedLabel.append(filter.getLabel() + " : " + filterValue.getLabel());
                    }
                }
            }
        }

        // Uses the same StringUtils.isNotEmpty check as the separator above.
        if (StringUtils.isNotEmpty(filtersAppliedLabel.toString())) {
            // Tracked only when at least one value is selected; the request below is sent either
            // way.
            ZentaTixUtils.trackEvent("Filters", filtersAppliedLabel.toString(), "Apply");
        }

        final StoreEntity currentStore = PreferencesHelper.getStoreSelected();
        if (null != currentStore) {
            // The search branch sends the assembled URL through productsInteractor, and its true
            // flag stops ProductCountSubscriber from recording the count. The other branch sends
            // productSearch, the last selected value's URL and the original url, without the
            // assembled URL.
            if (isSearch) {
                productsInteractor.setParameters(currentStore.getFatherStoreId(), currentStore.getShipCond().getKey(), currentUrlToLoad.toString());
                productsInteractor.execute(new FilterSubscriber(filtersAppliedLabel.toString(), true));
            } else {
                searchFilterProductsInteractor.setFilters(currentStore.getFatherStoreId(), productSearch, partialUrl, url, null);
                searchFilterProductsInteractor.execute(new FilterSubscriber(filtersAppliedLabel.toString(), false));
            }
        }
    }

    @Override
    public void setProductSearch(String productSearch) {
        this.productSearch = productSearch;
    }

    @Override
    public void loadCategoryProducts(Category category) {
        StoreEntity storeSelected = PreferencesHelper.getStoreSelected();
        if (null != storeSelected) {
            boolean alreadyLoaded = false;

            // A linear scan; the last configure argument below is true only for a category id not
            // yet in loadedCategoryIds.
            for (String categoryId : loadedCategoryIds) {
                if (categoryId.equals(category.getId())) {
                    alreadyLoaded = true;
                    break;
                }
            }

            categoryProductsInteractor.configure(storeSelected.getFatherStoreId(), storeSelected.getShipCond().getKey(), category.getUrl(), category, !alreadyLoaded);
            categoryProductsInteractor.execute(new CategoryProductsSubscriber());
        }
    }

    @Override
    public void setView(IProductListView view) {
        super.setView(view);
        this.view = view;
    }

    /**
     * Handles loadProducts. A null result or any error shows the not-found message and closes the
     * screen, so a failed load never leaves an empty list open.
     */
    private class ProductsLoadSubscriber extends DefaultSubscriber<Category> {

        @Override
        public void onNext(Category productGroup) {
            super.onNext(productGroup);
            view.hideProgress();

            if (null != productGroup) {
                view.showCategory(productGroup);

            } else {
                view.showError(R.string.product_list_not_found);
                view.close();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.hideProgress();
            view.showError(R.string.product_list_not_found);
            view.close();
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    private class CategoryProductsSubscriber extends DefaultSubscriber<DataState<Category>> {

        @Override
        public void onNext(final DataState<Category> data) {
            Category category = data.getData();
            view.hideProgress();
            // Recorded before showing, so the next loadCategoryProducts for this id passes false
            // as the last configure argument.
            loadedCategoryIds.add(category.getId());
            view.showCategory(category);
            data.doOnState(new DataState.OnStateListener<Category>() {
                @Override
                public void onSuccess(Category result) {
                }

                @Override
                public void onError(Category result, Throwable throwable) {
                    view.showError(R.string.product_list_load_section_service_error);
                }
            });
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.hideProgress();
            view.showError(R.string.product_list_load_section_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Adds a search or filter page to the category already on screen. The new products are
     * appended to oldCategory's list in place and that same object is shown again, so the view
     * gets the whole accumulated list.
     */
    private class NextPageSubscriber extends ProductCountSubscriber {

        Category oldCategory;

        public NextPageSubscriber(Category currentCategory, boolean createNewCategory) {
            super(createNewCategory);
            this.oldCategory = currentCategory;
        }

        @Override
        public void onNext(Category newCategory) {
            // Built with false by loadNextProducts, so the superclass copies the total count from
            // each page into the tracking field.
            super.onNext(newCategory);

            if (null != newCategory) {
                oldCategory.getProducts().addAll(newCategory.getProducts());
                view.showCategory(oldCategory);

                // The next URL of the new page is dereferenced, so a null value throws here; an
                // equal value leaves nextPageUrl unchanged.
                if (!newCategory.getNextPageUrl().equals(nextPageUrl)) {
                    nextPageUrl = newCategory.getNextPageUrl();
                }
            } else {
                view.showError(R.string.product_list_next_page_service_error);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.showError(R.string.product_list_next_page_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }

    /**
     * Base class for the search, filter and next-page subscribers. For each non-null result with a
     * product list, it copies the total count into ZentaTixUtils.searchResultsNumber, but only
     * when createNew is false. A subclass whose onNext does not call super skips this step.
     */
    private class ProductCountSubscriber extends DefaultSubscriber<Category> {

        boolean createNew;

        public ProductCountSubscriber(boolean createNewCategory) {
            createNew = createNewCategory;
        }

        @Override
        public void onNext(Category newProductGroup) {
            super.onNext(newProductGroup);

            if (null != newProductGroup && null != newProductGroup.getProducts() && !createNew) {
                ZentaTixUtils.searchResultsNumber = newProductGroup.getTotalProductCount();
            }
        }
    }

    /**
     * Its onNext does not call super, so the count step of ProductCountSubscriber does not run;
     * the total count for search results is sent only in the tracked event.
     */
    private class SearchSubscriber extends ProductCountSubscriber {

        private String searchTerm;

        public SearchSubscriber(boolean createNewCategory, String keywords) {
            super(createNewCategory);
            searchTerm = keywords;
        }

        @Override
        public void onNext(Category searchResult) {
            if (null != searchResult) {
                ZentaTixUtils.trackEvent("Internal_Search", searchTerm, String.valueOf(searchResult.getTotalProductCount()));
                // Stores the first page's next URL, so loadNextProducts with fromCategory false
                // continues this search.
                nextPageUrl = searchResult.getNextPageUrl();
            }
            view.hideProgress();
            // showCategory is called even with a null result; no error message is shown in that
            // case.
            view.showCategory(searchResult);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Handles category paging. When present, the data is shown as returned, not merged as in
     * NextPageSubscriber. An error state and a stream error both end in handleNextPageError, so
     * null data in an error state shows the message twice. Progress is never shown or hidden here.
     */
    private class NextPageProductsSubscriber extends DefaultSubscriber<DataState<Category>> {

        @Override
        public void onNext(final DataState<Category> newDataCategory) {
            Category newCategory = newDataCategory.getData();
            if (null != newCategory) {
                view.showCategory(newCategory);
            } else {
                view.showError(R.string.product_list_next_page_service_error);
            }
            newDataCategory.doOnState(new DataState.OnStateListener<Category>() {
                @Override
                public void onSuccess(Category result) {
                }

                @Override
                public void onError(Category result, Throwable throwable) {
                    handleNextPageError(throwable);
                }
            });
        }

        @Override
        public void onError(Throwable throwable) {
            handleNextPageError(throwable);
        }

        /**
         * super here is DefaultSubscriber.onError, so its handling runs for both the DataState
         * error and the stream error.
         */
        private void handleNextPageError(Throwable throwable) {
            super.onError(throwable);
            view.showError(R.string.product_list_next_page_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();
        }
    }

    /**
     * On a non-null result it stores the next-page URL for later paging and records filterSummary
     * in ZentaTixUtils.searchFilters; a null result or an error leaves both unchanged.
     */
    private class FilterSubscriber extends ProductCountSubscriber {
        String filterSummary;

        public FilterSubscriber(String summary, boolean createNewCategory) {
            super(createNewCategory);
            filterSummary = summary;
        }

        @Override
        public void onNext(Category result) {
            super.onNext(result);
            view.hideProgress();
            if (null != result) {
                nextPageUrl = result.getNextPageUrl();
                ZentaTixUtils.searchFilters = filterSummary;
                view.showCategory(result);
            } else {
                view.showError(R.string.product_list_filters_service_error);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.hideProgress();
            view.showError(R.string.product_list_filters_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * On success it makes the category the product-list category in CatalogHomeSingleton and sets
     * the current category entry there to null. It then loads the category's products, and
     * CategoryProductsSubscriber shows progress again right after it is hidden here.
     */
    private class CategorySelectSubscriber extends DefaultSubscriber<Category> {

        @Override
        public void onNext(Category newCategory) {
            super.onNext(newCategory);
            view.hideProgress();
            if (null != newCategory) {
                CatalogHomeSingleton.getInstance().setCategoryForProductList(newCategory);
                CatalogHomeSingleton.getInstance().setCurrentCategoryForProductList(null);

                loadCategoryProducts(newCategory);
            } else {
                view.showError(R.string.product_list_load_section_service_error);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            view.hideProgress();
            view.showError(R.string.product_list_load_section_service_error);
        }

        @Override
        public void onStart() {
            super.onStart();
            view.showProgress();
        }
    }

    /**
     * Adds no behaviour to DefaultSetBasketItemSubscriber. The dynamicsClicked flag receives the
     * keepCurrentWeightQuantity value from addProductToBasket.
     */
    private class AddToBasketSubscriber extends DefaultSetBasketItemSubscriber {

        public AddToBasketSubscriber(boolean dynamicsClicked) {
            super(dynamicsClicked);
        }

        @Override
        public void onNext(BasketAndCart result) {
            super.onNext(result);
        }
    }

}
