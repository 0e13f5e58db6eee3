/*
 * Holds one vendor entry of the marketplace cart: its product, product id, quantity, line total,
 * stock and delivery methods. The fields are package-visible, and Cart reads product directly when
 * grouping by shop. The longer constructor takes every value as given, while the shorter one
 * derives the total and the stock from the product.
 */
package fr.valtavik.casinodrive.domain.basket.models;

import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;
import fr.valtavik.casinodrive.domain.product.models.Product;

import java.util.List;

public class CartEntry {

    Product product;
    int quantity;
    String productId;
    float totalPrice;
    int inventoryStock;
    List<DeliveryMethod> deliveryMethods;

    public CartEntry(Product product, String productId, int quantity, float totalPrice, List<DeliveryMethod> deliveryMethods, int inventoryStock) {
        this.product = product;
        this.quantity = quantity;
        this.productId = productId;
        this.totalPrice = totalPrice;
        this.deliveryMethods = deliveryMethods;
        this.inventoryStock = inventoryStock;
    }

    public List<DeliveryMethod> getDeliveryMethods() {
        return deliveryMethods;
    }

    public int getInventoryStock() {
        return inventoryStock;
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

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setDeliveryMethods(List<DeliveryMethod> deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public void setInventoryStock(int inventoryStock) {
        this.inventoryStock = inventoryStock;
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

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * The product must be non-null, since its unit price and stock are read. The total is unit
     * price times quantity, so 1.5 and 4 give 6.0, and deliveryMethods stays null.
     */
    public CartEntry(Product product, String productId, int quantity) {
        this.product = product;
        this.quantity = quantity;
        this.productId = productId;
        this.totalPrice = product.getUnitPrice() * quantity;
        this.inventoryStock = product.getInventoryStock();
    }

}
