/*
 * Converts a delivery method entity into a DeliveryMethod by passing its values straight to the
 * constructor.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.DeliveryMethodEntity;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;

public class DeliveryMethodDataMapper extends BaseDataMapper<DeliveryMethodEntity, DeliveryMethod> {

    public DeliveryMethodDataMapper() {
    }

    @Override
    public DeliveryMethod createObject(DeliveryMethodEntity deliveryMethodEntity) {
        // The arguments are positional: id, product id, mode, min delay, max delay and cost. Their
        // order must follow the DeliveryMethod constructor, and no null checks are made.
        return new DeliveryMethod(deliveryMethodEntity.getId(), deliveryMethodEntity.getProductId(), deliveryMethodEntity.getMode(),
                deliveryMethodEntity.getMinDelay(), deliveryMethodEntity.getMaxDelay(), deliveryMethodEntity.getCost());
    }
}
