/*
 * ORMLite-mapped table row holding one product's catalogue data, built from a domain Product plus
 * the CategoryDatabaseEntity it belongs under. The converting constructor copies scalar fields one
 * to one, flattens the EAN list into one delimited string and the quality images into an array,
 * and wraps the discount in a DiscountDatabaseEntity that is handed this row. The three
 * ForeignCollection fields are never filled by that constructor; ORMLite fills them when a row is
 * read through a DAO, and the child rows are matched through their own foreign field of this type.
 * Getters and setters expose each column to the DAO and to code that reads rows back.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import fr.valtavik.casinodrive.domain.product.models.Product;

import java.io.Serializable;

public class ProductDatabaseEntity implements Serializable {

    /**
     * Column-name constants. Most of them repeat the literal columnName strings in the annotations
     * below rather than being referenced there, so renaming a column means changing both places or
     * anything looking it up by constant will miss it; PRODUCT_CATEGORY, DELIVERY_MODES_COLUMN,
     * MARKETPLACE_IMAGES_COLUMN and PRODUCT_LIMITATION are the ones the annotations use directly.
     */
    public static final String PRODUCT_ID_COLUMN = "productId";
    public static final String PRODUCT_SPARKOW_ID_COLUMN = "sparkowId";
    public static final String SIGMA_ID_COLUMN = "sigmaId";
    public static final String EAN_COLUMN = "eans";
    /**
     * Placed after every EAN, the last one included, so the stored value always ends with it;
     * String.split(",") drops that trailing empty piece, but other ways of splitting may not.
     */
    public static final String EAN_SEPARATOR = ",";
    public static final String PRODUCT_CATEGORY = "category";
    public static final String DELIVERY_MODES_COLUMN = "deliveryModes";
    public static final String MARKETPLACE_IMAGES_COLUMN = "marketplaceImages";
    public static final String DISCOUNT_COLUMN = "discount";
    public static final String PRODUCT_LIMITATION = "productLimitation";
    public static final String OFFER_ID_COLUMN = "offerId";
    public static final String SHOP_NAME_COLUMN = "shopName";
    public static final String ORIGIN_COLUMN = "origin";
    public static final String SELLER_ID_COLUMN = "sellerId";
    public static final String IS_MARKETPLACE_COLUMN = "isMarketplace";
    public static final String NUTRI_SCORE_IMAGE_COLUMN = "nutriScore";
    public static final String CONDITIONING_IMAGE_COLUMN = "conditionningImage";


    /**
     * generatedId: the database assigns this on insert, and a value of 0, as both constructors
     * leave it, tells ORMLite the row is new.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField(columnName = "productId")
    private String productId;
    @DatabaseField(columnName = "sparkowId")
    private int sparkowId;
    @DatabaseField(columnName = "url")
    private String url;
    @DatabaseField(columnName = "sigmaId")
    private String sigmaId;
    @DatabaseField(columnName = "brand")
    private String brand;
    @DatabaseField(columnName = "name")
    private String name;
    @DatabaseField(columnName = "unitPrice")
    private float unitPrice;
    @DatabaseField(columnName = "discountOfferPrice")
    private float discountOfferPrice;
    @DatabaseField(columnName = "discountOfferType")
    private String discountOfferType;
    @DatabaseField(columnName = "discountOffer")
    private String discountOffer;
    @DatabaseField(columnName = "discountOfferThreshold")
    private int discountOfferThreshold;
    @DatabaseField(columnName = "productConditionning")
    private String productConditionning;
    @DatabaseField(columnName = "weightPrice")
    private float weightPrice;
    @DatabaseField(columnName = "weightUnit")
    private String weightUnit;
    @DatabaseField(columnName = "stockAvailability")
    private boolean stockAvailability;
    @DatabaseField(columnName = "authorizedSubtit")
    private boolean authorizedSubtit;
    @DatabaseField(columnName = "hierarchyHeading")
    private String hierarchyHeading;
    @DatabaseField(columnName = "hierarchyOrder")
    private int hierarchyOrder;
    @DatabaseField(columnName = "discountImage")
    private String discountImage;
    @DatabaseField(columnName = "institutionalImage")
    private String institutionalImage;
    @DatabaseField(columnName = "coolImage")
    private String coolImage;
    @DatabaseField(columnName = "nutriScore")
    private String nutriScore;
    @DatabaseField(columnName = "conditionningImage")
    private String conditionningImage;
    @DatabaseField(columnName = "shopName")
    private String shopName;
    /**
     * Only the discount row's id is stored here. foreignAutoCreate makes ORMLite insert the
     * DiscountDatabaseEntity first when this product is created and the discount's id is unset;
     * foreignAutoRefresh reloads the whole discount row whenever this product is read, not just
     * its id.
     */
    @DatabaseField(columnName = "discount", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DiscountDatabaseEntity discount;
    /**
     * SERIALIZABLE stores the array as Java-serialized bytes in one column, so its entries can't
     * be queried with SQL and changing the field's type stops older rows from being read.
     */
    @DatabaseField(columnName = "qualityImage", dataType = DataType.SERIALIZABLE)
    private String[] qualityImage;
    /**
     * EANs joined into one string by the constructor: null when the Product had no EAN list, an
     * empty string when the list was empty.
     */
    @DatabaseField(columnName = "eans")
    private String eans;
    /**
     * Only the category id is stored; without foreignAutoRefresh a product read from the database
     * gets a CategoryDatabaseEntity with just its id filled, so other category fields need a
     * separate refresh.
     */
    @DatabaseField(columnName = PRODUCT_CATEGORY, foreign = true)
    private CategoryDatabaseEntity category;
    @DatabaseField(columnName = "origin")
    private String origin;
    @DatabaseField(columnName = "isMarketplace")
    private boolean isMarketplace;
    @DatabaseField(columnName = "sellerId")
    private String sellerId;
    @DatabaseField(columnName = "offerId")
    private String offerId;
    @DatabaseField(columnName = "originPrice")
    private float originPrice;

    /**
     * eager = true loads every limitation row pointing at this product as soon as the product is
     * read, matched through ProductLimitationDatabaseEntity.product.
     */
    @ForeignCollectionField(columnName = PRODUCT_LIMITATION, eager = true)
    ForeignCollection<ProductLimitationDatabaseEntity> productLimitation;
    /**
     * Eager collection of OfferDatabaseEntity rows linked to this product, loaded on each read.
     */
    @ForeignCollectionField(columnName = DELIVERY_MODES_COLUMN, eager = true)
    ForeignCollection<OfferDatabaseEntity> deliveryModes;
    /**
     * Eager collection of image rows, matched through ProductImageDatabaseEntity.product, which
     * that class's converting constructor sets.
     */
    @ForeignCollectionField(columnName = MARKETPLACE_IMAGES_COLUMN, eager = true)
    ForeignCollection<ProductImageDatabaseEntity> productImages;

    /**
     * ORMLite needs a no-argument constructor: it instantiates the class and then sets the
     * annotated fields by reflection when reading rows.
     */
    public ProductDatabaseEntity() {
    }

    /**
     * Builds a new, not-yet-inserted row: id stays 0 and the three foreign collections stay null,
     * so images, limitations and delivery modes are not saved by this constructor and must be
     * written with this entity as their parent.
     */
    public ProductDatabaseEntity(Product product, CategoryDatabaseEntity category) {
        this.productId = product.getProductId();
        this.sparkowId = product.getSparkowId();
        this.url = product.getUrl();
        this.sigmaId = product.getSigmaId();
        this.brand = product.getBrand();
        this.name = product.getName();
        this.unitPrice = product.getUnitPrice();
        this.discountOfferPrice = product.getDiscountOfferPrice();
        this.discountOfferType = product.getDiscountOfferType();
        this.discountOffer = product.getDiscountOffer();
        this.discountOfferThreshold = product.getDiscountOfferThreshold();
        this.productConditionning = product.getProductConditionning();
        this.weightPrice = product.getWeightPrice();
        this.weightUnit = product.getWeightUnit();
        this.stockAvailability = product.isStockAvailability();
        this.authorizedSubtit = product.isAuthorizedSubtit();
        this.hierarchyHeading = product.getHierarchyHeading();
        this.hierarchyOrder = product.getHierarchyOrder();
        this.discountImage = product.getDiscountImage();
        this.institutionalImage = product.getInstitutionalImage();
        this.coolImage = product.getCoolImage();
        this.nutriScore = product.getNutriScore();
        this.conditionningImage = product.getConditionningImage();
        this.shopName = product.getShopName();
        // A DiscountDatabaseEntity is built on every call, whatever getDiscount() returns, and is
        // given this row; through foreignAutoCreate it is inserted together with the product.
        this.discount = new DiscountDatabaseEntity(product.getDiscount(), this);
        // Copied into a presized array; a null list leaves qualityImage null rather than an empty
        // array.
        if (product.getQualityImage() != null) {
            this.qualityImage = new String[product.getQualityImage().size()];
            product.getQualityImage().toArray(this.qualityImage);
        }
        // Trailing-separator join: EANs 3021 and 4000 give "3021,4000,", a single EAN 3021 gives
        // "3021,". A null list leaves eans null.
        if (product.getEan() != null) {
            StringBuilder eanBuilder = new StringBuilder();
            for (String ean : product.getEan()) {
                eanBuilder.append(ean).append(EAN_SEPARATOR);
            }
            this.eans = eanBuilder.toString();
        }
        // Taken from the caller, not from the Product; since the foreign column stores only the
        // category's id, the category must already have been saved or the column will hold 0.
        this.category = category;
        this.origin = product.getOrigin();
        this.isMarketplace = product.isMarketplace();
        this.sellerId = product.getSellerId();
        this.offerId = product.getOfferId();
        this.originPrice = product.getOriginPrice();
    }

    public String getBrand() {
        return brand;
    }

    public CategoryDatabaseEntity getCategory() {
        return category;
    }

    public String getConditionningImage() {
        return conditionningImage;
    }

    public String getCoolImage() {
        return coolImage;
    }

    /**
     * Null on an entity built with the Product constructor until ORMLite has read the row back and
     * assigned the collection.
     */
    public ForeignCollection<OfferDatabaseEntity> getDeliveryModes() {
        return deliveryModes;
    }

    public DiscountDatabaseEntity getDiscount() {
        return discount;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public String getDiscountOffer() {
        return discountOffer;
    }

    public float getDiscountOfferPrice() {
        return discountOfferPrice;
    }

    public int getDiscountOfferThreshold() {
        return discountOfferThreshold;
    }

    public String getDiscountOfferType() {
        return discountOfferType;
    }

    public String getEans() {
        return eans;
    }

    public String getHierarchyHeading() {
        return hierarchyHeading;
    }

    public int getHierarchyOrder() {
        return hierarchyOrder;
    }

    /**
     * Database-generated key: 0 until ORMLite inserts the row and writes the generated value back
     * into this field.
     */
    public int getId() {
        return id;
    }

    public String getInstitutionalImage() {
        return institutionalImage;
    }

    public String getName() {
        return name;
    }

    public String getNutriScore() {
        return nutriScore;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOrigin() {
        return origin;
    }

    public float getOriginPrice() {
        return originPrice;
    }

    public String getProductConditionning() {
        return productConditionning;
    }

    public String getProductId() {
        return productId;
    }

    public ForeignCollection<ProductImageDatabaseEntity> getProductImages() {
        return productImages;
    }

    public ForeignCollection<ProductLimitationDatabaseEntity> getProductLimitation() {
        return productLimitation;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this entity.
     */
    public String[] getQualityImage() {
        return qualityImage;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSigmaId() {
        return sigmaId;
    }

    public int getSparkowId() {
        return sparkowId;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public String getUrl() {
        return url;
    }

    public float getWeightPrice() {
        return weightPrice;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public boolean isAuthorizedSubtit() {
        return authorizedSubtit;
    }

    public boolean isMarketplace() {
        return isMarketplace;
    }

    public boolean isStockAvailability() {
        return stockAvailability;
    }

    public void setAuthorizedSubtit(boolean authorizedSubtit) {
        this.authorizedSubtit = authorizedSubtit;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(CategoryDatabaseEntity category) {
        this.category = category;
    }

    public void setConditionningImage(String conditionningImage) {
        this.conditionningImage = conditionningImage;
    }

    public void setCoolImage(String coolImage) {
        this.coolImage = coolImage;
    }

    /**
     * ORMLite normally assigns this when reading; setting it by hand replaces the collection it
     * loaded.
     */
    public void setDeliveryModes(ForeignCollection<OfferDatabaseEntity> deliveryModes) {
        this.deliveryModes = deliveryModes;
    }

    public void setDiscount(DiscountDatabaseEntity discount) {
        this.discount = discount;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }

    public void setDiscountOffer(String discountOffer) {
        this.discountOffer = discountOffer;
    }

    public void setDiscountOfferPrice(float discountOfferPrice) {
        this.discountOfferPrice = discountOfferPrice;
    }

    public void setDiscountOfferThreshold(int discountOfferThreshold) {
        this.discountOfferThreshold = discountOfferThreshold;
    }

    public void setDiscountOfferType(String discountOfferType) {
        this.discountOfferType = discountOfferType;
    }

    /**
     * Stores the value as given, without the EAN_SEPARATOR joining that the constructor applies.
     */
    public void setEans(String eans) {
        this.eans = eans;
    }

    public void setHierarchyHeading(String hierarchyHeading) {
        this.hierarchyHeading = hierarchyHeading;
    }

    public void setHierarchyOrder(int hierarchyOrder) {
        this.hierarchyOrder = hierarchyOrder;
    }

    /**
     * Update and delete locate the row by this id, so a wrong non-zero value targets another row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInstitutionalImage(String institutionalImage) {
        this.institutionalImage = institutionalImage;
    }

    public void setMarketplace(boolean marketplace) {
        isMarketplace = marketplace;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNutriScore(String nutriScore) {
        this.nutriScore = nutriScore;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public void setProductConditionning(String productConditionning) {
        this.productConditionning = productConditionning;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImages(ForeignCollection<ProductImageDatabaseEntity> productImages) {
        this.productImages = productImages;
    }

    public void setProductLimitation(ForeignCollection<ProductLimitationDatabaseEntity> productLimitation) {
        this.productLimitation = productLimitation;
    }

    public void setQualityImage(String[] qualityImage) {
        this.qualityImage = qualityImage;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSigmaId(String sigmaId) {
        this.sigmaId = sigmaId;
    }

    public void setSparkowId(int sparkowId) {
        this.sparkowId = sparkowId;
    }

    public void setStockAvailability(boolean stockAvailability) {
        this.stockAvailability = stockAvailability;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeightPrice(float weightPrice) {
        this.weightPrice = weightPrice;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
