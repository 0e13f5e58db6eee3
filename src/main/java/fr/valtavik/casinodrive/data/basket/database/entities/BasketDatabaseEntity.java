/*
 * ORMLite table row for a basket. Each field is a column, and the line items sit in a foreign
 * collection loaded eagerly with the row; getters and setters give the data layer plain access.
 * setDatas copies a domain Basket into the row before it is stored, while BasketDatabaseDataMapper
 * reads the row back into a Basket. setDatas leaves id and lineItems untouched, so the key and the
 * child rows are handled apart from that copy.
 */
package fr.valtavik.casinodrive.data.basket.database.entities;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;
import fr.valtavik.casinodrive.domain.basket.models.Basket;

public class BasketDatabaseEntity {

    /**
     * Primary key supplied by the caller, not generated by the database (id = true rather than
     * generatedId). A row filled only through setDatas keeps id 0, so two such rows share a key
     * unless setId runs first.
     */
    @DatabaseField(columnName = "id", id = true)
    private int id;

    @DatabaseField(columnName = "validationChannel")
    private String validationChannel;

    @DatabaseField(columnName = "application")
    private String application;

    /**
     * basketId is stored in the column named addOrigin, not basketId; raw queries or schema
     * changes must use that column name.
     */
    @DatabaseField(columnName = "addOrigin")
    private String basketId;

    @DatabaseField(columnName = "userId")
    private String userId;

    @DatabaseField(columnName = "storeId")
    private String storeId;

    @DatabaseField(columnName = "webshopId")
    private String webshopId;

    @DatabaseField(columnName = "shipCond")
    private ShipCondEntity shipCond;

    @DatabaseField(columnName = "merchantId")
    private String merchantId;

    @DatabaseField(columnName = "paymentMethodId")
    private String paymentMethodId;

    /**
     * The product count is stored on its own; nothing in this class keeps it equal to the size of
     * the line-item collection.
     */
    @DatabaseField(columnName = "productNumber")
    private int productNumber;

    /**
     * Money values are float columns and therefore binary approximations; for example 0.1f + 0.2f
     * is not exactly 0.3f, so compare totals with a tolerance rather than ==.
     */
    @DatabaseField(columnName = "totalBeforeDiscount")
    private float totalBeforeDiscount;

    /**
     * Totals before discount, the discount and the total after discount are stored independently;
     * none is recomputed from the others here.
     */
    @DatabaseField(columnName = "discountAmount")
    private float discountAmount;

    @DatabaseField(columnName = "totalAfterDiscount")
    private float totalAfterDiscount;

    @DatabaseField(columnName = "totalAmount")
    private float totalAmount;

    @DatabaseField(columnName = "earnAccountAmount")
    private float earnAccountAmount;

    @DatabaseField(columnName = "burnAccountAmount")
    private float burnAccountAmount;

    @DatabaseField(columnName = "voucherId")
    private String voucherId;

    @DatabaseField(columnName = "voucherAmount")
    private float voucherAmount;

    @DatabaseField(columnName = "deliveryAddressId")
    private String deliveryAddressId;

    /**
     * The delivery date and time window are plain text; this class checks neither their format nor
     * that the begin time comes before the end time.
     */
    @DatabaseField(columnName = "deliveryDate")
    private String deliveryDate;

    @DatabaseField(columnName = "deliveryBeginTime")
    private String deliveryBeginTime;

    @DatabaseField(columnName = "deliveryEndTime")
    private String deliveryEndTime;

    @DatabaseField(columnName = "deliveryChargesAmount")
    private float deliveryChargesAmount;

    @DatabaseField(columnName = "deliveryChargesDiscount")
    private float deliveryChargesDiscount;

    /**
     * Eager foreign collection: ORMLite fills it with the child LineItemDatabaseEntity rows when
     * the basket is read, which lets BasketDatabaseDataMapper transform it directly. ORMLite finds
     * those children through a foreign field in LineItemDatabaseEntity that points back to this
     * class. On an entity built in code it stays null until setLineItems or the DAO assigns it.
     */
    @ForeignCollectionField(columnName = "lineItems", eager = true)
    private ForeignCollection<LineItemDatabaseEntity> lineItems;

    /**
     * Stored as a negative flag and passed unchanged to Basket; a newly constructed entity starts
     * false until setNotSynced or setDatas changes it.
     */
    @DatabaseField(columnName = "isNotSynced")
    private boolean isNotSynced;

    /**
     * Timestamp held as a long; BasketDatabaseDataMapper restores it through Basket.setDateTime.
     */
    @DatabaseField(columnName = "dateTime")
    private long dateTime;

    public String getApplication() {
        return application;
    }

    public String getBasketId() {
        return basketId;
    }

    public float getBurnAccountAmount() {
        return burnAccountAmount;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public String getDeliveryBeginTime() {
        return deliveryBeginTime;
    }

    public float getDeliveryChargesAmount() {
        return deliveryChargesAmount;
    }

    public float getDeliveryChargesDiscount() {
        return deliveryChargesDiscount;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryEndTime() {
        return deliveryEndTime;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public float getEarnAccountAmount() {
        return earnAccountAmount;
    }

    public int getId() {
        return id;
    }

    public ForeignCollection<LineItemDatabaseEntity> getLineItems() {
        return lineItems;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public ShipCondEntity getShipCond() {
        return shipCond;
    }

    public String getStoreId() {
        return storeId;
    }

    public float getTotalAfterDiscount() {
        return totalAfterDiscount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public float getTotalBeforeDiscount() {
        return totalBeforeDiscount;
    }

    public String getUserId() {
        return userId;
    }

    public String getValidationChannel() {
        return validationChannel;
    }

    public float getVoucherAmount() {
        return voucherAmount;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getWebshopId() {
        return webshopId;
    }

    public boolean isNotSynced() {
        return isNotSynced;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setBurnAccountAmount(float burnAccountAmount) {
        this.burnAccountAmount = burnAccountAmount;
    }

    /**
     * Copies the Basket's fields into the row one by one, but not id or lineItems: the key stays
     * as it was, so calling this on a loaded entity updates that same row, and line items must be
     * stored as their own rows. A null item throws NullPointerException on the first getter.
     */
    public void setDatas(Basket item) {
        this.basketId = item.getBasketId();
        this.validationChannel = item.getValidationChannel();
        this.application = item.getApplication();
        this.userId = item.getUserId();
        this.storeId = item.getStoreId();
        this.webshopId = item.getWebshopId();
        this.shipCond = item.getShipCond();
        this.merchantId = item.getMerchantId();
        this.paymentMethodId = item.getPaymentMethodId();
        this.productNumber = item.getProductNumber();
        this.totalBeforeDiscount = item.getTotalBeforeDiscount();
        this.discountAmount = item.getDiscountAmount();
        this.totalAfterDiscount = item.getTotalAfterDiscount();
        this.totalAmount = item.getTotalAmount();
        this.earnAccountAmount = item.getEarnAccountAmount();
        this.burnAccountAmount = item.getBurnAccountAmount();
        this.voucherId = item.getVoucherId();
        this.voucherAmount = item.getVoucherAmount();
        this.deliveryAddressId = item.getDeliveryAddressId();
        this.deliveryDate = item.getDeliveryDate();
        this.deliveryBeginTime = item.getDeliveryBeginTime();
        this.deliveryEndTime = item.getDeliveryEndTime();
        this.deliveryChargesAmount = item.getDeliveryChargesAmount();
        this.deliveryChargesDiscount = item.getDeliveryChargesDiscount();
        this.dateTime = item.getDateTime();
        this.isNotSynced = item.isNotSynced();
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setDeliveryBeginTime(String deliveryBeginTime) {
        this.deliveryBeginTime = deliveryBeginTime;
    }

    public void setDeliveryChargesAmount(float deliveryChargesAmount) {
        this.deliveryChargesAmount = deliveryChargesAmount;
    }

    public void setDeliveryChargesDiscount(float deliveryChargesDiscount) {
        this.deliveryChargesDiscount = deliveryChargesDiscount;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDeliveryEndTime(String deliveryEndTime) {
        this.deliveryEndTime = deliveryEndTime;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEarnAccountAmount(float earnAccountAmount) {
        this.earnAccountAmount = earnAccountAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Replaces the collection reference only; it writes and deletes no child rows by itself.
     */
    public void setLineItems(ForeignCollection<LineItemDatabaseEntity> lineItems) {
        this.lineItems = lineItems;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNotSynced(boolean notSynced) {
        this.isNotSynced = notSynced;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public void setShipCond(ShipCondEntity shipCond) {
        this.shipCond = shipCond;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalAfterDiscount(float totalAfterDiscount) {
        this.totalAfterDiscount = totalAfterDiscount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalBeforeDiscount(float totalBeforeDiscount) {
        this.totalBeforeDiscount = totalBeforeDiscount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValidationChannel(String validationChannel) {
        this.validationChannel = validationChannel;
    }

    public void setVoucherAmount(float voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setWebshopId(String webshopId) {
        this.webshopId = webshopId;
    }
}
