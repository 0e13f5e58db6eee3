/*
 * Holds a loyalty amount earned and its currency. Jackson maps them through annotated getters. The
 * Parcelable form writes the float and then the string, and the Parcel constructor reads them back
 * in that order.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * New loyalty Entity class
 */
public class NewLoyaltyEntity implements Parcelable {

    /**
     * A primitive float, so it defaults to 0.0 when never set and is never null.
     */
    private float earnAmount;
    private String currency;

    public NewLoyaltyEntity() {}

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("earnAmount")
    public float getEarnAmount() {
        return earnAmount;
    }

    public void setEarnAmount(float earnAmount) {
        this.earnAmount = earnAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The float is written before the string. The reader must consume them in the same order,
        // or the bytes are misinterpreted.
        dest.writeFloat(this.earnAmount);
        dest.writeString(this.currency);
    }

    protected NewLoyaltyEntity(Parcel in) {
        this.earnAmount = in.readFloat();
        this.currency = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from parcelled data.
     */
    public static final Creator<NewLoyaltyEntity> CREATOR = new Creator<NewLoyaltyEntity>() {
        @Override
        public NewLoyaltyEntity createFromParcel(Parcel source) {
            return new NewLoyaltyEntity(source);
        }

        @Override
        public NewLoyaltyEntity[] newArray(int size) {
            return new NewLoyaltyEntity[size];
        }
    };
}
