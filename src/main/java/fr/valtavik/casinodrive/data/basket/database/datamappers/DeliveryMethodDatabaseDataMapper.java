/*
 * Copies the six stored fields of a delivery method into the domain DeliveryMethod. The mapper
 * keeps no state, so one instance can serve any number of calls, and CartEntryDatabaseDataMapper
 * creates a new one for each entry.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.DeliveryMethodDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;

public class DeliveryMethodDatabaseDataMapper extends BaseDataMapper<DeliveryMethodDatabaseEntity, DeliveryMethod> {
    @Override
    public DeliveryMethod createObject(DeliveryMethodDatabaseEntity entity) {
        return new DeliveryMethod(
                entity.getId(),
                entity.getProductId(),
                entity.getMode(),
                entity.getMinDelay(),
                entity.getMaxDelay(),
                entity.getCost());
    }
}
