/*
 * Wraps the list of cart entries found under the entries key; CartEntity uses it for a cart's
 * vendor entry group.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CartEntryGroupEntity {
    List<CartEntryEntity> entries;

    @JsonProperty("entries")
    public List<CartEntryEntity> getEntries() {
        return entries;
    }

    public void setEntries(List<CartEntryEntity> entries) {
        this.entries = entries;
    }
}
