/*
 * Holds the basket total amount block: a minimum amount, a maximum amount and a state flag, read
 * from JSON through the capitalized getter names. The amounts are boxed Floats, so an absent bound
 * stays null after JSON mapping and across a Parcel round trip. Serialization writes state,
 * minimum and maximum, and the Parcel constructor reads them back in that order.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class du Bloc: BasketTotalAfterDiscountAmout
 *
 */
public class BasketTotalAfterDiscountAmoutEntity implements Parcelable{

    /**
     * Null when no minimum is given; ControlsBaketEntity.getMinAmount then falls back to 0.
     */
    private Float minimumTotAmount;
    private Float maximumTotAmount;
    private boolean state;

    public BasketTotalAfterDiscountAmoutEntity() {
    }

    @JsonProperty("MaximumTotAmount")
    public Float getMaximumTotAmount() {
        return maximumTotAmount;
    }

    @JsonProperty("MinimumTotAmount")
    public Float getMinimumTotAmount() {
        return minimumTotAmount;
    }

    @JsonProperty("State")
    public boolean isState() {
        return state;
    }

    public void setMaximumTotAmount(Float maximumTotAmount) {
        this.maximumTotAmount = maximumTotAmount;
    }

    public void setMinimumTotAmount(Float minimumTotAmount) {
        this.minimumTotAmount = minimumTotAmount;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    // PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        // Minimum, then maximum. Both are Floats, so swapping this order without swapping the
        // reads would exchange the two bounds without any error.
        dest.writeValue(this.minimumTotAmount);
        dest.writeValue(this.maximumTotAmount);
    }

    protected BasketTotalAfterDiscountAmoutEntity(Parcel in) {
        this.state = in.readByte() != 0;
        // readValue returns an Object that is cast back to Float; a null written earlier comes
        // back as null.
        this.minimumTotAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.maximumTotAmount = (Float) in.readValue(Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasketTotalAfterDiscountAmoutEntity> CREATOR = new Parcelable.Creator<BasketTotalAfterDiscountAmoutEntity>() {
        @Override
        public BasketTotalAfterDiscountAmoutEntity createFromParcel(Parcel source) {
            return new BasketTotalAfterDiscountAmoutEntity(source);
        }

        @Override
        public BasketTotalAfterDiscountAmoutEntity[] newArray(int size) {
            return new BasketTotalAfterDiscountAmoutEntity[size];
        }
    };
}
