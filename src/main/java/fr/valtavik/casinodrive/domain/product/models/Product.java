/*
 * Holds one catalogue or marketplace product: prices, discount, images, quantity limits per
 * shipping condition, and named groups of characteristics. The price getters let an attached
 * Discount override the raw offer fields, and getComputedPrice chooses between the offer price and
 * the unit price from their results. Image lookup runs through getImage, getImageUrl and
 * getImageUrlOrDefault, and getLargeImage combines these with the marketplace flag and sigmaId.
 * writeToParcel and the Parcel constructor must handle fields in the same order with matching
 * write and read calls; otherwise every later field is read from the wrong position.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Product implements Parcelable, Cloneable {

    private String productId;
    private int sparkowId;
    private String url;
    /**
     * Used by getLargeImage to build a fallback image for non-marketplace products from its last
     * character and its full value.
     */
    private String sigmaId;
    private String brand;
    private String name;
    private float unitPrice;
    /**
     * These raw offer fields matter only while discount is null; otherwise the two getters read
     * from the Discount instead.
     */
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

    /**
     * When non-null, this supplies the offer price and threshold in place of the raw fields. The
     * raw fields are still parcelled unchanged, so both survive a round trip.
     */
    private Discount discount;
    /**
     * Holds one limit per shipping condition; getLimitationForStore returns the first entry whose
     * condition matches the store's.
     */
    private List<ProductLimitation> productLimitation;

    /**
     * The constructor replaces a null argument with an empty list.
     */
    private List<DynamicsGroup> dynamicsGroups;
    /**
     * The constructor replaces a null map with an empty one, because writeToParcel calls size() on
     * it.
     */
    private Map<String, String> nutritionalInformations;

    /**
     * Not a constructor parameter, so it is null until setListId runs or a parcel restores it.
     */
    private String listId;

    //marketplace
    private String origin;
    /**
     * Chooses the image source in getLargeImage: marketplace products use only marketplaceImages,
     * while others can fall back to a URL built from sigmaId.
     */
    private boolean marketplace;
    private float originPrice;
    private List<ProductImage> marketplaceImages;
    private String sellerId;
    private String shopName;
    private String offerId;
    private List<DeliveryMethod> deliveryModes;

    /**
     * Initialised at the declaration, so both constructors start it at false. It is never written
     * to the parcel, so a restored product always reads false.
     */
    private Boolean loading = false;

    /**
     * Not taken by the public constructor, so it stays 0 until setInventoryStock runs; it is the
     * last value written to the parcel.
     */
    private int inventoryStock;

    /**
     * Returns the first marketplace image whose size equals the requested one. It returns null
     * when marketplaceImages is null or nothing matches.
     */
    private ProductImage getImage(ProductImageSize size) {
        if (marketplaceImages != null) {
            for (ProductImage image : marketplaceImages) {
                if (image.getImageSizes() == size) {
                    return image;
                }
            }
        }
        return null;
    }

    /**
     * Returns null both when no image of that size exists and when the matching image carries a
     * null URL.
     */
    private String getImageUrl(ProductImageSize size) {
        ProductImage image;
        if ((image = getImage(size)) != null) {
            return image.getUrl();
        }
        return null;
    }

    /**
     * Falls back to defaultImage in either null case from getImageUrl, so a found image with a
     * null URL also yields the default.
     */
    public String getImageUrlOrDefault(ProductImageSize size, String defaultImage) {
        String url;
        if((url = getImageUrl(size)) != null) {
            return url;
        } else {
            return defaultImage;
        }
    }

    /**
     * A marketplace product gets only its large marketplace image, or null when it has none. Any
     * other product also gets null unless sigmaId is non-empty.
     */
    public String getLargeImage(Context context) {
        String img = null;
        if(isMarketplace()) {
            img = getImageUrl(ProductImageSize.large);
        } else {
            // This check guards the charAt(length() - 1) below, which would throw on an empty
            // string.
            if (sigmaId != null && !sigmaId.isEmpty()) {
                // A large marketplace image still wins if one exists; otherwise the string
                // resource is formatted with two arguments. For example, sigmaId "70123" passes
                // '3' and "70123".
                img = getImageUrlOrDefault(
                        ProductImageSize.large,
                        context.getString(R.string.catalog_product_details_image,
                                getSigmaId().charAt(getSigmaId().length() - 1), getSigmaId())
                );
            }
        }
        return img;
    }

    /**
     * Stores every argument as given, except the two collections defaulted below. listId,
     * inventoryStock and loading are not parameters, and originPrice comes last even though its
     * field is declared earlier. Many neighbouring parameters share a type, so swapped arguments
     * still compile.
     */
    public Product(String productId, int sparkowId, String url, String sigmaId, String brand,
                   String name, float unitPrice, float discountOfferPrice,
                   String discountOfferType,
                   String discountOffer, int discountOfferThreshold, String productConditionning,
                   float weightPrice, String weightUnit, boolean stockAvailability,
                   boolean authorizedSubtit, String hierarchyHeading,
                   int hierarchyOrder, String discountImage, String institutionalImage,
                   String coolImage, List<String> qualityImage, List<String> ean,
                   String conditionningImage, String nutriScore,
                   List<DynamicsGroup> dynamicsGroups,
                   Map<String, String> nutritionalInformations,
                   Discount discount,
                   List<ProductLimitation> productLimitation, String origin, boolean marketplace,
                   List<ProductImage> marketplaceImages, String sellerId, String shopName,
                   String offerId,
                   List<DeliveryMethod> deliveryModes, float originPrice) {
        this.productId = productId;
        this.sparkowId = sparkowId;
        this.url = url;
        this.sigmaId = sigmaId;
        this.brand = brand;
        this.name = name;
        this.unitPrice = unitPrice;
        this.discountOfferPrice = discountOfferPrice;
        this.discountOfferType = discountOfferType;
        this.discountOffer = discountOffer;
        this.discountOfferThreshold = discountOfferThreshold;
        this.productConditionning = productConditionning;
        this.weightPrice = weightPrice;
        this.weightUnit = weightUnit;
        this.stockAvailability = stockAvailability;
        this.authorizedSubtit = authorizedSubtit;
        this.hierarchyHeading = hierarchyHeading;
        this.hierarchyOrder = hierarchyOrder;
        this.discountImage = discountImage;
        this.institutionalImage = institutionalImage;
        this.coolImage = coolImage;
        this.qualityImage = qualityImage;
        this.ean = ean;
        this.conditionningImage = conditionningImage;
        this.nutriScore = nutriScore;
        this.dynamicsGroups = dynamicsGroups != null ? dynamicsGroups : new ArrayList<>();
        this.nutritionalInformations =
                nutritionalInformations != null ? nutritionalInformations : new HashMap<>();
        this.discount = discount;
        this.productLimitation = productLimitation;
        this.origin = origin;
        this.marketplace = marketplace;
        this.marketplaceImages = marketplaceImages;
        this.sellerId = sellerId;
        this.shopName = shopName;
        this.offerId = offerId;
        this.deliveryModes = deliveryModes;
        this.originPrice = originPrice;
    }


    /**
     * Returns null when currentStore is null, when productLimitation is null, or when no entry
     * matches.
     */
    public ProductLimitation getLimitationForStore(StoreEntity currentStore) {
        ProductLimitation res = null;

        if (currentStore != null && productLimitation != null) {
            for (ProductLimitation prodPLimitation : productLimitation) {
                // The == compares enum constants directly, and the break keeps the first match, so
                // later entries with the same condition are never returned.
                if (prodPLimitation.getShipCond() == currentStore.getShipCond()) {
                    res = prodPLimitation;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Returns the first group with the given name that has at least one characteristic whose value
     * is non-empty. Same-named groups without a filled characteristic are skipped, so a later one
     * can still match.
     */
    private DynamicsGroup findGroup(String name) {
        if (dynamicsGroups != null) {
            for (DynamicsGroup dynamicsGroup : dynamicsGroups) {
                if (StringUtils.areEqual(dynamicsGroup.getName(), name)
                        && dynamicsGroup.getCharacteristics() != null && dynamicsGroup.getCharacteristics().size() > 0) {
                    for (Characteristic characteristic : dynamicsGroup.getCharacteristics()) {
                        if (StringUtils.isNotEmpty(characteristic.getValue())) {
                            return dynamicsGroup;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * super.clone() copies fields shallowly, so the clone shares its lists, map, Discount and
     * images with the original, and changes to them show in both.
     */
    @Override
    public Product clone() throws CloneNotSupportedException {
        return (Product) super.clone();
    }

    public String getBrand() {
        return brand;
    }

    /**
     * For example, an offer price of 2.5 with a threshold of 1 returns 2.5. With a threshold of 3,
     * or an offer price of 0, it returns unitPrice instead. A threshold of 0 or below also counts
     * as a single-item offer.
     */
    public float getComputedPrice() {
        if (getDiscountOfferPrice() > 0 && getDiscountOfferThreshold() <= 1) {
            return getDiscountOfferPrice();
        } else {
            return getUnitPrice();
        }
    }

    public String getConditionningImage() {
        return conditionningImage;
    }

    public String getCoolImage() {
        return coolImage;
    }

    public List<DeliveryMethod> getDeliveryModes() {
        return deliveryModes;
    }

    /**
     * This getter and the other named-group getters return null when findGroup finds no group with
     * that name holding a non-empty characteristic value.
     */
    public DynamicsGroup getDescriptionGroup() {
        return findGroup("Description");
    }

    public Discount getDiscount() {
        return discount;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public String getDiscountOffer() {
        return discountOffer;
    }

    /**
     * setDiscountOfferPrice writes only the raw field, so its effect shows here only while
     * discount is null.
     */
    public float getDiscountOfferPrice() {
        if (discount != null) {
            return discount.getDiscountOfferPrice();
        } else {
            return discountOfferPrice;
        }
    }

    /**
     * Like the price getter, this prefers the Discount's threshold whenever discount is non-null.
     */
    public int getDiscountOfferThreshold() {
        if (discount != null) {
            return discount.getDiscountOfferThreshold();
        } else {
            return discountOfferThreshold;
        }
    }

    public String getDiscountOfferType() {
        return discountOfferType;
    }

    public List<DynamicsGroup> getDynamicsGroups() {
        return dynamicsGroups;
    }

    public List<String> getEan() {
        return ean;
    }


    public String getHierarchyHeading() {
        return hierarchyHeading;
    }

    public int getHierarchyOrder() {
        return hierarchyOrder;
    }

    public String getInstitutionalImage() {
        return institutionalImage;
    }

    public int getInventoryStock() {
        return inventoryStock;
    }


    public String getListId() {
        return listId;
    }

    public Boolean getLoading() {
        return loading;
    }

    public DynamicsGroup getMakerGroup() {
        return findGroup("Fabricant");
    }

    public List<ProductImage> getMarketplaceImages() {
        return marketplaceImages;
    }

    public String getName() {
        return name;
    }

    public String getNutriScore() {
        return nutriScore;
    }

    public DynamicsGroup getNutritionalInformationGroup() {
        return findGroup("Que contient le produit ?");
    }

    public Map<String, String> getNutritionalInformations() {
        return nutritionalInformations;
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

    /**
     * Returns a new list holding every group that is not one of the four named groups, has a
     * non-null name and characteristics, and yields a non-empty getUsabelString text. The list is
     * empty when none qualify.
     */
    public List<DynamicsGroup> getOtherGroups() {
        List<DynamicsGroup> otherGroups = new ArrayList<>();
        if (dynamicsGroups != null) {
            for (DynamicsGroup dynamicsGroup : dynamicsGroups) {
                if (dynamicsGroup.getName() != null &&
                        !StringUtils.areEqual(dynamicsGroup.getName(), "Le produit") &&
                        !StringUtils.areEqual(dynamicsGroup.getName(), "Description") &&
                        !StringUtils.areEqual(dynamicsGroup.getName(), "Fabricant") &&
                        !StringUtils.areEqual(dynamicsGroup.getName(), "Que contient le produit ?") &&
                        dynamicsGroup.getCharacteristics() != null &&
                        StringUtils.isNotEmpty(dynamicsGroup.getUsabelString().toString())) {
                    otherGroups.add(dynamicsGroup);
                }
            }
        }
        return otherGroups;
    }

    public String getProductConditionning() {
        return productConditionning;
    }

    public DynamicsGroup getProductGroup() {
        return findGroup("Le produit");
    }

    public String getProductId() {
        return productId;
    }

    public List<ProductLimitation> getProductLimitation() {
        return productLimitation;
    }

    public List<String> getQualityImage() {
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
        return marketplace;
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

    public void setConditionningImage(String conditionningImage) {
        this.conditionningImage = conditionningImage;
    }

    public void setCoolImage(String coolImage) {
        this.coolImage = coolImage;
    }

    public void setDeliveryModes(List<DeliveryMethod> deliveryModes) {
        this.deliveryModes = deliveryModes;
    }

    public void setDiscount(Discount discount) {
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

    public void setDynamicsGroups(List<DynamicsGroup> dynamicsGroups) {
        this.dynamicsGroups = dynamicsGroups;
    }

    public void setEan(List<String> ean) {
        this.ean = ean;
    }

    public void setHierarchyHeading(String hierarchyHeading) {
        this.hierarchyHeading = hierarchyHeading;
    }

    public void setHierarchyOrder(int hierarchyOrder) {
        this.hierarchyOrder = hierarchyOrder;
    }

    public void setInstitutionalImage(String institutionalImage) {
        this.institutionalImage = institutionalImage;
    }

    public void setInventoryStock(int inventoryStock) {
        this.inventoryStock = inventoryStock;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public void setMarketplace(boolean marketplace) {
        this.marketplace = marketplace;
    }

    public void setMarketplaceImages(List<ProductImage> marketplaceImages) {
        this.marketplaceImages = marketplaceImages;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNutriScore(String nutriScore) {
        this.nutriScore = nutriScore;
    }

    public void setNutritionalInformations(Map<String, String> nutritionalInformations) {
        this.nutritionalInformations = nutritionalInformations;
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

    public void setProductLimitation(List<ProductLimitation> productLimitation) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel layout that the Parcel constructor reads back one for
        // one; inserting a field means adding it at the same position in both.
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
        dest.writeByte(this.stockAvailability ? (byte) 1 : (byte) 0);
        dest.writeByte(this.authorizedSubtit ? (byte) 1 : (byte) 0);
        dest.writeString(this.hierarchyHeading);
        dest.writeInt(this.hierarchyOrder);
        dest.writeString(this.discountImage);
        dest.writeString(this.institutionalImage);
        dest.writeString(this.coolImage);
        dest.writeStringList(this.qualityImage);
        dest.writeStringList(this.ean);
        dest.writeString(this.conditionningImage);
        dest.writeString(this.nutriScore);
        // The Discount is parcelled as a nested Parcelable, and the constructor reads it with
        // Discount's class loader.
        dest.writeParcelable(this.discount, flags);
        // writeList here is paired with readList into a fresh ArrayList on the reading side;
        // deliveryModes uses the same pairing.
        dest.writeList(this.productLimitation);
        dest.writeTypedList(this.dynamicsGroups);
        // The map goes in as an entry count followed by alternating key and value strings, which
        // the reader loops over using that count.
        dest.writeInt(this.nutritionalInformations.size());
        for (Map.Entry<String, String> entry : this.nutritionalInformations.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(this.listId);
        dest.writeString(this.origin);
        dest.writeByte(this.marketplace ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.marketplaceImages);
        dest.writeString(this.sellerId);
        dest.writeString(this.shopName);
        dest.writeString(this.offerId);
        dest.writeList(this.deliveryModes);
        dest.writeFloat(this.originPrice);
        dest.writeInt(this.inventoryStock);
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them. loading is not read and keeps
     * its initial false.
     */
    protected Product(Parcel in) {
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
        this.discount = in.readParcelable(Discount.class.getClassLoader());
        // readList fills an existing list, so an empty one is created first.
        this.productLimitation = new ArrayList<ProductLimitation>();
        in.readList(this.productLimitation, ProductLimitation.class.getClassLoader());
        this.dynamicsGroups = in.createTypedArrayList(DynamicsGroup.CREATOR);
        int nutritionalInformationsSize = in.readInt();
        // The count read from the parcel sizes the map and bounds the loop that reads that many
        // key and value pairs.
        this.nutritionalInformations = new HashMap<String, String>(nutritionalInformationsSize);
        for (int i = 0; i < nutritionalInformationsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.nutritionalInformations.put(key, value);
        }
        this.listId = in.readString();
        this.origin = in.readString();
        this.marketplace = in.readByte() != 0;
        this.marketplaceImages = in.createTypedArrayList(ProductImage.CREATOR);
        this.sellerId = in.readString();
        this.shopName = in.readString();
        this.offerId = in.readString();
        this.deliveryModes = new ArrayList<DeliveryMethod>();
        in.readList(this.deliveryModes, DeliveryMethod.class.getClassLoader());
        this.originPrice = in.readFloat();
        this.inventoryStock = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild Product instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

}
