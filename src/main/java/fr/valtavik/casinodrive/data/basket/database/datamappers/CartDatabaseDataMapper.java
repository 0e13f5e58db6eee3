/*
 * Builds a domain Cart from a stored cart row. Only id, storeId and totalPrice come from the
 * entity; the entries and modifications come from this mapper's own fields, set by the constructor
 * or the setters. Those fields must be set for the right cart before transform runs, and every
 * Cart built between setter calls receives the same two list references.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import fr.valtavik.casinodrive.data.basket.database.entities.CartDatabaseEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.CartModification;

import java.util.List;

public class CartDatabaseDataMapper extends BaseDataMapper<CartDatabaseEntity, Cart> {

    List<CartEntry> vendorEntries;
    List<CartModification> cartModifications;

    public CartDatabaseDataMapper(List<CartEntry> vendorEntries, List<CartModification> cartModifications) {
        this.vendorEntries = vendorEntries;
        this.cartModifications = cartModifications;
    }

    public void setCartModifications(List<CartModification> cartModifications) {
        this.cartModifications = cartModifications;
    }

    public void setVendorEntries(List<CartEntry> vendorEntries) {
        this.vendorEntries = vendorEntries;
    }

    @Override
    public Cart createObject(CartDatabaseEntity entity) {
        return new Cart(
                entity.getId(),
                entity.getStoreId(),
                entity.getTotalPrice(),
                vendorEntries,
                cartModifications);
    }

}
