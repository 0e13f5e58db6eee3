/*
 * Mutable holder for a list of products found by a search; the getter returns the stored list
 * itself.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.models;

import fr.valtavik.casinodrive.domain.product.models.Product;

import java.util.List;

public class EventProductSearch {
    private List<Product> products;

    public EventProductSearch(List<Product> products){
        this.products = products;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Despite its singular name, this replaces the whole stored list.
     */
    public void setProduct(List<Product> products) {
        this.products = products;
    }
}
