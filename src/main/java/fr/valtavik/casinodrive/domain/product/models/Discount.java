/*
 * Value object for a discount offer: a price, a threshold, an offer type, several text strings and
 * a boolean flag. It can travel as an Android Parcelable, field by field in a fixed order. It can
 * also go through standard Java serialization, which covers all of its fields since none is
 * transient.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable lets it go where Parcelable is not accepted, such as plain Java object streams; the
 * static CREATOR is not part of the serialized state.
 */
public class Discount implements Parcelable, Serializable {

    private float discountOfferPrice;
    private String discountOfferType;
    private String discountOffer;
    private String discountTitle;
    private String discountText;
    private String discountButton;
    private int discountOfferThreshold;
    private boolean discountHeteroFlag;

    /**
     * Takes every field in one call; this is the only public constructor, so a new instance always
     * gets all eight values at once.
     */
    public Discount(float discountOfferPrice, String discountOfferType, String discountOffer, String discountTitle, String discountText, String discountButton, int discountOfferThreshold, boolean discountHeteroFlag) {

        this.discountOfferPrice = discountOfferPrice;
        this.discountOfferType = discountOfferType;
        this.discountOffer = discountOffer;
        this.discountTitle = discountTitle;
        this.discountText = discountText;
        this.discountButton = discountButton;
        this.discountOfferThreshold = discountOfferThreshold;
        this.discountHeteroFlag = discountHeteroFlag;

    }

    public float getDiscountOfferPrice() {
        return discountOfferPrice;
    }

    public String getDiscountOfferType() {
        return discountOfferType;
    }

    public String getDiscountOffer() {
        return discountOffer;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getDiscountButton() {
        return discountButton;
    }

    public int getDiscountOfferThreshold() {
        return discountOfferThreshold;
    }

    public boolean isDiscountHeteroFlag() {
        return discountHeteroFlag;
    }

    /**
     * Setters change single fields after construction without any checking, so any value is
     * accepted, including null strings.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is price, type, offer, title, text, button, threshold, flag; the Parcel
        // constructor below reads in this same order.
        dest.writeFloat(this.discountOfferPrice);
        dest.writeString(this.discountOfferType);
        dest.writeString(this.discountOffer);
        dest.writeString(this.discountTitle);
        dest.writeString(this.discountText);
        dest.writeString(this.discountButton);
        dest.writeInt(this.discountOfferThreshold);
        // Stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.discountHeteroFlag ? (byte) 1 : (byte) 0);
    }

    /**
     * Any non-zero byte restores the flag as true.
     */
    protected Discount(Parcel in) {
        this.discountOfferPrice = in.readFloat();
        this.discountOfferType = in.readString();
        this.discountOffer = in.readString();
        this.discountTitle = in.readString();
        this.discountText = in.readString();
        this.discountButton = in.readString();
        this.discountOfferThreshold = in.readInt();
        this.discountHeteroFlag = in.readByte() != 0;
    }

    /**
     * Android calls this static field to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

}
