package fr.valtavik.casinodrive.data.basket.datamappers;

import fr.valtavik.casinodrive.data.basket.entities.CartModificationsEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.CartModification;

/**
 * Mapper class used to transform {@link CartModificationsEntity} (in the data layer) to
 * {@link CartModification} in the domain layer.
 */
public class CartModificationDataMapper extends BaseDataMapper<CartModificationsEntity, CartModification> {

    /**
     * The first argument is always the empty string and the fifth is always null. The product id
     * is read through the entry, so both the entry and its product must be non-null.
     */
    @Override
    public CartModification createObject(CartModificationsEntity entity) {
        return new CartModification(
            "",
            entity.getStatus(),
            entity.getQuantity(),
            entity.getQuantityAdded(),
            null,
            entity.getEntry().getProduct().getId()
        );
    }
}
