/*
 * Holds one product as the product API returns it. Jackson maps the capitalised JSON keys onto the
 * fields through the annotated getters and setters, and Android's Parcel copies the same fields
 * between components. writeToParcel and the Parcel constructor walk the fields in one fixed order,
 * so they must always change together. The nested discount, limitation, group, image and delivery
 * entities travel inside the same parcel. Several price, order and flag fields are read from JSON
 * but left out when the object is serialized back.
 */
package fr.valtavik.casinodrive.data.product.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.domain.product.models.DeliveryMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null references such as strings, lists and the discount are left out when serializing. Primitive
 * properties such as IsMarketplace cannot be null, so they are always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductEntity implements Parcelable {
    private String productId;
    private int sparkowId;
    private String url;
    private String sigmaId;
    private String brand;
    private String name;
    private float unitPrice;
    private float discountOfferPrice;
    private String discountOfferType;
    private String discountOffer;
    private int discountOfferThreshold;
    private String productConditionning;
    private float weightPrice;
    private String weightUnit;
    private boolean stockAvailability;
    private boolean authorizedSubtit;
    private String hierarchyHeading;
    private int hierarchyOrder;
    private String discountImage;
    private String institutionalImage;
    private String coolImage;
    private List<String> qualityImage;
    private List<String> ean;
    private String conditionningImage;
    private String nutriScore;
    private DiscountEntity discountEntity;
    private List<ProductLimitationEntity> productLimitation;
    private List<DynamicsGroupEntity> dynamicsGroups;
    /**
     * Starts as an empty map, and the setter swaps null for a new map, so through the shown
     * setters and constructors the field is never null. writeToParcel relies on that when it calls
     * size() without a check.
     */
    private Map<String, String> nutritionalInformations = new HashMap<>();
    private String origin;
    private boolean isMarketplace;
    private List<ProductImageEntity> productImages;
    private String sellerId;
    private String shopName;
    private String offerId;
    private List<DeliveryMethodEntity> deliveryModes;
    /**
     * Read from the OriginPrice key and carried through parcels like the other prices, but never
     * written back to JSON because its getter is ignored.
     */
    public float originPrice;

    public ProductEntity() {
    }

    @JsonProperty("Brand")
    public String getBrand() {
        return brand;
    }

    @JsonProperty("ConditionningImage")
    public String getConditionningImage() {
        return conditionningImage;
    }

    @JsonProperty("CoolImage")
    public String getCoolImage() {
        return coolImage;
    }

    @JsonProperty("deliveryModes")
    public List<DeliveryMethodEntity> getDeliveryModes() {
        return deliveryModes;
    }

    @JsonProperty("Discount")
    public DiscountEntity getDiscountEntity() {
        return discountEntity;
    }

    @JsonProperty("DiscountImage")
    public String getDiscountImage() {
        return discountImage;
    }

    @JsonProperty("DiscountOffer")
    public String getDiscountOffer() {
        return discountOffer;
    }

    @JsonIgnore
    public float getDiscountOfferPrice() {
        return discountOfferPrice;
    }

    @JsonIgnore
    public int getDiscountOfferThreshold() {
        return discountOfferThreshold;
    }

    @JsonProperty("DiscountOfferType")
    public String getDiscountOfferType() {
        return discountOfferType;
    }

    @JsonProperty("DynamicGroups")
    public List<DynamicsGroupEntity> getDynamicsGroups() {
        return dynamicsGroups;
    }

    @JsonProperty("Ean")
    public List<String> getEan() {
        return ean;
    }

    @JsonProperty("HierarchyHeading")
    public String getHierarchyHeading() {
        return hierarchyHeading;
    }

    @JsonIgnore
    public int getHierarchyOrder() {
        return hierarchyOrder;
    }

    @JsonProperty("InstitutionalImage")
    public String getInstitutionalImage() {
        return institutionalImage;
    }

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    @JsonProperty("NutriScore")
    public String getNutriScore() {
        return nutriScore;
    }

    /**
     * Falls back to a fresh empty map when the field is null, so callers never receive null.
     * Otherwise it hands out the stored map itself, so changes a caller makes show up in this
     * entity.
     */
    @JsonProperty("Nutrition")
    public Map<String, String> getNutritionalInformations() {
        if (nutritionalInformations != null) {
            return this.nutritionalInformations;
        }
        return new HashMap<>();
    }

    @JsonProperty("OfferId")
    public String getOfferId() {
        return offerId;
    }

    @JsonProperty("Origin")
    public String getOrigin() {
        return origin;
    }

    @JsonIgnore
    public float getOriginPrice() {
        return originPrice;
    }

    @JsonProperty("ProductConditionning")
    public String getProductConditionning() {
        return productConditionning;
    }

    @JsonProperty("ProductId")
    public String getProductId() {
        return productId;
    }

    @JsonProperty("Images")
    public List<ProductImageEntity> getProductImages() {
        return productImages;
    }

    @JsonProperty("ProductLimitation")
    public List<ProductLimitationEntity> getProductLimitation() {
        return productLimitation;
    }

    @JsonProperty("QualityImage")
    public List<String> getQualityImage() {
        return qualityImage;
    }

    @JsonProperty("SellerId")
    public String getSellerId() {
        return sellerId;
    }

    @JsonProperty("ShopName")
    public String getShopName() {
        return shopName;
    }

    @JsonProperty("SigmaId")
    public String getSigmaId() {
        return sigmaId;
    }

    @JsonIgnore
    public int getSparkowId() {
        return sparkowId;
    }

    @JsonIgnore
    public float getUnitPrice() {
        return unitPrice;
    }

    public String getUrl() {
        return url;
    }

    @JsonIgnore
    public float getWeightPrice() {
        return weightPrice;
    }

    @JsonProperty("WeightUnit")
    public String getWeightUnit() {
        return weightUnit;
    }

    @JsonIgnore
    public boolean isAuthorizedSubtit() {
        return authorizedSubtit;
    }

    /**
     * This getter and setMarketplace share the implicit property name "marketplace", so the
     * IsMarketplace key covers both directions.
     */
    @JsonProperty("IsMarketplace")
    public boolean isMarketplace() {
        return isMarketplace;
    }

    @JsonIgnore
    public boolean isStockAvailability() {
        return stockAvailability;
    }

    @JsonProperty("AuthorizedSubtit")
    public void setAuthorizedSubtit(boolean authorizedSubtit) {
        this.authorizedSubtit = authorizedSubtit;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setConditionningImage(String conditionningImage) {
        this.conditionningImage = conditionningImage;
    }

    public void setCoolImage(String coolImage) {
        this.coolImage = coolImage;
    }

    public void setDeliveryModes(List<DeliveryMethodEntity> deliveryModes) {
        this.deliveryModes = deliveryModes;
    }

    public void setDiscountEntity(DiscountEntity discountEntity) {
        this.discountEntity = discountEntity;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }

    public void setDiscountOffer(String discountOffer) {
        this.discountOffer = discountOffer;
    }

    @JsonProperty("DiscountOfferPrice")
    public void setDiscountOfferPrice(float discountOfferPrice) {
        this.discountOfferPrice = discountOfferPrice;
    }

    @JsonProperty("DiscountOfferThreshold")
    public void setDiscountOfferThreshold(int discountOfferThreshold) {
        this.discountOfferThreshold = discountOfferThreshold;
    }

    public void setDiscountOfferType(String discountOfferType) {
        this.discountOfferType = discountOfferType;
    }

    public void setDynamicsGroups(List<DynamicsGroupEntity> dynamicsGroups) {
        this.dynamicsGroups = dynamicsGroups;
    }

    public void setEan(List<String> ean) {
        this.ean = ean;
    }

    public void setHierarchyHeading(String hierarchyHeading) {
        this.hierarchyHeading = hierarchyHeading;
    }

    @JsonProperty("HierarchyOrder")
    public void setHierarchyOrder(int hierarchyOrder) {
        this.hierarchyOrder = hierarchyOrder;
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

    /**
     * A null argument becomes an empty HashMap. A non-null map is stored by reference, not copied,
     * so later changes to the caller's map show through here.
     */
    public void setNutritionalInformations(Map<String, String> nutritionalInformations) {
        if (nutritionalInformations != null) {
            this.nutritionalInformations = nutritionalInformations;
        } else {
            this.nutritionalInformations = new HashMap<>();
        }
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    @JsonProperty("OriginPrice")
    public void setOriginPrice(float originPrice) {
        this.originPrice = originPrice;
    }

    public void setProductConditionning(String productConditionning) {
        this.productConditionning = productConditionning;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImages(List<ProductImageEntity> productImages) {
        this.productImages = productImages;
    }

    public void setProductLimitation(List<ProductLimitationEntity> productLimitation) {
        this.productLimitation = productLimitation;
    }

    public void setQualityImage(List<String> qualityImage) {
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

    @JsonProperty("SparkowId")
    public void setSparkowId(int sparkowId) {
        this.sparkowId = sparkowId;
    }

    @JsonProperty("StockAvailability")
    public void setStockAvailability(boolean stockAvailability) {
        this.stockAvailability = stockAvailability;
    }

    @JsonProperty("UnitPrice")
    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    @JsonProperty("Url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("WeightPrice")
    public void setWeightPrice(float weightPrice) {
        this.weightPrice = weightPrice;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values without names. Each write here has a matching read at the same
        // position in the Parcel constructor, so adding, removing or reordering a field on only
        // one side shifts every later read.
        dest.writeString(this.productId);
        dest.writeInt(this.sparkowId);
        dest.writeString(this.url);
        dest.writeString(this.sigmaId);
        dest.writeString(this.brand);
        dest.writeString(this.name);
        dest.writeFloat(this.unitPrice);
        dest.writeFloat(this.discountOfferPrice);
        dest.writeString(this.discountOfferType);
        dest.writeString(this.discountOffer);
        dest.writeInt(this.discountOfferThreshold);
        dest.writeString(this.productConditionning);
        dest.writeFloat(this.weightPrice);
        dest.writeString(this.weightUnit);
        // Each boolean goes in as a single byte, 1 for true and 0 for false. The constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.stockAvailability ? (byte) 1 : (byte) 0);
        dest.writeByte(this.authorizedSubtit ? (byte) 1 : (byte) 0);
        dest.writeString(this.hierarchyHeading);
        dest.writeInt(this.hierarchyOrder);
        dest.writeString(this.discountImage);
        dest.writeString(this.institutionalImage);
        dest.writeString(this.coolImage);
        // writeStringList keeps null distinct from an empty list, and createStringArrayList in the
        // constructor gives null back for it.
        dest.writeStringList(this.qualityImage);
        dest.writeStringList(this.ean);
        dest.writeString(this.conditionningImage);
        dest.writeString(this.nutriScore);
        // writeParcelable records the class name ahead of the content. That lets null through, and
        // it means the reader needs a class loader that can resolve DiscountEntity.
        dest.writeParcelable(this.discountEntity, flags);
        // writeList tags each element with its type. A null list is written as length -1, which
        // readList then turns into an empty ArrayList rather than null, unlike the two string
        // lists above.
        dest.writeList(this.productLimitation);
        dest.writeList(this.dynamicsGroups);
        // The map is flattened into a count followed by alternating key and value strings, in
        // HashMap iteration order. For example, {"fat":"3g","salt":"1g"} becomes 2, "fat", "3g",
        // "salt", "1g".
        dest.writeInt(this.nutritionalInformations.size());
        for (Map.Entry<String, String> entry : this.nutritionalInformations.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.origin);
        dest.writeByte(this.isMarketplace ? (byte) 1 : (byte) 0);
        dest.writeList(this.productImages);
        dest.writeString(this.sellerId);
        dest.writeString(this.shopName);
        dest.writeString(this.offerId);
        dest.writeList(this.deliveryModes);
        dest.writeFloat(this.originPrice);
    }

    /**
     * Rebuilds the entity by reading each field in exactly the order writeToParcel wrote it.
     */
    protected ProductEntity(Parcel in) {
        this.productId = in.readString();
        this.sparkowId = in.readInt();
        this.url = in.readString();
        this.sigmaId = in.readString();
        this.brand = in.readString();
        this.name = in.readString();
        this.unitPrice = in.readFloat();
        this.discountOfferPrice = in.readFloat();
        this.discountOfferType = in.readString();
        this.discountOffer = in.readString();
        this.discountOfferThreshold = in.readInt();
        this.productConditionning = in.readString();
        this.weightPrice = in.readFloat();
        this.weightUnit = in.readString();
        this.stockAvailability = in.readByte() != 0;
        this.authorizedSubtit = in.readByte() != 0;
        this.hierarchyHeading = in.readString();
        this.hierarchyOrder = in.readInt();
        this.discountImage = in.readString();
        this.institutionalImage = in.readString();
        this.coolImage = in.readString();
        this.qualityImage = in.createStringArrayList();
        this.ean = in.createStringArrayList();
        this.conditionningImage = in.readString();
        this.nutriScore = in.readString();
        this.discountEntity = in.readParcelable(DiscountEntity.class.getClassLoader());
        // The list is created first because readList appends into an existing list instead of
        // returning one. dynamicsGroups, productImages and deliveryModes below follow the same
        // pattern.
        this.productLimitation = new ArrayList<ProductLimitationEntity>();
        in.readList(this.productLimitation, ProductLimitationEntity.class.getClassLoader());
        this.dynamicsGroups = new ArrayList<DynamicsGroupEntity>();
        in.readList(this.dynamicsGroups, DynamicsGroupEntity.class.getClassLoader());
        // Reads the count that writeToParcel wrote and pre-sizes the HashMap with it. It then
        // reads that many key and value pairs, in the order they were written.
        int nutritionsSize = in.readInt();
        this.nutritionalInformations = new HashMap<>(nutritionsSize);
        for (int i = 0; i < nutritionsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.nutritionalInformations.put(key, value);
        }
        this.origin = in.readString();
        this.isMarketplace = in.readByte() != 0;
        this.productImages = new ArrayList<ProductImageEntity>();
        in.readList(this.productImages, ProductImageEntity.class.getClassLoader());
        this.sellerId = in.readString();
        this.shopName = in.readString();
        this.offerId = in.readString();
        this.deliveryModes = new ArrayList<DeliveryMethodEntity>();
        in.readList(this.deliveryModes, DeliveryMethod.class.getClassLoader());
        this.originPrice = in.readFloat();
    }

    /**
     * Android finds this static field by reflection to rebuild instances, including when a
     * ProductEntity sits nested inside another parcelable such as ProductRecommendationEntity.
     */
    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };
}
