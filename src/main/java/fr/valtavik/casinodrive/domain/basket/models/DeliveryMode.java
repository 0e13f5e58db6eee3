/*
 * Pairs a list of delivery methods with a list of cart entries under one id, with no logic of its
 * own. The lists are stored and returned as the same references, so changes made through the
 * constructor's arguments or a getter's result show in this object.
 */
package fr.valtavik.casinodrive.domain.basket.models;

import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;

import java.util.List;

public class DeliveryMode {
    List<DeliveryMethod> deliveryMethodEntities;
    List<CartEntry> cartEntries;
    String id;

    public DeliveryMode(List<DeliveryMethod> deliveryMethodEntities, List<CartEntry> cartEntries, String id) {
        this.deliveryMethodEntities = deliveryMethodEntities;
        this.cartEntries = cartEntries;
        this.id = id;
    }

    public List<CartEntry> getCartEntries() {
        return cartEntries;
    }

    public List<DeliveryMethod> getDeliveryMethodEntities() {
        return deliveryMethodEntities;
    }

    public String getId() {
        return id;
    }

    public void setCartEntries(List<CartEntry> cartEntries) {
        this.cartEntries = cartEntries;
    }

    public void setDeliveryMethodEntities(List<DeliveryMethod> deliveryMethodEntities) {
        this.deliveryMethodEntities = deliveryMethodEntities;
    }

    public void setId(String id) {
        this.id = id;
    }

}
