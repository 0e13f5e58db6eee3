/*
 * Builds a domain Cart from a cart entity, mapping the vendor entry group's entries and the cart
 * modifications with new sub-mappers on each call.
 */
package fr.valtavik.casinodrive.data.basket.datamappers;

import fr.valtavik.casinodrive.data.basket.entities.CartEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.Cart;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.basket.models.CartModification;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper class used to transform {@link CartEntity} (in the data layer) to
 * {@link Cart} in the domain layer.
 */
public class CartDataMapper extends BaseDataMapper<CartEntity, Cart> {

    @Override
    public Cart createObject(CartEntity entity) {

        // Cart Entries
        List<CartEntry>    entries   = new ArrayList<>();
        // A missing vendor entry group yields an empty entries list rather than null, so the Cart
        // always receives a list.
        if (entity.getVendorEntryGroup() != null) {
            // A new CartEntryDataMapper is created per call, and it in turn creates its own
            // DeliveryMethodDataMapper.
            entries.addAll(new CartEntryDataMapper().transform( entity.getVendorEntryGroup().getEntries()));
        }

        // Cart modifications
        List<CartModification> modifications = new ArrayList<>();
        // Same rule for modifications: null on the entity becomes an empty list.
        if (entity.getCartModifications() != null) {
            modifications.addAll(new CartModificationDataMapper().transform( entity.getCartModifications()));
        }

        return new Cart(
                entity.getId(),
                entity.getStoreId(),
                entity.getTotalPrice(),
                entries,
                modifications
        );
    }
}
