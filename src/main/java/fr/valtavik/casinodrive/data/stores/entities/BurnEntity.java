/*
 * Describes burn settings: an enabled flag, a maximum amount with its currency string and a
 * maximum order percentage, mapped from JSON through the getter annotations. Unlike the basket
 * blocks, the numeric fields are primitive doubles, so a missing JSON value becomes 0.0 rather
 * than null. The Parcel code writes enabled, amount, currency and percentage, and reads them back
 * in that order.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BurnEntity implements Parcelable {

    private boolean enabled;
    private double maxAmount;
    private String maxAmountCurr;
    private double maxOrderPercentage;

    public BurnEntity() {
    }

    @JsonProperty("MaxAmount")
    public double getMaxAmount() {
        return maxAmount;
    }

    /**
     * Jackson maps this getter only to the key spelled exactly MaxAmoutCurr, which differs from
     * the field name.
     */
    @JsonProperty("MaxAmoutCurr")
    public String getMaxAmountCurr() {
        return maxAmountCurr;
    }

    @JsonProperty("MaxOrderPercentage")
    public double getMaxOrderPercentage() {
        return maxOrderPercentage;
    }

    @JsonProperty("Enabled")
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxAmountCurr(String maxAmountCurr) {
        this.maxAmountCurr = maxAmountCurr;
    }

    public void setMaxOrderPercentage(double maxOrderPercentage) {
        this.maxOrderPercentage = maxOrderPercentage;
    }

    // PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        // Primitive doubles go through writeDouble directly because they can never be null.
        dest.writeDouble(this.maxAmount);
        dest.writeString(this.maxAmountCurr);
        dest.writeDouble(this.maxOrderPercentage);
    }

    protected BurnEntity(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.maxAmount = in.readDouble();
        // readString returns null when a null currency was written.
        this.maxAmountCurr = in.readString();
        this.maxOrderPercentage = in.readDouble();
    }

    public static final Parcelable.Creator<BurnEntity> CREATOR = new Parcelable.Creator<BurnEntity>() {
        @Override
        public BurnEntity createFromParcel(Parcel source) {
            return new BurnEntity(source);
        }

        @Override
        public BurnEntity[] newArray(int size) {
            return new BurnEntity[size];
        }
    };
}
