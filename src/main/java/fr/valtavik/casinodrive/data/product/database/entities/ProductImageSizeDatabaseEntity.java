/*
 * Size buckets for stored product images, with a conversion from the domain ProductImageSize enum.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import fr.valtavik.casinodrive.domain.product.models.ProductImageSize;

public enum ProductImageSizeDatabaseEntity {
    small,
    medium,
    large;

    public static ProductImageSizeDatabaseEntity convertToDatabaseEntity(ProductImageSize imageSize) {
        // Starts at large, so every domain constant other than small and medium, large included,
        // maps to large; a null argument throws NullPointerException at the switch.
        ProductImageSizeDatabaseEntity sizeEntity = large;
        switch (imageSize) {
            case small:
                sizeEntity = small;
                break;
            case medium:
                sizeEntity = medium;
                break;
        }
        return sizeEntity;
    }
}
