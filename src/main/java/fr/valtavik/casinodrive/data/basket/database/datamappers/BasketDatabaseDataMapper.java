/*
 * Converts one stored basket row into the domain Basket. createObject reads each persisted column
 * of BasketDatabaseEntity and passes it by position to the Basket constructor. It hands the eager
 * line-item collection to the injected LineItemDatabaseDataMapper, then copies the timestamp
 * separately because the constructor takes none.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import fr.valtavik.casinodrive.data.basket.database.entities.BasketDatabaseEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.Basket;

public class BasketDatabaseDataMapper extends BaseDataMapper<BasketDatabaseEntity, Basket> {

    /**
     * Set once by the constructor and used on every createObject call to convert the basket's line
     * items.
     */
    LineItemDatabaseDataMapper mLineItemDatabaseDataMapper;

    public BasketDatabaseDataMapper(LineItemDatabaseDataMapper mLineItemDatabaseDataMapper) {
        this.mLineItemDatabaseDataMapper = mLineItemDatabaseDataMapper;
    }

    @Override
    public Basket createObject(BasketDatabaseEntity entity) {
        // Argument order must match the Basket constructor exactly; many neighbours share a type
        // (String or float), so a swap still compiles but puts values in the wrong place. The last
        // three arguments are constants, not read from the entity.
        Basket basket = new Basket(
                entity.getBasketId(),
                entity.getValidationChannel(),
                entity.getApplication(),
                entity.getUserId(),
                entity.getStoreId(),
                entity.getWebshopId(),
                entity.getShipCond(),
                entity.getMerchantId(),
                entity.getPaymentMethodId(),
                entity.getProductNumber(),
                entity.getTotalBeforeDiscount(),
                entity.getDiscountAmount(),
                entity.getTotalAfterDiscount(),
                entity.getTotalAmount(),
                entity.getEarnAccountAmount(),
                entity.getBurnAccountAmount(),
                entity.getVoucherId(),
                entity.getVoucherAmount(),
                entity.getDeliveryAddressId(),
                entity.getDeliveryDate(),
                entity.getDeliveryBeginTime(),
                entity.getDeliveryEndTime(),
                entity.getDeliveryChargesAmount(),
                entity.getDeliveryChargesDiscount(),
                mLineItemDatabaseDataMapper.transform(entity.getLineItems()),
                entity.isNotSynced(),
                null,
                "",
                null);

        // dateTime goes through the setter because the constructor has no timestamp slot; without
        // this line the stored time is lost in the domain object.
        basket.setDateTime(entity.getDateTime());

        return basket;
    }
}
