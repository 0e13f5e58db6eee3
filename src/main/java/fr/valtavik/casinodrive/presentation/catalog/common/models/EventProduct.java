/*
 * Mutable holder for one Product, passed as a single object; the constructor sets it and the
 * setter replaces it.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.models;

import fr.valtavik.casinodrive.domain.product.models.Product;

public class EventProduct {

    private Product product;

    public EventProduct(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
