/*
 * Builds the JSON body sent when putting an entry into a cart: an offer id written under "id", a
 * quantity and a type.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PutCartEntryBodyEntity {

    /**
     * Stored as offerId but exposed only through getId and setId, so it is serialized as "id".
     */
    private String offerId;
    private int quantity;
    private String type;

    /**
     * The only constructor, so every body is created with all three values at once.
     */
    public PutCartEntryBodyEntity(String offerId, int quantity, String type) {
        this.offerId = offerId;
        this.quantity = quantity;
        this.type = type;
    }

    @JsonProperty("id")
    public String getId() {
        return offerId;
    }

    @JsonProperty("quantity")
    public int getQuantity() {
        return quantity;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.offerId = id;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setType(String type) {
        this.type = type;
    }
}
