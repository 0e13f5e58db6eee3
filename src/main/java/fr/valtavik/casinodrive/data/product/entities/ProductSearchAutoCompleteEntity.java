/*
 * Carries an autocomplete search response as three lists: corners, pages and products. Jackson
 * fills these from the Corners, Page and Product keys, and the products reuse the full
 * ProductEntity mapping.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ProductSearchAutoCompleteEntity {

    private List<CornersEntity> corners;
    private List<PageEntity> pages;
    private List<ProductEntity> products;

    @JsonProperty("Corners")
    public List<CornersEntity> getCorners() {
        return corners;
    }

    /**
     * The JSON key is the singular "Page", but it holds a list; the same holds for "Product"
     * below.
     */
    @JsonProperty("Page")
    public List<PageEntity> getPages() {
        return pages;
    }

    @JsonProperty("Product")
    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setCorners(List<CornersEntity> corners) {
        this.corners = corners;
    }

    public void setPages(List<PageEntity> pages) {
        this.pages = pages;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }
}
