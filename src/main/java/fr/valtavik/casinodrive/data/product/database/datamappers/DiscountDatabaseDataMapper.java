/*
 * Maps a stored discount entity to a domain Discount by passing its eight values straight to the
 * constructor, with no defaults or checks.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.DiscountDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.Discount;

public class DiscountDatabaseDataMapper extends BaseDataMapper<DiscountDatabaseEntity, Discount>
{
    @Override
    public Discount createObject(DiscountDatabaseEntity discountEntity)
    {
        // The argument order must match the Discount constructor: offer price, offer type, offer,
        // title, text, button, threshold, then the hetero flag.
        return new Discount(discountEntity.getDiscountOfferPrice(),
                discountEntity.getDiscountOfferType(),
                discountEntity.getDiscountOffer(),
                discountEntity.getDiscountTitle(),
                discountEntity.getDiscountText(),
                discountEntity.getDiscountButton(),
                discountEntity.getDiscountOfferThreshold(),
                discountEntity.isDiscountHeteroFlag());
    }
}
