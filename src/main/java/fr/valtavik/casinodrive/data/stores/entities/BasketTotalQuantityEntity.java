/*
 * Holds the basket total quantity block: a state flag plus optional minimum and maximum
 * quantities, read from JSON through the capitalized getter names. The bounds are boxed Integers,
 * so missing values stay null; ControlsBaketEntity.getMaxUvc reads the maximum and uses 0 when it
 * is null. Parcel writing and reading follow the same order: state, minimum, maximum.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Class du Bloc: BasketTotalQuantity
 *
 */
public class BasketTotalQuantityEntity implements Parcelable {

    private boolean state;
    private Integer minimumTotQuantity;
    private Integer maximumTotQuantity;

    public BasketTotalQuantityEntity() {
    }

    @JsonProperty("MaximumTotQuantity")
    public Integer getMaximumTotQuantity() {
        return maximumTotQuantity;
    }

    @JsonProperty("MinimumTotQuantity")
    public Integer getMinimumTotQuantity() {
        return minimumTotQuantity;
    }

    @JsonProperty("State")
    public boolean isState() {
        return state;
    }

    public void setMaximumTotQuantity(Integer maximumTotQuantity) {
        this.maximumTotQuantity = maximumTotQuantity;
    }

    public void setMinimumTotQuantity(Integer minimumTotQuantity) {
        this.minimumTotQuantity = minimumTotQuantity;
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
        // Both bounds have the Integer type, so only the matching order in the constructor keeps
        // minimum and maximum from trading places.
        dest.writeValue(this.minimumTotQuantity);
        dest.writeValue(this.maximumTotQuantity);
    }

    protected BasketTotalQuantityEntity(Parcel in) {
        this.state = in.readByte() != 0;
        // The class loader argument lets readValue resolve the stored type; a null written earlier
        // is returned as null.
        this.minimumTotQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maximumTotQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<BasketTotalQuantityEntity> CREATOR = new Parcelable.Creator<BasketTotalQuantityEntity>() {
        @Override
        public BasketTotalQuantityEntity createFromParcel(Parcel source) {
            return new BasketTotalQuantityEntity(source);
        }

        @Override
        public BasketTotalQuantityEntity[] newArray(int size) {
            return new BasketTotalQuantityEntity[size];
        }
    };
}
