/*
 * Holds the price breakdown of an order as a chain of amounts: the total before discount, then
 * discounts, voucher, delivery charges and credit fees, down to the amount to pay, plus a burn
 * amount and a currency code. Jackson reads and writes it through the annotated getters, whose
 * capitalised JSON keys also bind the matching setters. Android moves it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because the
 * parcel holds bare values with no names. getBurnAccountAmount is computed from two stored totals
 * and is never part of the JSON.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PricingEntity implements Parcelable {

    /**
     * Amounts are float, so cent values such as 0.10 are held only approximately, and sums of them
     * can drift by a fraction of a cent.
     */
    private float totalAmountBeforeDiscount;
    private float discountAmount;
    private float totalAmountAfterDiscount;
    private float subscriptionDiscountAmount;
    private float voucherAmount;
    private float deliveryChargesAmount;
    private float deliveryChargesDiscount;
    private float subscriptionDeliveryChargesDiscount;
    private float totalAmountAfterDeliveryCharges;
    private float totalAmountToPay;
    private float creditFees;
    private float totalAmountAfterCreditFees;
    private float burnAmount;
    /**
     * Currency is the only reference field; it stays null when the JSON has no "Currency" key, and
     * Parcel.writeString and readString carry that null across.
     */
    private String currency;

    /**
     * Return the burn account amount where the amount has been debit
     *
     * @return float the burn account amount
     */
    @JsonIgnore
    public float getBurnAccountAmount() {

        // The result is the amount to pay minus the total after delivery charges; it is not read
        // from the JSON "BurnAmount" value. For example, 40.00 to pay and 45.50 after delivery
        // gives -5.50, so the sign depends on which total is larger. @JsonIgnore keeps this getter
        // from adding a JSON property.
        return this.totalAmountToPay - this.totalAmountAfterDeliveryCharges;
    }

    /**
     * Jackson groups getBurnAmount and setBurnAmount into one property, so deserialisation also
     * reads the capitalised "BurnAmount" key; the same holds for every annotated getter and its
     * setter below.
     */
    @JsonProperty("BurnAmount")
    public float getBurnAmount() {
        return burnAmount;
    }

    @JsonProperty("CreditFees")
    public float getCreditFees() {
        return creditFees;
    }

    @JsonProperty("Currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("DeliveryChargesAmount")
    public float getDeliveryChargesAmount() {
        return deliveryChargesAmount;
    }

    @JsonProperty("DeliveryChargesDiscount")
    public float getDeliveryChargesDiscount() {
        return deliveryChargesDiscount;
    }

    @JsonProperty("DiscountAmount")
    public float getDiscountAmount() {
        return discountAmount;
    }

    @JsonProperty("SubscriptionDeliveryChargesDiscount")
    public float getSubscriptionDeliveryChargesDiscount() {
        return subscriptionDeliveryChargesDiscount;
    }

    @JsonProperty("SubscriptionDiscountAmount")
    public float getSubscriptionDiscountAmount() {
        return subscriptionDiscountAmount;
    }

    @JsonProperty("TotalAmountAfterCreditFees")
    public float getTotalAmountAfterCreditFees() {
        return totalAmountAfterCreditFees;
    }

    @JsonProperty("TotalAmountAfterDeliveryCharges")
    public float getTotalAmountAfterDeliveryCharges() {
        return totalAmountAfterDeliveryCharges;
    }

    @JsonProperty("TotalAmountAfterDiscount")
    public float getTotalAmountAfterDiscount() {
        return totalAmountAfterDiscount;
    }

    @JsonProperty("TotalAmountBeforeDiscount")
    public float getTotalAmountBeforeDiscount() {
        return totalAmountBeforeDiscount;
    }

    @JsonProperty("TotalAmountToPay")
    public float getTotalAmountToPay() {
        return totalAmountToPay;
    }

    @JsonProperty("VoucherAmount")
    public float getVoucherAmount() {
        return voucherAmount;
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

    public void setDeliveryChargesAmount(float deliveryChargesAmount) {
        this.deliveryChargesAmount = deliveryChargesAmount;
    }

    public void setDeliveryChargesDiscount(float deliveryChargesDiscount) {
        this.deliveryChargesDiscount = deliveryChargesDiscount;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setSubscriptionDeliveryChargesDiscount(float subscriptionDeliveryChargesDiscount) {
        this.subscriptionDeliveryChargesDiscount = subscriptionDeliveryChargesDiscount;
    }

    public void setSubscriptionDiscountAmount(float subscriptionDiscountAmount) {
        this.subscriptionDiscountAmount = subscriptionDiscountAmount;
    }

    public void setTotalAmountAfterCreditFees(float totalAmountAfterCreditFees) {
        this.totalAmountAfterCreditFees = totalAmountAfterCreditFees;
    }

    public void setTotalAmountAfterDeliveryCharges(float totalAmountAfterDeliveryCharges) {
        this.totalAmountAfterDeliveryCharges = totalAmountAfterDeliveryCharges;
    }

    public void setTotalAmountAfterDiscount(float totalAmountAfterDiscount) {
        this.totalAmountAfterDiscount = totalAmountAfterDiscount;
    }

    public void setTotalAmountBeforeDiscount(float totalAmountBeforeDiscount) {
        this.totalAmountBeforeDiscount = totalAmountBeforeDiscount;
    }

    public void setTotalAmountToPay(float totalAmountToPay) {
        this.totalAmountToPay = totalAmountToPay;
    }

    public void setVoucherAmount(float voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only floats and a string, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; adding,
        // removing or swapping a field on one side only shifts every later value into the wrong
        // field.
        dest.writeFloat(this.totalAmountBeforeDiscount);
        dest.writeFloat(this.discountAmount);
        dest.writeFloat(this.totalAmountAfterDiscount);
        dest.writeFloat(this.subscriptionDiscountAmount);
        dest.writeFloat(this.voucherAmount);
        dest.writeFloat(this.deliveryChargesAmount);
        dest.writeFloat(this.deliveryChargesDiscount);
        dest.writeFloat(this.subscriptionDeliveryChargesDiscount);
        dest.writeFloat(this.totalAmountAfterDeliveryCharges);
        dest.writeFloat(this.totalAmountToPay);
        dest.writeFloat(this.creditFees);
        dest.writeFloat(this.totalAmountAfterCreditFees);
        dest.writeFloat(this.burnAmount);
        dest.writeString(this.currency);
    }

    /**
     * Jackson needs this no-argument constructor to build the object before it calls the setters;
     * declaring the Parcel constructor removes the implicit one.
     */
    public PricingEntity() {
    }

    /**
     * Reads the thirteen floats and then the currency in exactly the order writeToParcel wrote
     * them.
     */
    protected PricingEntity(Parcel in) {
        this.totalAmountBeforeDiscount = in.readFloat();
        this.discountAmount = in.readFloat();
        this.totalAmountAfterDiscount = in.readFloat();
        this.subscriptionDiscountAmount = in.readFloat();
        this.voucherAmount = in.readFloat();
        this.deliveryChargesAmount = in.readFloat();
        this.deliveryChargesDiscount = in.readFloat();
        this.subscriptionDeliveryChargesDiscount = in.readFloat();
        this.totalAmountAfterDeliveryCharges = in.readFloat();
        this.totalAmountToPay = in.readFloat();
        this.creditFees = in.readFloat();
        this.totalAmountAfterCreditFees = in.readFloat();
        this.burnAmount = in.readFloat();
        this.currency = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR field by name to rebuild
     * instances from a parcel and to size arrays of them.
     */
    public static final Creator<PricingEntity> CREATOR = new Creator<PricingEntity>() {
        @Override
        public PricingEntity createFromParcel(Parcel source) {
            return new PricingEntity(source);
        }

        @Override
        public PricingEntity[] newArray(int size) {
            return new PricingEntity[size];
        }
    };
}
