/*
 * Converts a stored offer row into a DeliveryMethod domain model by copying id, product id, mode,
 * delay bounds and cost field for field, with no checks or defaults.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.OfferDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;

public class OfferDatabaseDataMapper extends BaseDataMapper<OfferDatabaseEntity, DeliveryMethod> {

    @Override
    public DeliveryMethod createObject(OfferDatabaseEntity object) {
        // Arguments are positional, so their order must follow the DeliveryMethod constructor; a
        // null entity throws NullPointerException here.
        return new DeliveryMethod(object.getId(), object.getProductId(), object.getMode(),
                object.getMinDelay(), object.getMaxDelay(), object.getCost());
    }
}
