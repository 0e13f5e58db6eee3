/*
 * Merges a newly loaded page of category products into the category given at construction. Held
 * products come first and the new page follows, while filters, next-page URL and total count come
 * from the loaded page.
 */
package fr.valtavik.casinodrive.data.product.repositories;

import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.models.SortingGroup;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class CategoryProductsMerger implements Func1<Category, Category> {
    public final Category mainCategory;

    public CategoryProductsMerger(Category mainCategory) {
        this.mainCategory = mainCategory;
    }

    @Override
    public Category call(Category networkCategory) {

        List<Product> products = new ArrayList<>();

        if (mainCategory != null && mainCategory.getProducts() != null) {
            products.addAll(mainCategory.getProducts());
        }

        // ArrayList.addAll throws NullPointerException if the loaded category has no product list.
        products.addAll(networkCategory.getProducts());

        if (mainCategory != null) {
            mainCategory.setProducts(products);
            mainCategory.setFilters(networkCategory.getFilters());

            List<SortingGroup> sortingGroups = mainCategory.getSortingGroups();
            // Sorting groups are copied only while the held category has none, so the first
            // non-empty set is kept across pages.
            if (sortingGroups == null || sortingGroups.isEmpty()) {
                mainCategory.setSortingGroups(networkCategory.getSortingGroups());
            }

            mainCategory.setNextPageUrl(networkCategory.getNextPageUrl());
            mainCategory.setTotalProductCount(networkCategory.getTotalProductCount());
            mainCategory.setLoaded(true);
        }


        // With a null held category the merged list is dropped and null is emitted.
        return mainCategory;

    }
}
