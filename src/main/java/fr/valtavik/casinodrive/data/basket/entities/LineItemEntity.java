/*
 * Holds one basket line for JSON exchange with the basket web service, mapping each private field
 * to a capitalized key through annotated getters, while the no-arg constructor and unannotated
 * setters let Jackson fill it from a response. Every getter but getUnitPrice drops its key from
 * output when the value is null, so a line built from a domain LineItem sends only the fields that
 * constructor copied, plus "UnitPrice" written as null. The two LineItem constructors differ only
 * in whether the computed prices and currency are copied, so a caller can send a line with or
 * without its price data.
 */
package fr.valtavik.casinodrive.data.basket.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.domain.basket.models.LineItem;

public class LineItemEntity {

    private String addOrigin;
    private String application;
    private String brand;
    /**
     * Boxed so it can be null and left out of the JSON, but its setter takes a primitive float, so
     * that setter can store a number and never clear it back to null.
     */
    private Float computedDiscountPrice;
    private Float computedPrice;
    private String currency;
    private String discountImage;
    private String discountOffer;
    private String discountOfferType;
    private Float discountThreshold;
    private String lineItemId;
    private String name;
    private String productConditionning;
    private String productId;
    /**
     * Null when the key is absent from a response, and then omitted again on output.
     */
    private Integer productQuantityLimitation;
    /**
     * Primitive int, so it defaults to 0 and is always serialized; the NON_NULL rule on its getter
     * never applies.
     */
    private int quantity;
    private String sigmaId;
    /**
     * Boxed Boolean with three states: true, false, or null when unknown, which keeps the key out
     * of the output.
     */
    private Boolean stockAvailability;
    private Boolean substitutionAccepted;
    private Float unitPrice;
    private String validationChannel;
    private Float weightPrice;
    private String weightUnit;

    /**
     * Lets Jackson create an empty instance before calling the setters while reading a response.
     */
    public LineItemEntity() {
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("AddOrigin")
    public String getAddOrigin() {
        return addOrigin;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Application")
    public String getApplication() {
        return application;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Brand")
    public String getBrand() {
        return brand;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ComputedDiscountPrice")
    public Float getComputedDiscountPrice() {
        return computedDiscountPrice;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ComputedPrice")
    public Float getComputedPrice() {
        return computedPrice;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Currency")
    public String getCurrency() {
        return currency;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DiscountImage")
    public String getDiscountImage() {
        return discountImage;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DiscountOffer")
    public String getDiscountOffer() {
        return discountOffer;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DiscountOfferType")
    public String getDiscountOfferType() {
        return discountOfferType;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("DiscountThreshold")
    public Float getDiscountThreshold() {
        return discountThreshold;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("LineItemID")
    public String getLineItemId() {
        return lineItemId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ProductConditionning")
    public String getProductConditionning() {
        return productConditionning;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ProductId")
    public String getProductId() {
        return productId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ProductQuantityLimitation")
    public Integer getProductQuantityLimitation() {
        return productQuantityLimitation;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("Quantity")
    public int getQuantity() {
        return quantity;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("SigmaId")
    public String getSigmaId() {
        return sigmaId;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("StockAvailability")
    public Boolean getStockAvailability() {
        return stockAvailability;
    }

    /**
     * Unlike every other getter here, this one has no NON_NULL rule, so an unset unit price is
     * still written as "UnitPrice": null.
     */
    @JsonProperty("UnitPrice")
    public Float getUnitPrice() {
        return unitPrice;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("ValidationChannel")
    public String getValidationChannel() {
        return validationChannel;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("WeightPrice")
    public Float getWeightPrice() {
        return weightPrice;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("WeightUnit")
    public String getWeightUnit() {
        return weightUnit;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("SubstitutionAccepted")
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

    /**
     * Takes a primitive float that is boxed into the field, so passing null is not possible
     * through this method.
     */
    public void setComputedDiscountPrice(float computedDiscountPrice) {
        this.computedDiscountPrice = computedDiscountPrice;
    }

    /**
     * Same primitive-to-boxed rule as setComputedDiscountPrice.
     */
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

    public void setDiscountThreshold(Float discountThreshold) {
        this.discountThreshold = discountThreshold;
    }

    public void setLineItemId(String lineItemId) {
        this.lineItemId = lineItemId;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setStockAvailability(Boolean stockAvailability) {
        this.stockAvailability = stockAvailability;
    }

    public void setSubstitutionAccepted(Boolean substitutionAccepted) {
        this.substitutionAccepted = substitutionAccepted;
    }

    public void setUnitPrice(Float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setValidationChannel(String validationChannel) {
        this.validationChannel = validationChannel;
    }

    public void setWeightPrice(Float weightPrice) {
        this.weightPrice = weightPrice;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Copies only product id, quantity, substitution flag, both computed prices, currency and line
     * id from the domain line; every other field stays null and is dropped on serialization,
     * except UnitPrice. A null lineItem throws NullPointerException at the first getter call.
     */
    public LineItemEntity(LineItem lineItem) {
        productId = lineItem.getProductId();
        quantity = lineItem.getQuantity();
        substitutionAccepted = lineItem.isSubstitutionAccepted();
        computedDiscountPrice = lineItem.getComputedDiscountPrice();
        computedPrice = lineItem.getComputedPrice();
        currency = lineItem.getCurrency();
        lineItemId = lineItem.getLineItemId();
    }

    /**
     * Same copy as the one-argument constructor, except that a true shouldClearPriceData skips the
     * two computed prices and the currency. For example, with true the output carries at most
     * ProductId, Quantity, SubstitutionAccepted and LineItemID, plus UnitPrice as null, and a
     * quantity of 0 is still sent.
     */
    public LineItemEntity(LineItem lineItem, boolean shouldClearPriceData) {
        productId = lineItem.getProductId();
        quantity = lineItem.getQuantity();
        substitutionAccepted = lineItem.isSubstitutionAccepted();
        // False copies the price data; true leaves those three fields null, so their NON_NULL
        // getters drop them from the request.
        if (!shouldClearPriceData) {
            computedDiscountPrice = lineItem.getComputedDiscountPrice();
            computedPrice = lineItem.getComputedPrice();
            currency = lineItem.getCurrency();
        }
        // Copied outside the branch, so the line id survives even when prices are cleared.
        lineItemId = lineItem.getLineItemId();
    }
}
