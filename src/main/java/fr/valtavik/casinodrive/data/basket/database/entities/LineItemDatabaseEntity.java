package fr.valtavik.casinodrive.data.basket.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.domain.basket.models.LineItem;

/**
 * Stored copy of a basket line item, linked to its basket row. The id is generated and productId
 * is not unique, so the same product may appear in several rows, under one basket or several.
 */
public class LineItemDatabaseEntity {

    public static final String PRODUCT_ID_COLUMN   = "productId";
    public static final String QUANTITY_COLUMN = "quantity";

    /**
     * Filled in by the database on insert. setDatas never copies it, so a row keeps its id when
     * its content is replaced.
     */
    @DatabaseField(generatedId=true, columnName="id")
    private int id;

    @DatabaseField(columnName = "validationChannel")
    private String  validationChannel;

    @DatabaseField(columnName = "application")
    private String  application;

    @DatabaseField(columnName = PRODUCT_ID_COLUMN)
    private String  productId;

    @DatabaseField(columnName = QUANTITY_COLUMN)
    private int quantity;

    @DatabaseField(columnName = "computedPrice")
    private float   computedPrice;

    @DatabaseField(columnName = "computedDiscountPrice")
    private float   computedDiscountPrice;

    /**
     * Boxed, so an unknown answer is stored as null, not as false.
     */
    @DatabaseField(columnName = "substitutionAccepted")
    private Boolean substitutionAccepted;

    @DatabaseField(columnName = "addOrigin")
    private String  addOrigin;

    @DatabaseField(columnName = "currency")
    private String currency;

    @DatabaseField(columnName = "sigmaId")
    private String  sigmaId;

    @DatabaseField(columnName = "brand")
    private String  brand;

    @DatabaseField(columnName = "name")
    private String  name;

    /**
     * Boxed columns, so null is possible here. Primitive columns such as discountThreshold and
     * computedPrice hold 0 when never set.
     */
    @DatabaseField(columnName = "unitPrice")
    private Float  unitPrice;

    @DatabaseField(columnName = "weightPrice")
    private Float  weightPrice;

    @DatabaseField(columnName = "weightUnit")
    private String  weightUnit;

    @DatabaseField(columnName = "productConditionning")
    private String  productConditionning;

    @DatabaseField(columnName = "discountImage")
    private String  discountImage;

    @DatabaseField(columnName = "discountOfferType")
    private String  discountOfferType;

    @DatabaseField(columnName = "discountOffer")
    private String  discountOffer;

    @DatabaseField(columnName = "discountThreshold")
    private float   discountThreshold;

    /**
     * Boxed and stored exactly as given. No default is applied in this class, so null stays null.
     */
    @DatabaseField(columnName = "stockAvailability")
    private Boolean stockAvailability;

    /**
     * Copied from the domain item in setDatas. Nothing in this class derives or changes it on its
     * own.
     */
    @DatabaseField(columnName = "synced")
    private boolean synced;

    /**
     * Foreign field, so only the basket's id is written to this row. A row read back gets a basket
     * object with just that id filled in unless the basket is refreshed.
     */
    @DatabaseField(columnName = "basket", foreign = true)
    public BasketDatabaseEntity basket;



    /**
     * @return the addOrigin
     */
    public String getAddOrigin() {
        return addOrigin;
    }

    /**
     * @return the application
     */
    public String getApplication() {
        return application;
    }

    /**
     * @return the brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * @return the computedDiscountPrice
     */
    public float getComputedDiscountPrice() {
        return computedDiscountPrice;
    }

    /**
     * @return the computedPrice
     */
    public float getComputedPrice() {
        return computedPrice;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @return the discountImage
     */
    public String getDiscountImage() {
        return discountImage;
    }

    /**
     * @return the discountOffer
     */
    public String getDiscountOffer() {
        return discountOffer;
    }

    /**
     * @return the discountOfferType
     */
    public String getDiscountOfferType() {
        return discountOfferType;
    }

    /**
     * @return the discountThreshold
     */
    public float getDiscountThreshold() {
        return discountThreshold;
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the productConditionning
     */
    public String getProductConditionning() {
        return productConditionning;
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
     * @return the sigmaId
     */
    public String getSigmaId() {
        return sigmaId;
    }

    /**
     * @return the stockAvailability
     */
    public Boolean getStockAvailability() {
        return stockAvailability;
    }

    /**
     * @return the unitPrice
     */
    public float getUnitPrice() {
        return unitPrice == null ? 0f : unitPrice;
    }

    /**
     * @return the validationChannel
     */
    public String getValidationChannel() {
        return validationChannel;
    }

    /**
     * @return the weightPrice
     */
    public float getWeightPrice() {
        return weightPrice == null ? 0f : weightPrice;
    }

    /**
     * @return the weightUnit
     */
    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * @return the substitutionAccepted
     */
    public Boolean isSubstitutionAccepted() {
        return substitutionAccepted;
    }

    /**
     * @return the synced
     */
    public boolean isSynced() {
        return synced;
    }

    /**
     * @param addOrigin the addOrigin to set
     */
    public void setAddOrigin( String addOrigin ) {
        this.addOrigin = addOrigin;
    }

    /**
     * @param application the application to set
     */
    public void setApplication( String application ) {
        this.application = application;
    }

    /**
     * @param brand the brand to set
     */
    public void setBrand( String brand ) {
        this.brand = brand;
    }

    /**
     * @param computedDiscountPrice the computedDiscountPrice to set
     */
    public void setComputedDiscountPrice( float computedDiscountPrice ) {
        this.computedDiscountPrice = computedDiscountPrice;
    }

    /**
     * @param computedPrice the computedPrice to set
     */
    public void setComputedPrice( float computedPrice ) {
        this.computedPrice = computedPrice;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency( String currency ) {
        this.currency = currency;
    }

    /**
     * Copies the values of the given line item and links it to the given basket.
     *
     * @param item
     * @param basket
     */
    public void setDatas( LineItem item, BasketDatabaseEntity basket ) {
        // Overwrites every mapped column except id. Applied to a row already loaded, it keeps that
        // row's identity and replaces all of its content. The item must not be null.
        this.validationChannel        = item.getValidationChannel();
        this.application              = item.getApplication();
        this.productId                = item.getProductId();
        this.quantity                 = item.getQuantity();
        this.computedPrice            = item.getComputedPrice();
        this.computedDiscountPrice    = item.getComputedDiscountPrice();
        this.substitutionAccepted     = item.isSubstitutionAccepted();
        this.addOrigin                = item.getAddOrigin();
        // Stored exactly as passed. A null basket leaves the row with no basket link.
        this.basket                   = basket;
        this.synced                   = item.isSynced();
        this.currency                 = item.getCurrency();
        this.brand                    = item.getBrand();
        this.name                     = item.getName();
        this.unitPrice                = item.getUnitPrice();
        this.weightPrice              = item.getWeightPrice();
        this.weightUnit               = item.getWeightUnit();
        this.sigmaId                  = item.getSigmaId();
        this.productConditionning     = item.getProductConditionning();
        this.discountImage            = item.getDiscountImage();
        this.discountOfferType        = item.getDiscountOfferType();
        this.discountOffer            = item.getDiscountOffer();
        this.discountThreshold        = item.getDiscountThreshold();
        // Copied as is, so a null availability from the item stays null in the row.
        this.stockAvailability        = item.getStockAvailability();
    }

    /**
     * @param discountImage the discountImage to set
     */
    public void setDiscountImage( String discountImage ) {
        this.discountImage = discountImage;
    }

    /**
     * @param discountOffer the discountOffer to set
     */
    public void setDiscountOffer( String discountOffer ) {
        this.discountOffer = discountOffer;
    }
    /**
     * @param discountOfferType the discountOfferType to set
     */
    public void setDiscountOfferType( String discountOfferType ) {
        this.discountOfferType = discountOfferType;
    }

    /**
     * @param discountThreshold the discountThreshold to set
     */
    public void setDiscountThreshold( float discountThreshold ) {
        this.discountThreshold = discountThreshold;
    }

    /**
     * @param id the id to set
     */
    public void setId( int id ) {
        this.id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName( String name ) {
        this.name = name;
    }

    /**
     * @param productConditionning the productConditionning to set
     */
    public void setProductConditionning( String productConditionning ) {
        this.productConditionning = productConditionning;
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
     * @param sigmaId the sigmaId to set
     */
    public void setSigmaId( String sigmaId ) {
        this.sigmaId = sigmaId;
    }

    /**
     * @param stockAvailability the stockAvailability to set
     */
    public void setStockAvailability( Boolean stockAvailability ) {
        this.stockAvailability = stockAvailability;
    }

    /**
     * @param substitutionAccepted the substitutionAccepted to set
     */
    public void setSubstitutionAccepted( Boolean substitutionAccepted ) {
        this.substitutionAccepted = substitutionAccepted;
    }

    /**
     * @param synced the synced to set
     */
    public void setSynced( boolean synced ) {
        this.synced = synced;
    }

    /**
     * @param unitPrice the unitPrice to set
     */
    public void setUnitPrice( float unitPrice ) {
        this.unitPrice = unitPrice;
    }

    /**
     * @param validationChannel the validationChannel to set
     */
    public void setValidationChannel( String validationChannel ) {
        this.validationChannel = validationChannel;
    }

    /**
     * @param weightPrice the weightPrice to set
     */
    public void setWeightPrice( float weightPrice ) {
        this.weightPrice = weightPrice;
    }

    /**
     * @param weightUnit the weightUnit to set
     */
    public void setWeightUnit( String weightUnit ) {
        this.weightUnit = weightUnit;
    }
}
