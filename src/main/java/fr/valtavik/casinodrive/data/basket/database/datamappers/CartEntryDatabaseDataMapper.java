/*
 * Builds a CartEntry from a stored cart entry and attaches the Product given to the constructor
 * instead of loading one, so every entry mapped by one instance gets that same Product whatever
 * productId the row holds.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import fr.valtavik.casinodrive.data.basket.database.entities.CartEntryDatabaseEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.CartEntry;
import fr.valtavik.casinodrive.domain.product.models.Product;

public class CartEntryDatabaseDataMapper extends BaseDataMapper<CartEntryDatabaseEntity, CartEntry> {

    private Product product;

    public CartEntryDatabaseDataMapper(Product product) {
        this.product = product;
    }

    @Override
    public CartEntry createObject(CartEntryDatabaseEntity entity) {
        // A new DeliveryMethodDatabaseDataMapper is created on each call; it holds no state, so
        // this only costs an allocation.
        return new CartEntry(product,
                entity.getProductId(),
                entity.getQuantity(),
                entity.getTotalPrice(),
                new DeliveryMethodDatabaseDataMapper().transform(entity.getDeliveryMethod()),
                entity.getInventoryStock());
    }
}
