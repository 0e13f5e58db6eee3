/*
 * Turns a stored product-limitation row into a ProductLimitation domain model by copying its
 * shipping condition and quantity limit directly.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.ProductLimitationDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;

public class ProductLimitationDatabaseDataMapper extends BaseDataMapper<ProductLimitationDatabaseEntity, ProductLimitation> {

    @Override
    public ProductLimitation createObject(ProductLimitationDatabaseEntity object) {
        // The two values are passed in the ProductLimitation constructor order; a null entity
        // throws NullPointerException.
        return new ProductLimitation(object.getShipCond(), object.getProductQuantityLimitation());
    }
}
