/*
 * ORMLite row for a cart that holds only its key, store and total price; CartDatabaseDataMapper
 * turns it into a Cart.
 */
package fr.valtavik.casinodrive.data.basket.database.entities;

import com.j256.ormlite.field.DatabaseField;

public class CartDatabaseEntity {

    /**
     * Name of the key column, exposed so that queries can use it without repeating the literal.
     */
    public static final String ID_COLUMN = "id";

    /**
     * Text key chosen by the caller rather than generated; a second ORMLite create with the same
     * id fails, while createOrUpdate replaces the existing row.
     */
    @DatabaseField(columnName = ID_COLUMN, id = true)
    private String id;

    @DatabaseField(columnName = "storeId")
    String storeId;

    @DatabaseField(columnName = "totalPrice")
    float totalPrice;

    /**
     * No-argument constructor that ORMLite needs to create instances when it reads rows.
     */
    public CartDatabaseEntity() {
    }

    public String getId() {
        return id;
    }

    public String getStoreId() {
        return storeId;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public CartDatabaseEntity(String id, String storeId, float totalPrice) {
        this.id = id;
        this.storeId = storeId;
        this.totalPrice = totalPrice;
    }
}
