/*
 * Describes one cart line as read from JSON: the product with its stock, the base and total
 * prices, the quantity and the delivery methods offered for it. All of these are plain fields
 * behind annotated getters.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.product.entities.DeliveryMethodEntity;

import java.util.List;

public class CartEntryEntity {
    /**
     * basePrice, quantity and totalPrice are primitives, so keys absent from the JSON leave them
     * at 0. No relation between them is computed here; each is stored as received.
     */
    float                    basePrice;
    List<DeliveryMethodEntity> deliveryMethods;
    CartProductEntity        product;
    int                      quantity;
    float                    totalPrice;

    @JsonProperty("basePrice")
    public float getBasePrice() {
        return basePrice;
    }

    @JsonProperty("deliveryMethods")
    public List<DeliveryMethodEntity> getDeliveryMethods() {
        return deliveryMethods;
    }

    @JsonProperty("product")
    public CartProductEntity getProduct() {
        return product;
    }

    @JsonProperty("quantity")
    public int getQuantity() {
        return quantity;
    }

    @JsonProperty("totalPrice")
    public float getTotalPrice() {
        return totalPrice;
    }

    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

    public void setDeliveryMethods(List<DeliveryMethodEntity> deliveryMethods) {
        this.deliveryMethods = deliveryMethods;
    }

    public void setProduct(CartProductEntity product) {
        this.product = product;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }
}
