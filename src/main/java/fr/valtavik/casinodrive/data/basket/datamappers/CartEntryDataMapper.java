/*
 * Maps a cart entry entity to a domain CartEntry, taking the product id and inventory stock from
 * the nested product and converting delivery methods with its own DeliveryMethodDataMapper.
 */
package fr.valtavik.casinodrive.data.basket.datamappers;

import fr.valtavik.casinodrive.data.basket.entities.CartEntryEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.DeliveryMethodDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;

/**
 * Mapper class used to transform {@link CartEntryEntity} (in the data layer) to
 * {@link CartEntry} in the domain layer.
 */
public class CartEntryDataMapper extends BaseDataMapper<CartEntryEntity, CartEntry> {

    DeliveryMethodDataMapper mDeliveryMethodDataMapper = null;

    /**
     * Creates the delivery-method mapper here so that createObject can use it without a null
     * check.
     */
    public CartEntryDataMapper() {
        mDeliveryMethodDataMapper = new DeliveryMethodDataMapper();
    }

    @Override
    public CartEntry createObject(CartEntryEntity entity) {
        // The first argument is always null, and getProduct() must be non-null or this throws
        // NullPointerException.
        return new CartEntry(
            null,
            entity.getProduct().getId(),
            entity.getQuantity(),
            entity.getTotalPrice(),
            mDeliveryMethodDataMapper.transform(entity.getDeliveryMethods()),
            entity.getProduct().getInventoryStock()
        );
    }
}
