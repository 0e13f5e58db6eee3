/*
 * Records one change reported for a cart: the affected entry, the quantity and quantityAdded
 * counts, and a status string. All are stored as received, with no checks between them.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CartModificationsEntity {
    CartEntryEntity entry;
    /**
     * Both counts are primitive int, so a missing key reads as 0 and cannot be told apart from an
     * explicit zero.
     */
    int             quantity;
    int             quantityAdded;
    String          status;

    @JsonProperty("entry")
    public CartEntryEntity getEntry() {
        return entry;
    }

    @JsonProperty("quantity")
    public int getQuantity() {
        return quantity;
    }

    @JsonProperty("quantityAdded")
    public int getQuantityAdded() {
        return quantityAdded;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    public void setEntry(CartEntryEntity entry) {
        this.entry = entry;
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
