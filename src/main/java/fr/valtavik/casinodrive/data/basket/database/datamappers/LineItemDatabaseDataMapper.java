/*
 * Converts a stored line item into the domain LineItem by passing its columns by position to the
 * constructor. Float.valueOf converts the discount threshold into a Float before the call. The
 * sync flag here comes from isSynced, while the basket row keeps the opposite-sense isNotSynced,
 * so the two flags cannot be copied across without inverting one.
 */
package fr.valtavik.casinodrive.data.basket.database.datamappers;

import fr.valtavik.casinodrive.data.basket.database.entities.LineItemDatabaseEntity;
import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;

public class LineItemDatabaseDataMapper extends BaseDataMapper<LineItemDatabaseEntity, LineItem> {

    @Override
    public LineItem createObject(LineItemDatabaseEntity entity) {
        // The last two arguments, null and 99, are constants rather than stored columns, so every
        // line item read from the database carries them; changing them here changes all loaded
        // items.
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
                entity.getWeightPrice(),
                entity.getWeightUnit(),
                entity.getProductConditionning(),
                entity.getDiscountImage(),
                entity.getDiscountOfferType(),
                entity.getDiscountOffer(),
                Float.valueOf(entity.getDiscountThreshold()),
                entity.getStockAvailability(),
                entity.isSynced(), null, 99);
    }
}
