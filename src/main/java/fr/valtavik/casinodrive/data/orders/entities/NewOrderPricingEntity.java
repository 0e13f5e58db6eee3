/*
 * Carries an order's price breakdown as ten float amounts plus a currency code, filled by Jackson
 * from the JSON keys named on the getters and copied between Android components as a Parcelable.
 * It stores figures and computes none of them: totalPrice is kept as supplied, not derived from
 * basePrice, the discounts and the charges. The parcel form is a fixed sequence of ten floats
 * followed by one string, so writeToParcel and the parcel constructor must stay in step.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewOrderPricingEntity implements Parcelable {
    /**
     * Amounts are primitive floats, so a key missing from the JSON leaves 0.0, which cannot be
     * told apart from an explicit zero; float also rounds, e.g. 0.1f is held as about 0.100000001.
     */
    private float basePrice;
    private float totalPrice;
    private float productDiscount;
    private float subscriptionDiscount;
    private float voucherDiscount;
    private float deliveryCharges;
    private float deliveryChargesDiscount;
    private float deliveryChargesSubscriptionDiscount;
    private float creditFees;
    private float burnAmount;
    /**
     * The only reference field; it stays null when the key is absent, and writeString and
     * readString carry that null through a parcel.
     */
    private String currency;

    /**
     * Jackson needs this no-argument constructor to create the instance before it calls the
     * setters.
     */
    public NewOrderPricingEntity() {
    }

    @JsonProperty("basePrice")
    public float getBasePrice() {
        return basePrice;
    }

    @JsonProperty("burnAmount")
    public float getBurnAmount() {
        return burnAmount;
    }

    @JsonProperty("creditFees")
    public float getCreditFees() {
        return creditFees;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("deliveryCharges")
    public float getDeliveryCharges() {
        return deliveryCharges;
    }

    @JsonProperty("deliveryChargesDiscount")
    public float getDeliveryChargesDiscount() {
        return deliveryChargesDiscount;
    }

    @JsonProperty("deliveryChargesSubscriptionDiscount")
    public float getDeliveryChargesSubscriptionDiscount() {
        return deliveryChargesSubscriptionDiscount;
    }

    @JsonProperty("productDiscount")
    public float getProductDiscount() {
        return productDiscount;
    }

    @JsonProperty("subscriptionDiscount")
    public float getSubscriptionDiscount() {
        return subscriptionDiscount;
    }

    @JsonProperty("totalPrice")
    public float getTotalPrice() {
        return totalPrice;
    }

    @JsonProperty("voucherDiscount")
    public float getVoucherDiscount() {
        return voucherDiscount;
    }

    /**
     * The setters carry no annotation; Jackson links each one to the property whose key is named
     * on the getter of the same name.
     */
    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

    public void setBurnAmount(float burnAmount) {
        this.burnAmount = burnAmount;
    }

    public void setCreditFees(float creditFees) {
        this.creditFees = creditFees;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeliveryCharges(float deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setDeliveryChargesDiscount(float deliveryChargesDiscount) {
        this.deliveryChargesDiscount = deliveryChargesDiscount;
    }

    public void setDeliveryChargesSubscriptionDiscount(float deliveryChargesSubscriptionDiscount) {
        this.deliveryChargesSubscriptionDiscount = deliveryChargesSubscriptionDiscount;
    }

    public void setProductDiscount(float productDiscount) {
        this.productDiscount = productDiscount;
    }

    public void setSubscriptionDiscount(float subscriptionDiscount) {
        this.subscriptionDiscount = subscriptionDiscount;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVoucherDiscount(float voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.basePrice);
        dest.writeFloat(this.totalPrice);
        dest.writeFloat(this.productDiscount);
        dest.writeFloat(this.subscriptionDiscount);
        dest.writeFloat(this.voucherDiscount);
        dest.writeFloat(this.deliveryCharges);
        dest.writeFloat(this.deliveryChargesDiscount);
        dest.writeFloat(this.deliveryChargesSubscriptionDiscount);
        dest.writeFloat(this.creditFees);
        dest.writeFloat(this.burnAmount);
        dest.writeString(this.currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back exactly as written; one float inserted or dropped on either side would shift
     * every later value, so currency would be read from the wrong bytes.
     */
    protected NewOrderPricingEntity(Parcel in) {
        this.basePrice = in.readFloat();
        this.totalPrice = in.readFloat();
        this.productDiscount = in.readFloat();
        this.subscriptionDiscount = in.readFloat();
        this.voucherDiscount = in.readFloat();
        this.deliveryCharges = in.readFloat();
        this.deliveryChargesDiscount = in.readFloat();
        this.deliveryChargesSubscriptionDiscount = in.readFloat();
        this.creditFees = in.readFloat();
        this.burnAmount = in.readFloat();
        this.currency = in.readString();
    }

    /**
     * Android locates this static CREATOR by name to rebuild instances, and arrays of them, from a
     * parcel.
     */
    public static final Creator<NewOrderPricingEntity> CREATOR = new Creator<NewOrderPricingEntity>() {
        @Override
        public NewOrderPricingEntity createFromParcel(Parcel source) {
            return new NewOrderPricingEntity(source);
        }

        @Override
        public NewOrderPricingEntity[] newArray(int size) {
            return new NewOrderPricingEntity[size];
        }
    };
}
