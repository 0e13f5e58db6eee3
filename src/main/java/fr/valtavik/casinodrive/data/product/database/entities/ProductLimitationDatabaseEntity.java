/*
 * Row pairing a shipping condition with a quantity limit for one product, linked to its
 * ProductDatabaseEntity through the product foreign column so that it appears in that product's
 * eager productLimitation collection.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

public class ProductLimitationDatabaseEntity {

    public static final String PRODUCT_ID = "product";

    public ProductLimitationDatabaseEntity() {
    }

    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "shipCond")
    ShipCondEntity shipCond;
    /**
     * Integer rather than int, so a null limit is stored as NULL instead of 0.
     */
    @DatabaseField(columnName = "productQuantityLimitation")
    Integer productQuantityLimitation;
    /**
     * Foreign column named by PRODUCT_ID that holds the parent's id; there is no getter or setter,
     * so only the three-argument constructor sets it.
     */
    @DatabaseField(columnName = PRODUCT_ID, foreign = true)
    private ProductDatabaseEntity product;

    public Integer getProductQuantityLimitation() {
        return productQuantityLimitation;
    }

    public ShipCondEntity getShipCond() {
        return shipCond;
    }

    public void setProductQuantityLimitation(Integer productQuantityLimitation) {
        this.productQuantityLimitation = productQuantityLimitation;
    }

    public void setShipCond(ShipCondEntity shipCond) {
        this.shipCond = shipCond;
    }

    /**
     * id is left 0, so the database assigns it on insert.
     */
    public ProductLimitationDatabaseEntity(ShipCondEntity shipCond, Integer productQuantityLimitation, ProductDatabaseEntity product) {
        this.shipCond = shipCond;
        this.productQuantityLimitation = productQuantityLimitation;
        this.product = product;
    }
}
