/*
 * Stores one EAN code per row, with a generated id and a foreign link to its product, so a product
 * can have several codes; only the product's id is stored in that column.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

/**
 * The type Ean database entity.
 */
public class EanDatabaseEntity {

    @DatabaseField(generatedId = true) private int id;

    @DatabaseField(columnName = "product", foreign = true) private ProductDatabaseEntity product;

    @DatabaseField(columnName = "ean") private String ean;

    public String getEan() {
        return ean;
    }

    public ProductDatabaseEntity getProduct() {
        return product;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setProduct(ProductDatabaseEntity product) {
        this.product = product;
    }
}
