/*
 * Persists one delivery option for a cart entry: a caller-supplied string key, the product it
 * applies to, the mode, a delay range and a cost, plus a foreign link to the cart entry. The full
 * constructor sets every column at once; the empty one serves ORMLite when reading rows.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.data.basket.database.entities.CartEntryDatabaseEntity;

/**
 * DeliveryMethodDatabaseEntity
 */
public class DeliveryMethodDatabaseEntity {

    @DatabaseField(columnName = "id", id = true) private String id;

    @DatabaseField(columnName = "productId") private String productId;

    @DatabaseField(columnName = "mode") private String mode;

    /**
     * minDelay and maxDelay are stored as given; nothing here checks that minDelay does not exceed
     * maxDelay.
     */
    @DatabaseField(columnName = "minDelay") private int minDelay;

    @DatabaseField(columnName = "maxDelay") private int maxDelay;

    @DatabaseField(columnName = "cost") private float cost;

    /**
     * Only the cart entry's id is written to this column, so an entity read back holds a cart
     * entry object with just its id until refreshed.
     */
    @DatabaseField(columnName = "cartEntry", foreign = true) public CartEntryDatabaseEntity cartEntry;


    public DeliveryMethodDatabaseEntity() {

    }

    public CartEntryDatabaseEntity getCartEntry() {
        return cartEntry;
    }

    public float getCost() {
        return cost;
    }

    public String getId() {
        return id;
    }

    public int getMaxDelay() {
        return maxDelay;
    }

    public int getMinDelay() {
        return minDelay;
    }

    public String getMode() {
        return mode;
    }

    public String getProductId() {
        return productId;
    }

    public void setCartEntry(CartEntryDatabaseEntity cartEntry) {
        this.cartEntry = cartEntry;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxDelay(int maxDelay) {
        this.maxDelay = maxDelay;
    }

    public void setMinDelay(int minDelay) {
        this.minDelay = minDelay;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public DeliveryMethodDatabaseEntity(String id, String productId, String mode, int minDelay, int maxDelay, float cost, CartEntryDatabaseEntity cartEntry) {
        this.id = id;
        this.productId = productId;
        this.mode = mode;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.cost = cost;
        this.cartEntry = cartEntry;
    }

}
