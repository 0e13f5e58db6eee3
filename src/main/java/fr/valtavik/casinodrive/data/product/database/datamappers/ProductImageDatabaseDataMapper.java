/*
 * Converts a stored image row into a ProductImage by translating its size value into the domain
 * ProductImageSize enum; the id and url are copied unchanged.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.database.entities.ProductImageDatabaseEntity;
import fr.valtavik.casinodrive.domain.product.models.ProductImage;
import fr.valtavik.casinodrive.domain.product.models.ProductImageSize;

public class ProductImageDatabaseDataMapper extends BaseDataMapper<ProductImageDatabaseEntity, ProductImage> {

    @Override
    public ProductImage createObject(ProductImageDatabaseEntity object) {
        // Defaults to large, so any size value the switch does not match ends up large; for
        // example small maps to small and large stays large.
        ProductImageSize productImageSize = ProductImageSize.large;
        // Switching on a null enum throws NullPointerException, so an entity with no size value
        // fails here.
        switch (object.getImageSizes()){
            case small:
                productImageSize = ProductImageSize.small;
                break;
            case medium:
                productImageSize = ProductImageSize.medium;
                break;
            case large:
                // It's also the default case
                break;
        }
        return new ProductImage(object.getId(), productImageSize, object.getUrl());
    }
}
