/*
 * Builds a CartModification from a stored row and attaches the Product given to the constructor,
 * so every result of one instance shares that Product.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import fr.valtavik.casinodrive.data.basket.database.entities.CartModificationDatabaseEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.CartModification;
import fr.valtavik.casinodrive.domain.product.models.Product;

public class CartModificationDatabaseDataMapper extends BaseDataMapper<CartModificationDatabaseEntity, CartModification> {
    Product product;

    public CartModificationDatabaseDataMapper(Product product) {
        this.product = product;
    }

    @Override
    public CartModification createObject(CartModificationDatabaseEntity entity) {
        // The entity id goes through String.valueOf because CartModification takes its id as text,
        // while the raw productId is passed alongside the shared Product.
        return new CartModification(String.valueOf(entity.getId()),
                entity.getStatus(),
                entity.getQuantity(),
                entity.getQuantityAdded(),
                product,
                entity.getProductId());
    }
}
