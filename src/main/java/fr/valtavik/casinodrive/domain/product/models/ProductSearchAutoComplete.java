/*
 * Collects the four result lists of an autocomplete search: corners, categories, pages and
 * products. No constructor sets them, so each list stays null until its setter runs; callers have
 * to handle null as well as empty.
 */
package fr.valtavik.casinodrive.domain.product.models;

import java.util.List;

public class ProductSearchAutoComplete {
    private List<Corners> corners;
    private List<Category> categories;
    private List<Page> pages;
    private List<Product> products;

    public List<Category> getCategories() {
        return categories;
    }

    public List<Corners> getCorners() {
        return corners;
    }

    public List<Page> getPages() {
        return pages;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCorners(List<Corners> corners) {
        this.corners = corners;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
