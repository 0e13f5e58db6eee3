/*
 * Holds one modification reported for a marketplace cart: its id, a status string, two quantities,
 * and the product with its id. It carries no logic and does not interpret the status.
 * BasketAndCart only checks whether a cart's list of these is non-empty. Every field has a setter,
 * and the constructor takes them all in declaration order.
 */
package fr.valtavik.casinodrive.domain.basket.models;

import fr.valtavik.casinodrive.domain.product.models.Product;

public class CartModification {
    String id;
    String status;
    int quantity;
    int quantityAdded;
    Product product;
    String productId;

    public CartModification(String id, String status, int quantity, int quantityAdded, Product product, String productId) {
        this.id = id;
        this.status = status;
        this.quantity = quantity;
        this.quantityAdded = quantityAdded;
        this.product = product;
        this.productId = productId;
    }

    public String getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityAdded() {
        return quantityAdded;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setQuantityAdded(int quantityAdded) {
        this.quantityAdded = quantityAdded;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
