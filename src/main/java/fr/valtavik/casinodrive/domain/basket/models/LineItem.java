/*
 * Holds one basket line: product id, quantity, prices, discount offer data, stock availability,
 * substitution choices, a sync flag and the linked product. It implements Parcelable so it can be
 * passed between Android components. writeToParcel and the Parcel constructor walk the fields in
 * the same fixed order, and CREATOR hands each parcel to that constructor. Most fields are set by
 * the full constructor or by setters. product, oldQuantity, discountPrice and
 * substitutionAcceptedNewValue are set only by setters or by reading a parcel.
 */
package fr.valtavik.casinodrive.domain.basket.models;

import android.os.Parcel;
import android.os.Parcelable;

import fr.valtavik.casinodrive.domain.product.models.Product;

public class LineItem implements Parcelable {
    private String lineItemId;

    private boolean synced = false;

    /**
     * Leaves every field at its default: null for references, 0 for numbers and false for flags,
     * synced included.
     */
    public LineItem() {
    }

    /**
     * discountThreshold and stockAvailability arrive boxed but are stored in primitive fields, so
     * passing null for either throws a NullPointerException on unboxing. substitutionAccepted and
     * productQuantityLimitation stay boxed and may be null.
     */
    public LineItem(String validationChannel,
                    String application,
                    String productId,
                    String currency,
                    int quantity,
                    float computedPrice,
                    float computedDiscountPrice,
                    Boolean substitutionAccepted,
                    String addOrigin,
                    String sigmaId,
                    String brand,
                    String name,
                    float unitPrice,
                    float weightPrice,
                    String weightUnit,
                    String productConditionning,
                    String discountImage,
                    String discountOfferType,
                    String discountOffer,
                    Float discountThreshold,
                    Boolean stockAvailability,
                    boolean synced,
                    String lineItemId,
                    Integer productQuantityLimitation
    ) {
        this.validationChannel = validationChannel;
        this.application = application;
        this.productId = productId;
        this.currency = currency;
        this.quantity = quantity;
        this.computedPrice = computedPrice;
        this.computedDiscountPrice = computedDiscountPrice;
        this.substitutionAccepted = substitutionAccepted;
        this.addOrigin = addOrigin;
        this.sigmaId = sigmaId;
        this.brand = brand;
        this.name = name;
        this.unitPrice = unitPrice;
        this.weightPrice = weightPrice;
        this.weightUnit = weightUnit;
        this.productConditionning = productConditionning;
        this.discountImage = discountImage;
        this.discountOfferType = discountOfferType;
        this.discountOffer = discountOffer;
        this.discountThreshold = discountThreshold;
        this.stockAvailability = stockAvailability;
        this.synced = synced;
        this.lineItemId = lineItemId;
        this.productQuantityLimitation = productQuantityLimitation;
    }

    private String validationChannel;
    private String application;
    private String productId;
    private String currency;
    private int quantity;
    private float computedPrice;
    private float computedDiscountPrice;
    private Boolean substitutionAccepted;
    private String addOrigin;
    private String sigmaId;
    private String brand;
    private String name;
    private float unitPrice;
    private float weightPrice;
    private String weightUnit;
    private String productConditionning;
    private String discountImage;
    private String discountOfferType;
    private String discountOffer;
    /**
     * Primitive, so it cannot hold a null threshold; when it is never set it reads as 0.
     */
    private float discountThreshold;
    private boolean stockAvailability;
    /**
     * The linked product, which BasketAndCart.findProductById returns. Neither public constructor
     * sets it; only setProduct or a parcel does.
     */
    private Product product;
    /**
     * Set only through setOldQuantity or a parcel; nothing here derives it from quantity.
     */
    private int oldQuantity;
    private Integer productQuantityLimitation;

    /**
     * Separate from computedDiscountPrice and discountOffer. It is set only through
     * setDiscountPrice and is not written to the parcel, so an item read back from a parcel holds
     * 0 here.
     */
    private float discountPrice;

    public String getAddOrigin() {
        return addOrigin;
    }

    public String getApplication() {
        return application;
    }

    public String getBrand() {
        return brand;
    }

    public float getComputedDiscountPrice() {
        return computedDiscountPrice;
    }

    public float getComputedPrice() {
        return computedPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDiscountImage() {
        return discountImage;
    }

    public String getDiscountOffer() {
        return discountOffer;
    }

    public String getDiscountOfferType() {
        return discountOfferType;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public float getDiscountThreshold() {
        return discountThreshold;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getName() {
        return name;
    }

    public int getOldQuantity() {
        return oldQuantity;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductConditionning() {
        return productConditionning;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getProductQuantityLimitation() {
        return productQuantityLimitation;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSigmaId() {
        return sigmaId;
    }

    public boolean getStockAvailability() {
        return stockAvailability;
    }

    public Boolean getSubstitutionAccepted() {
        return substitutionAccepted;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public String getValidationChannel() {
        return validationChannel;
    }

    public float getWeightPrice() {
        return weightPrice;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    /**
     * Returns the same field as getSubstitutionAccepted, null included.
     */
    public Boolean isSubstitutionAccepted() {
        return substitutionAccepted;
    }

    public void setAddOrigin(String addOrigin) {
        this.addOrigin = addOrigin;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setComputedDiscountPrice(float computedDiscountPrice) {
        this.computedDiscountPrice = computedDiscountPrice;
    }

    public void setComputedPrice(float computedPrice) {
        this.computedPrice = computedPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscountImage(String discountImage) {
        this.discountImage = discountImage;
    }

    public void setDiscountOffer(String discountOffer) {
        this.discountOffer = discountOffer;
    }

    public void setDiscountOfferType(String discountOfferType) {
        this.discountOfferType = discountOfferType;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountThreshold(float discountThreshold) {
        this.discountThreshold = discountThreshold;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldQuantity(int oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductConditionning(String productConditionning) {
        this.productConditionning = productConditionning;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductQuantityLimitation(Integer productQuantityLimitation) {
        this.productQuantityLimitation = productQuantityLimitation;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSigmaId(String sigmaId) {
        this.sigmaId = sigmaId;
    }

    /**
     * Unboxes into the primitive field, so a null argument throws a NullPointerException.
     */
    public void setStockAvailability(Boolean stockAvailability) {
        this.stockAvailability = stockAvailability;
    }

    public void setSubstitutionAccepted(Boolean substitutionAccepted) {
        this.substitutionAccepted = substitutionAccepted;
    }

    /**
     * Kept apart from substitutionAccepted, and neither setter changes the other. It is the last
     * value written to and read from the parcel.
     */
    private Boolean substitutionAcceptedNewValue;

    public Boolean isSubstitutionAcceptedNewValue() {
        return substitutionAcceptedNewValue;
    }

    public void setSubstitutionAcceptedNewValue(Boolean substitutionAcceptedNewValue) {
        this.substitutionAcceptedNewValue = substitutionAcceptedNewValue;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setValidationChannel(String validationChannel) {
        this.validationChannel = validationChannel;
    }

    public void setWeightPrice(float weightPrice) {
        this.weightPrice = weightPrice;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order of the Parcel constructor, and both must
     * change together. A field added, moved or dropped on one side only shifts every later read
     * onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.validationChannel);
        dest.writeString(this.application);
        dest.writeString(this.productId);
        dest.writeString(this.currency);
        dest.writeInt(this.quantity);
        dest.writeFloat(this.computedPrice);
        dest.writeFloat(this.computedDiscountPrice);
        // writeValue keeps a null Boolean distinct from false, which a single byte could not do.
        dest.writeValue(this.substitutionAccepted);
        dest.writeString(this.addOrigin);
        dest.writeString(this.sigmaId);
        dest.writeString(this.brand);
        dest.writeString(this.name);
        dest.writeFloat(this.unitPrice);
        dest.writeFloat(this.weightPrice);
        dest.writeString(this.weightUnit);
        dest.writeString(this.productConditionning);
        dest.writeString(this.discountImage);
        dest.writeString(this.discountOfferType);
        dest.writeString(this.discountOffer);
        dest.writeFloat(this.discountThreshold);
        // Booleans are written as one byte, 1 for true and 0 for false; on reading, any non-zero
        // byte means true.
        dest.writeByte((byte) (stockAvailability ? 1 : 0));
        // The product is written with the same flags and may be null; the reader loads it with
        // Product's class loader.
        dest.writeParcelable(this.product, flags);
        dest.writeInt(oldQuantity);
        dest.writeByte(synced ? (byte) 1 : 0);
        dest.writeString(lineItemId);
        // productQuantityLimitation and substitutionAcceptedNewValue may be null, so they use
        // writeValue just as substitutionAccepted does.
        dest.writeValue(productQuantityLimitation);
        dest.writeValue(substitutionAcceptedNewValue);

    }

    /**
     * Called by CREATOR. It reads each value in the order writeToParcel wrote it; for example, the
     * product comes after the first twenty-one values, followed by oldQuantity.
     */
    protected LineItem(Parcel in) {
        this.validationChannel = in.readString();
        this.application = in.readString();
        this.productId = in.readString();
        this.currency = in.readString();
        this.quantity = in.readInt();
        this.computedPrice = in.readFloat();
        this.computedDiscountPrice = in.readFloat();
        // readValue returns an Object, so the cast is needed; a null written by writeValue comes
        // back as null.
        this.substitutionAccepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.addOrigin = in.readString();
        this.sigmaId = in.readString();
        this.brand = in.readString();
        this.name = in.readString();
        this.unitPrice = in.readFloat();
        this.weightPrice = in.readFloat();
        this.weightUnit = in.readString();
        this.productConditionning = in.readString();
        this.discountImage = in.readString();
        this.discountOfferType = in.readString();
        this.discountOffer = in.readString();
        this.discountThreshold = in.readFloat();
        this.stockAvailability = in.readByte() != 0;
        this.product = in.readParcelable(Product.class.getClassLoader());
        oldQuantity = in.readInt();
        synced = in.readByte() != 0;
        lineItemId = in.readString();
        productQuantityLimitation = (Integer) in.readValue(Integer.class.getClassLoader());
        substitutionAcceptedNewValue = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild LineItem objects from a parcel.
     * newArray builds a typed array of the requested size, with every slot null.
     */
    public static final Parcelable.Creator<LineItem> CREATOR = new Parcelable.Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel source) {
            return new LineItem(source);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };
}
