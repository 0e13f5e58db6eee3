package fr.valtavik.casinodrive.data.basket.database.entities;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import fr.valtavik.casinodrive.data.product.database.entities.DeliveryMethodDatabaseEntity;

/**
 * ORMLite row for one cart entry. The key is the product id alone, not the cart id, so at most one
 * row can exist per product, whatever its cartId.
 */
public class CartEntryDatabaseEntity {

    public static final String PRODUCT_ID_COLUMN = "productId";
    public static final String CART_ID_COLUMN    = "cartId";

    public static final String TOTAL_PRICE_COLUMN  = "totalPrice";
    public static final String INVENTORY_STOCK     = "inventoryStock";

    public static final String TYPE_COLUMN       = "type";
    /**
     * Values expected in the type column. The setter does no check, so any other string is stored
     * as given.
     */
    public static final String TYPE_CASINO       = "casino";
    public static final String TYPE_MARKETPLACE  = "marketplace";

    @DatabaseField(id = true, columnName = PRODUCT_ID_COLUMN)
    private String             productId;

    @DatabaseField(columnName = "quantity")
    private int                quantity;

    @DatabaseField(columnName = CART_ID_COLUMN)
    private String             cartId;

    @DatabaseField(columnName = TYPE_COLUMN)
    private String             type;

    @DatabaseField(columnName = TOTAL_PRICE_COLUMN)
    private float              totalPrice;

    @DatabaseField(columnName = INVENTORY_STOCK)
    private int                inventoryStock;

    /**
     * Eager, so the delivery method rows that refer to this entry are loaded whenever the entry is
     * read. Both constructors here leave the field null.
     */
    @ForeignCollectionField( columnName = "deliveryMethod", eager =true )
    private ForeignCollection<DeliveryMethodDatabaseEntity> deliveryMethod;


    /**
     * ORMLite needs this no-argument constructor to build instances when reading rows.
     */
    public CartEntryDatabaseEntity() {
    }


    /**
     * @return the cartId
     */
    public String getCartId() {
        return cartId;
    }

    /**
     * @return the deliveryMethod
     */
    public ForeignCollection<DeliveryMethodDatabaseEntity> getDeliveryMethod() {
        return deliveryMethod;
    }

    /**
     * @return the inventoryStock
     */
    public int getInventoryStock() {
        return inventoryStock;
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
     * @return the totalPrice
     */
    public float getTotalPrice() {
        return totalPrice;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param cartId the cartId to set
     */
    public void setCartId( String cartId ) {
        this.cartId = cartId;
    }

    /**
     * @param deliveryMethod the deliveryMethod to set
     */
    public void setDeliveryMethod( ForeignCollection<DeliveryMethodDatabaseEntity> deliveryMethod ) {
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * @param inventoryStock the inventoryStock to set
     */
    public void setInventoryStock( int inventoryStock ) {
        this.inventoryStock = inventoryStock;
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
     * @param totalPrice the totalPrice to set
     */
    public void setTotalPrice( float totalPrice ) {
        this.totalPrice = totalPrice;
    }

    /**
     * @param type the type to set
     */
    public void setType( String type ) {
        this.type = type;
    }

    /**
     * Constructor
     *
     * @param productId
     * @param quantity
     * @param cartId
     * @param type
     * @param totalPrice
     * @param inventoryStock
     */
    public CartEntryDatabaseEntity(String productId, int quantity, String cartId, String type, float totalPrice, int inventoryStock) {
        this.productId      = productId;
        this.quantity       = quantity;
        this.cartId   = cartId;
        this.type           = type;
        this.totalPrice     = totalPrice;
        this.inventoryStock = inventoryStock;
    }
}
