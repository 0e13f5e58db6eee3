/*
 * Holds a cart as Jackson reads it: its id, store and total price, the modifications reported for
 * it, and the group of vendor entries. Each nested type is mapped by the key named on its getter.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CartEntity {
    List<CartModificationsEntity> cartModifications;
    String  id;
    String  storeId;
    /**
     * Primitive float, so a missing totalPrice key reads as 0 instead of null.
     */
    float   totalPrice;
    CartEntryGroupEntity vendorEntryGroup;

    @JsonProperty("cartModifications")
    public List<CartModificationsEntity> getCartModifications() {
        return cartModifications;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("storeId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("totalPrice")
    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * The JSON key vendorOrderEntryGroup differs from the field and getter names, so a renamed
     * getter must keep this annotation.
     */
    @JsonProperty("vendorOrderEntryGroup")
    public CartEntryGroupEntity getVendorEntryGroup() {
        return vendorEntryGroup;
    }

    public void setCartModifications(List<CartModificationsEntity> cartModifications) {
        this.cartModifications = cartModifications;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVendorEntryGroup(CartEntryGroupEntity vendorEntryGroup) {
        this.vendorEntryGroup = vendorEntryGroup;
    }
}
