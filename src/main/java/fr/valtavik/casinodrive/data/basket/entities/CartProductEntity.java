/*
 * Identifies the product of a cart entry by id and carries its inventoryStock. The stock reads as
 * 0 when the key is missing, because the field is a primitive int.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CartProductEntity {
    String id;
    int    inventoryStock;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("inventoryStock")
    public int getInventoryStock() {
        return inventoryStock;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryStock(int inventoryStock) {
        this.inventoryStock = inventoryStock;
    }
}
