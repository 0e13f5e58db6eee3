/*
 * Pairs a list of cart entries, read from the entries key, with the delivery modes offered for
 * them, and derives an id from the first entry's product.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.product.entities.DeliveryMethodEntity;

import java.util.List;

public class DeliveryModesEntity {
    List<CartEntryEntity> cartEntries;
    List<DeliveryMethodEntity> deliveryMethodEntities;

    @JsonProperty("entries")
    public List<CartEntryEntity> getCartEntries() {
        return cartEntries;
    }

    @JsonProperty("deliveryModes")
    public List<DeliveryMethodEntity> getDeliveryMethodEntities() {
        return deliveryMethodEntities;
    }

    /**
     * Returns the product id of the first entry, or null when the list is null or empty. Later
     * entries are ignored, and a first entry with no product throws NullPointerException.
     */
    public String getId() {
        if(cartEntries!=null && !cartEntries.isEmpty())
            return cartEntries.get(0).getProduct().getId();
        else return null;
    }

    public void setCartEntries(List<CartEntryEntity> cartEntries) {
        this.cartEntries = cartEntries;
    }

    public void setDeliveryMethodEntities(List<DeliveryMethodEntity> deliveryMethodEntities) {
        this.deliveryMethodEntities = deliveryMethodEntities;
    }
}
