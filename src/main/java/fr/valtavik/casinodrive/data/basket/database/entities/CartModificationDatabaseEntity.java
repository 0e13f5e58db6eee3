package fr.valtavik.casinodrive.data.basket.database.entities;

import com.j256.ormlite.field.DatabaseField;

/**
 * One stored cart modification. Each row gets its own generated id, so several modifications for
 * the same product and cart can exist side by side.
 */
public class CartModificationDatabaseEntity {

    public static final String CART_ID_COLUMN    = "cartId";
    public static final String ID_COLUMN                  = "id";
    public static final String PRODUCT_ID_COLUMN          = "productId";

    /**
     * Filled in by the database on insert. Other columns play no part in it.
     */
    @DatabaseField(columnName = ID_COLUMN, generatedId = true)
    int id;

    @DatabaseField(columnName = "status")
    String status;

    @DatabaseField(columnName = "quantity")
    int quantity;

    /**
     * Stored apart from quantity. Nothing here enforces any relation between the two values.
     */
    @DatabaseField(columnName = "quantityAdded")
    int quantityAdded;

    @DatabaseField(columnName = PRODUCT_ID_COLUMN)
    String productId;

    @DatabaseField(columnName = CART_ID_COLUMN)
    String cartId;

    /**
     * ORMLite needs this no-argument constructor to build instances when reading rows.
     */
    public CartModificationDatabaseEntity() {
    }


    /**
     * @return the cartId
     */
    public String getCartId() {
        return cartId;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * @return the quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * @return the quantityAdded
     */
    public int getQuantityAdded() {
        return quantityAdded;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param cartId the cartId to set
     */
    public void setCartId( String cartId ) {
        this.cartId = cartId;
    }

    /**
     * @param id the id to set
     */
    public void setId( int id ) {
        this.id = id;
    }

    /**
     * @param productId the productId to set
     */
    public void setProductId( String productId ) {
        this.productId = productId;
    }

    /**
     * @param quantity the quantity to set
     */
    public void setQuantity( int quantity ) {
        this.quantity = quantity;
    }

    /**
     * @param quantityAdded the quantityAdded to set
     */
    public void setQuantityAdded( int quantityAdded ) {
        this.quantityAdded = quantityAdded;
    }

    /**
     * @param status the status to set
     */
    public void setStatus( String status ) {
        this.status = status;
    }

    /**
     * Constructor
     *
     * @param id
     * @param status
     * @param quantity
     * @param quantityAdded
     * @param productId
     * @param cartId
     */
    public CartModificationDatabaseEntity(int id, String status, int quantity, int quantityAdded, String productId, String cartId) {
        this.id            = id;
        this.status        = status;
        this.quantity      = quantity;
        this.quantityAdded = quantityAdded;
        this.productId     = productId;
        this.cartId        = cartId;
    }
}
