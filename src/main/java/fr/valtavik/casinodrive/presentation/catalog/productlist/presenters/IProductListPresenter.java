/*
 * Declares what the product list screen asks of its presenter: loading a node, a category or its
 * products, keyword search, paging, applying filters and adding a product to the basket. In
 * ProductListPresenter, the term given to setProductSearch is reused by later paging and
 * non-search filter requests, so it should be set before those calls.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.presenters;

import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Filter;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.IProductListView;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;

import java.util.List;

public interface IProductListPresenter extends IBasePresenter<IProductListView> {

    void loadProducts(String nodeId);

    void addProductToBasket(Product productItem, int currentQuantity, String sectionTagLabel, String categoryTagLabel, boolean keepCurrentWeightQuantity);

    void loadCategory(String categoryId);

    void searchProducts(String keywords);

    void loadNextProducts(Category category, boolean fromCategory);

    void applyFilters(String baseUrl, String url, List<Filter> filters, boolean isSearch, Category productGroup);

    void setProductSearch(String productSearch);

    void loadCategoryProducts(Category category);

}
