/*
 * Carries an order's loyalty earning, an amount and its currency, read from the EarnAmount and
 * Currency JSON keys and parceled as one float followed by one string.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderLoyaltyEntity implements Parcelable {
    /**
     * A primitive float, so it reads 0.0 when the key is absent.
     */
    private float earnAmount;
    private String currency;

    public OrderLoyaltyEntity() {
    }

    @JsonProperty("Currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("EarnAmount")
    public float getEarnAmount() {
        return earnAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEarnAmount(float earnAmount) {
        this.earnAmount = earnAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.earnAmount);
        dest.writeString(this.currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected OrderLoyaltyEntity(Parcel in) {
        this.earnAmount = in.readFloat();
        this.currency = in.readString();
    }

    /**
     * The factory Android requires for rebuilding instances from a parcel.
     */
    public static final Creator<OrderLoyaltyEntity> CREATOR = new Creator<OrderLoyaltyEntity>() {
        @Override
        public OrderLoyaltyEntity createFromParcel(Parcel source) {
            return new OrderLoyaltyEntity(source);
        }

        @Override
        public OrderLoyaltyEntity[] newArray(int size) {
            return new OrderLoyaltyEntity[size];
        }
    };
}
