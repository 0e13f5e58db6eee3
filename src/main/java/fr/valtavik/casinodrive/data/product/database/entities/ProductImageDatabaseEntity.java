/*
 * One stored image of a product: a URL, a size bucket and a foreign link to its
 * ProductDatabaseEntity, which is what places the row in that product's eager productImages
 * collection. The converting constructor copies a domain ProductImage and maps its size through
 * ProductImageSizeDatabaseEntity.convertToDatabaseEntity.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.domain.product.models.ProductImage;

public class ProductImageDatabaseEntity {

    public static final String URL_COLUMN = "url";
    public static final String SIZE_COLUMN = "size";
    public static final String ID_COLUMN = "id";

    public ProductImageDatabaseEntity() {
    }

    @DatabaseField(generatedId = true, columnName = ID_COLUMN)
    private int id;
    @DatabaseField(columnName = URL_COLUMN)
    private String url;
    /**
     * An enum field with no dataType, which ORMLite stores by constant name, so renaming small,
     * medium or large breaks rows already saved.
     */
    @DatabaseField(columnName = SIZE_COLUMN)
    private ProductImageSizeDatabaseEntity imageSizes;
    /**
     * Foreign column holding the parent product's id; it has no getter or setter, so only the
     * converting constructor sets it.
     */
    @DatabaseField(columnName = "product", foreign = true)
    private ProductDatabaseEntity product;

    public int getId() {
        return id;
    }

    public ProductImageSizeDatabaseEntity getImageSizes() {
        return imageSizes;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSizes(ProductImageSizeDatabaseEntity imageSizes) {
        this.imageSizes = imageSizes;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public ProductImageDatabaseEntity(ProductImage productImage, ProductDatabaseEntity productDatabaseEntity) {
        this.id = productImage.getId();
        this.imageSizes = ProductImageSizeDatabaseEntity.convertToDatabaseEntity(productImage.getImageSizes());
        this.url = productImage.getUrl();
        this.product = productDatabaseEntity;
    }
}
