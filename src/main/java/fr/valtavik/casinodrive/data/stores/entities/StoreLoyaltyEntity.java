/*
 * Groups a store's loyalty data, a BurnEntity and an EarnEntity read from JSON under Burn and
 * Earn. It passes them through parcels as nested Parcelables, burn first and then earn.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StoreLoyaltyEntity implements Parcelable {
    private BurnEntity burn;
    private EarnEntity earn;

    @JsonProperty("Burn")
    public BurnEntity getBurn() {
        return burn;
    }

    @JsonProperty("Earn")
    public EarnEntity getEarn() {
        return earn;
    }

    public void setBurn(BurnEntity burn) {
        this.burn = burn;
    }

    public void setEarn(EarnEntity earn) {
        this.earn = earn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested entity is written with its class name, so either one may be null and reads
        // back as null.
        dest.writeParcelable(this.burn, flags);
        dest.writeParcelable(this.earn, flags);
    }

    public StoreLoyaltyEntity() {
    }

    /**
     * Reads burn then earn, matching the write order, each with its own class's loader so the
     * nested types resolve.
     */
    protected StoreLoyaltyEntity(Parcel in) {
        this.burn = in.readParcelable(BurnEntity.class.getClassLoader());
        this.earn = in.readParcelable(EarnEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<StoreLoyaltyEntity> CREATOR = new Parcelable.Creator<StoreLoyaltyEntity>() {
        @Override
        public StoreLoyaltyEntity createFromParcel(Parcel source) {
            return new StoreLoyaltyEntity(source);
        }

        @Override
        public StoreLoyaltyEntity[] newArray(int size) {
            return new StoreLoyaltyEntity[size];
        }
    };
}
