/*
 * Converts a limitation entity into a ProductLimitation that pairs a shipping condition with the
 * product's quantity limitation.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.ProductLimitationEntity;
import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.domain.product.models.ProductLimitation;

import javax.inject.Inject;

/**
 * Class which transforms a ProductLimitationEntity to ProductLimitation
 */
public class ProductLimitationDataMapper extends BaseDataMapper<ProductLimitationEntity, ProductLimitation> {

    @Inject
    public ProductLimitationDataMapper() {

    }

    @Override
    public ProductLimitation createObject(ProductLimitationEntity bean) {
        
        // The primary shipping condition wins when present, and only a null one falls back to the
        // extended one; if both are null, the limitation is built with null. The entity is passed
        // on unconverted.
        ShipCondEntity shipCondEntity = bean.getShipCond() != null ? bean.getShipCond() : bean.getShipCondExt();

        return new ProductLimitation(
                shipCondEntity,
                bean.getProductQuantityLimitation()
        );

    }

}
