/*
 * Converts a data-layer basket entity into a domain Basket, handing its line items to an injected
 * LineItemDataMapper. Nullable numeric fields of the entity are unwrapped to primitives, with null
 * turning into 0 or 0.0F, so the domain object never receives a null count or amount. The only
 * state is the line-item mapper given at construction.
 */
package fr.valtavik.casinodrive.data.basket.datamappers;

import fr.valtavik.casinodrive.data.basket.entities.BasketEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.Basket;

/**
 * Mapper class used to transform {@link BasketEntity} (in the data layer) to
 * {@link Basket} in the domain layer.
 */
public class BasketDataMapper extends BaseDataMapper<BasketEntity, Basket> {

    /**
     * Set once in the constructor and used for every basket's line item list, so it must be
     * non-null before createObject is called.
     */
    private LineItemDataMapper mLineItemDataMapper;

    /**
     * Constructor.
     */
    public BasketDataMapper(LineItemDataMapper lineItemDataMapper) {
        mLineItemDataMapper = lineItemDataMapper;
    }

    @Override
    public Basket createObject(BasketEntity entity) {
        // Arguments are positional and must stay in the Basket constructor's order. For example, a
        // null productNumber becomes 0 and a null totalAmount becomes 0.0F, while non-numeric
        // fields such as voucherId or deliveryDate pass through as they are, null included. The
        // literal false fills the same flag slot for every mapped basket, whatever the entity
        // holds.
        return new Basket(
                entity.getBasketId(),
                entity.getValidationChannel(),
                entity.getApplication(),
                entity.getUserId(),
                entity.getStoreId(),
                entity.getWebshopId(),
                entity.getShipCond(),
                entity.getMerchantId(),
                entity.getPaymentMethodId(),
                entity.getProductNumber() != null ? entity.getProductNumber().intValue() : 0,
                entity.getTotalBeforeDiscount() != null ? entity.getTotalBeforeDiscount().floatValue() : 0.0F,
                entity.getDiscountAmount() != null ? entity.getDiscountAmount().floatValue() : 0.0F,
                entity.getTotalAfterDiscount() != null ? entity.getTotalAfterDiscount().floatValue() : 0.0F,
                entity.getTotalAmount() != null ? entity.getTotalAmount().floatValue() : 0.0F,
                entity.getEarnAccountAmount() != null ? entity.getEarnAccountAmount().floatValue() : 0.0F,
                entity.getBurnAccountAmount() != null ? entity.getBurnAccountAmount().floatValue() : 0.0F,
                entity.getVoucherId(),
                entity.getVoucherAmount() != null ? entity.getVoucherAmount().floatValue() : 0.0F,
                entity.getDeliveryAddressId(),
                entity.getDeliveryDate(),
                entity.getDeliveryBeginTime(),
                entity.getDeliveryEndTime(),
                entity.getDeliveryChargesAmount() != null ? entity.getDeliveryChargesAmount().floatValue() : 0.0F,
                entity.getDeliveryChargesDiscount() != null ? entity.getDeliveryChargesDiscount().floatValue() : 0.0F,
                mLineItemDataMapper.transform(entity.getLineItems()),
                false,
                entity.getMessageUser(),
                entity.getPaymentMethodAtosId(),
                entity.getControlsBasket()
        );
    }
}
