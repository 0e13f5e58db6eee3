/*
 * Converts an image entity into a ProductImage by turning its size text into a ProductImageSize
 * value and carrying the URL over.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import fr.valtavik.casinodrive.data.common.mappers.BaseDataMapper;
import fr.valtavik.casinodrive.data.product.entities.ProductImageEntity;
import fr.valtavik.casinodrive.domain.product.models.ProductImage;
import fr.valtavik.casinodrive.domain.product.models.ProductImageSize;

import javax.inject.Inject;

/**
 * Class which transforms ProductImageEntity to ProductImage
 */
public class ProductImageDataMapper extends BaseDataMapper<ProductImageEntity, ProductImage> {

    @Inject
    public ProductImageDataMapper() {

    }
    
    @Override
    public ProductImage createObject(ProductImageEntity bean) {

        ProductImageSize size = ProductImageSize.large;
        // Matching is exact and case-sensitive: "medium" and "small" map to their sizes, and
        // anything else, such as "Medium" or "xl", falls to large. A null size string throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (bean.getImageSizes()) {
            case "medium" :
                size = ProductImageSize.medium;
                break;
            case "small" :
                size = ProductImageSize.small;
                break;
            case "large" :
            default:
                size = ProductImageSize.large;
                break;
        }
        return new ProductImage(0, size, bean.getUrl());
    }
}
