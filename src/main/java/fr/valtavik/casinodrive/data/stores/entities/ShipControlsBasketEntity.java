/*
 * Holds the basket limits for a shipping condition, a minimum amount and a MaxUVC count, both
 * nullable as read from JSON under MinAmount and MaxUVC. The primitive accessors give 0 for a
 * missing limit. Parceling keeps null apart from 0 with a presence byte before each value.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ShipControlsBasketEntity implements Parcelable {
    private Float minAmount;
    private Integer maxUVC;

    @JsonProperty("MinAmount")
    public Float getMinAmount() {
        return minAmount;
    }

    /**
     * Unboxes minAmount, with null giving 0; 12.5 gives 12.5.
     */
    public float getMinAmountInt() {
        return minAmount != null ? minAmount : 0;
    }

    public void setMinAmount(Float minAmount) {
        this.minAmount = minAmount;
    }

    @JsonProperty("MaxUVC")
    public Integer getMaxUVC() {
        return maxUVC;
    }

    /**
     * Same rule for maxUVC: null gives 0, 6 gives 6.
     */
    public int getMaxUvcInt() {
        return maxUVC != null ? maxUVC : 0;
    }

    public void setMaxUVC(Integer maxUVC) {
        this.maxUVC = maxUVC;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Byte 0 means absent and no value follows; byte 1 is followed by the value, so the reader
        // must check the byte before reading.
        if (this.minAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(this.minAmount);
        }
        if (this.maxUVC == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.maxUVC);
        }
    }

    public ShipControlsBasketEntity() {
    }

    /**
     * Reads in the write order: minAmount's flag and value, then maxUVC's.
     */
    protected ShipControlsBasketEntity(Parcel in) {
        if (in.readByte() == 0) {
            this.minAmount = null;
        } else {
            this.minAmount = in.readFloat();
        }
        if (in.readByte() == 0) {
            this.maxUVC = null;
        } else {
            this.maxUVC = in.readInt();
        }
    }

    public static final Parcelable.Creator<ShipControlsBasketEntity> CREATOR = new Parcelable.Creator<ShipControlsBasketEntity>() {
        @Override
        public ShipControlsBasketEntity createFromParcel(Parcel source) {
            return new ShipControlsBasketEntity(source);
        }

        @Override
        public ShipControlsBasketEntity[] newArray(int size) {
            return new ShipControlsBasketEntity[size];
        }
    };
}
