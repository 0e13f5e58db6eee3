/*
 * Copies a line-item entity field by field into a domain LineItem, substituting defaults where the
 * entity's boxed values are null.
 */
package fr.valtavik.casinodrive.data.basket.datamappers;

import fr.valtavik.casinodrive.data.basket.entities.LineItemEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;

/**
 * Mapper class used to transform {@link LineItemEntity} (in the data layer) to
 * {@link LineItem} in the domain layer.
 */
public class LineItemDataMapper extends BaseDataMapper<LineItemEntity, LineItem> {

    @Override
    public LineItem createObject(LineItemEntity entity) {
        // Arguments are positional and must follow the LineItem constructor's order. Defaults
        // apply here: a null weight price or discount threshold becomes 0, and a null stock
        // availability becomes true, so an item with unknown stock is treated as available. The
        // literal true fills the same flag for every mapped item, regardless of the entity. The
        // line-item id and quantity limitation come last and are passed straight through.
        return new LineItem(
                entity.getValidationChannel(),
                entity.getApplication(),
                entity.getProductId(),
                entity.getCurrency(),
                entity.getQuantity(),
                entity.getComputedPrice(),
                entity.getComputedDiscountPrice(),
                entity.isSubstitutionAccepted(),
                entity.getAddOrigin(),
                entity.getSigmaId(),
                entity.getBrand(),
                entity.getName(),
                entity.getUnitPrice(),
                entity.getWeightPrice() != null ? entity.getWeightPrice() : 0,
                entity.getWeightUnit(),
                entity.getProductConditionning(),
                entity.getDiscountImage(),
                entity.getDiscountOfferType(),
                entity.getDiscountOffer(),
                entity.getDiscountThreshold() != null ? entity.getDiscountThreshold() : 0,
                entity.getStockAvailability() != null ? entity.getStockAvailability() : true,
                true,
                entity.getLineItemId(),
                entity.getProductQuantityLimitation()
        );
    }
}
