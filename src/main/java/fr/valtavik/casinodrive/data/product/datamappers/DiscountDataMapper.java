/*
 * Converts a discount entity into a Discount by passing its values straight to the constructor,
 * with no null checks or defaults.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.DiscountEntity;
import fr.valtavik.casinodrive.domain.product.models.Discount;

public class DiscountDataMapper extends BaseDataMapper<DiscountEntity, Discount> {

    public DiscountDataMapper() {
    }

    @Override
    public Discount createObject(DiscountEntity discountEntity) {
        // Order matters: offer price, offer type, offer, title, text, button, threshold and the
        // hetero flag must line up with the Discount constructor's eight parameters.
        return new Discount(discountEntity.getDiscountOfferPrice(), discountEntity.getDiscountOfferType(),
                discountEntity.getDiscountOffer(), discountEntity.getDiscountTitle(),
                discountEntity.getDiscountText(), discountEntity.getDiscountButton(),
                discountEntity.getDiscountOfferThreshold(), discountEntity.isDiscountHeteroFlag());
    }
}
