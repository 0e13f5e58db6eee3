/*
 * Holds one boolean store-service flag read from JSON under the key "Substitution" and passes it
 * between Android components as a Parcelable written as a single byte.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StoreServiceEntity implements Parcelable {

    private boolean substitution;

    public StoreServiceEntity() {
    }

    @JsonProperty("Substitution")
    public boolean isSubstitutionEnabled() {
        return substitution;
    }

    public void setSubstitutionEnabled(boolean substitution) {
        this.substitution = substitution;
    }

    //==========================================================================================
    //                                  PARCELABLE IMPLEMENTATION
    //==========================================================================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 for true and 0 for false; the parcel constructor maps
        // any non-zero byte back to true.
        dest.writeByte(this.substitution ? (byte) 1 : (byte) 0);
    }

    protected StoreServiceEntity(Parcel in) {
        this.substitution = in.readByte() != 0;
    }

    public static final Creator<StoreServiceEntity> CREATOR = new Creator<StoreServiceEntity>() {
        @Override
        public StoreServiceEntity createFromParcel(Parcel source) {
            return new StoreServiceEntity(source);
        }

        @Override
        public StoreServiceEntity[] newArray(int size) {
            return new StoreServiceEntity[size];
        }
    };

}
