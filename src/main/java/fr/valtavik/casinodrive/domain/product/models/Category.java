/*
 * Mutable node of the category tree that also carries one page of product listing: products,
 * filters, sorting groups, applied filters, next-page link and total count. Catalog sets level on
 * these nodes, and mergeFrom folds a freshly fetched category into an existing one.
 */
package fr.valtavik.casinodrive.domain.product.models;

import java.util.List;

public class Category {
    private String id;
    private String label;
    private String url;
    private int level;
    private String image;
    private List<Category> children;
    private List<Filter> filters;
    private List<Product> products;
    private String nextPageUrl;
    private int totalProductCount;
    private List<SortingGroup> sortingGroups;
    private boolean loaded;
    private List<AppliedFilters> appliedFilters;
    private String idXiti;

    /**
     * Takes products, sorting groups, filters, next-page url and total count from the given
     * category, replacing rather than appending, so products then holds only the fetched list. Id,
     * label, url, level, image, loaded, applied filters and idXiti stay as they were.
     */
    public void mergeFrom(Category category) {
        this.setProducts(category.getProducts());
        this.setSortingGroups(category.getSortingGroups());
        this.setFilters(category.getFilters());
        this.setNextPageUrl(category.getNextPageUrl());
        this.setTotalProductCount(category.getTotalProductCount());
        // Existing children are kept; the other category's children are taken only when this node
        // has none yet, so a subtree already in place is not replaced.
        if (this.children == null)
            this.setChildren(category.getChildren());
    }

    public List<AppliedFilters> getAppliedFilters() {
        return appliedFilters;
    }

    public List<Category> getChildren() {
        return children;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public List<Product> getProducts() {
        return products;
    }

    public List<SortingGroup> getSortingGroups() {
        return sortingGroups;
    }

    public int getTotalProductCount() {
        return totalProductCount;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    /**
     * True once the products list holds at least the total count. For example, 20 products with a
     * total of 20 gives true and 19 gives false; a null list gives false even when the total is 0.
     */
    public boolean isFullyLoaded() {
        return this.products != null && this.products.size() >= this.getTotalProductCount();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAppliedFilters(List<AppliedFilters> appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public void setChildren(List<Category> children) {
        this.children = children;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setSortingGroups(List<SortingGroup> sortingGroups) {
        this.sortingGroups = sortingGroups;
    }

    public void setTotalProductCount(int totalProductCount) {
        this.totalProductCount = totalProductCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIdXiti(String idXiti) {
        this.idXiti = idXiti;
    }

    public String getIdXiti() {
        return this.idXiti;
    }
}
