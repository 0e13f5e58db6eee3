/*
 * Persists a product's delivery offer as an ORMLite row keyed by the delivery method's string id,
 * holding its product id, mode, delay range and cost. The constructor copies these six values from
 * a DeliveryMethod domain object; the empty constructor serves ORMLite when reading rows.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can pass through Java serialization.
 */
public class OfferDatabaseEntity implements Serializable {

    public static final String COLUMN_ID = "id";

    /**
     * Primary key supplied by the caller, taken from the delivery method id, so two offers with
     * the same id map to one row.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true) String id;

    @DatabaseField(columnName = "productId") String productId;

    @DatabaseField(columnName = "mode") String mode;

    @DatabaseField(columnName = "minDelay") int minDelay;

    @DatabaseField(columnName = "maxDelay") int maxDelay;

    /**
     * Float cost, so amounts such as 0.1 are only approximated.
     */
    @DatabaseField(columnName = "cost") float cost;

    @DatabaseField(columnName = "product", foreign = true) private ProductDatabaseEntity product;


    public OfferDatabaseEntity() {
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

    public OfferDatabaseEntity(DeliveryMethod deliveryMethod) {
        this.id = deliveryMethod.getId();
        this.productId = deliveryMethod.getProductId();
        this.mode = deliveryMethod.getMode();
        this.minDelay = deliveryMethod.getMinDelay();
        this.maxDelay = deliveryMethod.getMaxDelay();
        this.cost = deliveryMethod.getCost();
    }

}
