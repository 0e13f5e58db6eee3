/*
 * Builds a DeliveryMode from a DeliveryModesEntity by passing its delivery-method list and its
 * cart-entry list to the two injected mappers and copying its id. Both mappers come from the
 * constructor; if either is null, the first createObject call fails with a NullPointerException.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import fr.valtavik.casinodrive.data.basket.datamappers.CartEntryDataMapper;
import fr.valtavik.casinodrive.data.basket.entities.DeliveryModesEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.datamappers.DeliveryMethodDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.DeliveryMode;

public class DeliveryModeDataMapper extends BaseDataMapper<DeliveryModesEntity, DeliveryMode> {

    private CartEntryDataMapper cartEntryDataMapper;
    private DeliveryMethodDataMapper deliveryMethodDataMapper;

    public DeliveryModeDataMapper(CartEntryDataMapper cartEntryDataMapper, DeliveryMethodDataMapper deliveryMethodDataMapper) {
        this.cartEntryDataMapper = cartEntryDataMapper;
        this.deliveryMethodDataMapper = deliveryMethodDataMapper;
    }

    @Override
    public DeliveryMode createObject(DeliveryModesEntity entity) {
        // Argument order is delivery methods, then cart entries, then id, matching the
        // DeliveryMode constructor.
        return new DeliveryMode(
                deliveryMethodDataMapper.transform(entity.getDeliveryMethodEntities()),
                cartEntryDataMapper.transform(entity.getCartEntries()),
                entity.getId());
    }
}
