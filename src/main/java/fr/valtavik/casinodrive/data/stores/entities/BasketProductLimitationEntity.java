/*
 * Carries the product limitation block: a state flag and the ids of the line items it concerns,
 * mapped from JSON through the capitalized names on the getters. Both fields are flattened into an
 * Android Parcel and read back in the same order, with the state byte first.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 *
 *
 *      - Class du Bloc: BasketProductLimitation
 */
public class BasketProductLimitationEntity implements Parcelable {

    private boolean state;
    private List<String> lineItemsId;

    public BasketProductLimitationEntity() {
    }

    @JsonProperty("LineItemsID")
    public List<String> getLineItemsId() {
        return lineItemsId;
    }

    @JsonProperty("State")
    public boolean isState() {
        return state;
    }

    public void setLineItemsId(List<String> lineItemsId) {
        this.lineItemsId = lineItemsId;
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
        // State is stored as a single byte and must come before the id list, matching the
        // constructor below.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.lineItemsId);
    }

    protected BasketProductLimitationEntity(Parcel in) {
        this.state = in.readByte() != 0;
        // createStringArrayList returns null when a null list was written, so lineItemsId may be
        // null after unparcelling.
        this.lineItemsId = in.createStringArrayList();
    }

    public static final Parcelable.Creator<BasketProductLimitationEntity> CREATOR = new Parcelable.Creator<BasketProductLimitationEntity>() {
        @Override
        public BasketProductLimitationEntity createFromParcel(Parcel source) {
            return new BasketProductLimitationEntity(source);
        }

        @Override
        public BasketProductLimitationEntity[] newArray(int size) {
            return new BasketProductLimitationEntity[size];
        }
    };

}
