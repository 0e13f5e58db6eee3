/*
 * Stores a discount offer's pricing and display data as a flat ORMLite row with a generated id. It
 * holds the offer price and type, an offer string, title, text and button labels, an integer
 * threshold and a boolean flag. The domain-model constructor copies each of these eight values
 * from a Discount and leaves the id at 0, so the database assigns it on insert.
 */
package fr.valtavik.casinodrive.data.product.database.entities;

import com.j256.ormlite.field.DatabaseField;

import fr.valtavik.casinodrive.domain.product.models.Discount;

/**
 * The type Discount database entity.
 */
public class DiscountDatabaseEntity {

    /**
     * Generated by the database on insert, so each created discount gets a new row even when its
     * values repeat another's.
     */
    @DatabaseField(columnName = "id", generatedId = true) private int id;

    /**
     * Kept as a float, so prices are binary approximations; for example, 0.1 is not stored
     * exactly.
     */
    @DatabaseField(columnName = "discountOfferPrice") private float discountOfferPrice;

    @DatabaseField(columnName = "discountOfferType") private String discountOfferType;

    @DatabaseField(columnName = "discountOffer") private String discountOffer;

    @DatabaseField(columnName = "discountTitle") private String discountTitle;

    @DatabaseField(columnName = "discountText") private String discountText;

    @DatabaseField(columnName = "discountButton") private String discountButton;

    @DatabaseField(columnName = "discountOfferThreshold") private int discountOfferThreshold;

    @DatabaseField(columnName = "discountHeteroFlag") private boolean discountHeteroFlag;

    /**
     * Empty constructor that ORMLite needs to create instances when reading rows.
     */
    public DiscountDatabaseEntity() {
    }

    public String getDiscountButton() {
        return discountButton;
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

    public String getDiscountText() {
        return discountText;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public int getId() {
        return id;
    }

    public boolean isDiscountHeteroFlag() {
        return discountHeteroFlag;
    }

    public void setDiscountButton(String discountButton) {
        this.discountButton = discountButton;
    }

    public void setDiscountHeteroFlag(boolean discountHeteroFlag) {
        this.discountHeteroFlag = discountHeteroFlag;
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

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Copies the eight scalar fields one to one from the domain Discount; id keeps its default 0
     * for the database to assign.
     */
    public DiscountDatabaseEntity(Discount discount, ProductDatabaseEntity productDatabaseEntity) {
        this.discountOfferPrice = discount.getDiscountOfferPrice();
        this.discountOfferType = discount.getDiscountOfferType();
        this.discountOffer = discount.getDiscountOffer();
        this.discountTitle = discount.getDiscountTitle();
        this.discountText = discount.getDiscountText();
        this.discountButton = discount.getDiscountButton();
        this.discountOfferThreshold = discount.getDiscountOfferThreshold();
        this.discountHeteroFlag = discount.isDiscountHeteroFlag();
    }

}
