/*
 * Wraps a single enabled flag, read from JSON under the lowercase key enabled, unlike the
 * capitalized keys of the sibling entities. It is parcelled as one byte, 1 for true and 0 for
 * false.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EarnEntity implements Parcelable {

    /**
     * Primitive, so it stays false when the JSON omits the key.
     */
    private boolean enabled;

    public EarnEntity() {
    }

    @JsonProperty("enabled")
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    protected EarnEntity(Parcel in) {
        // Any nonzero byte reads back as true.
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EarnEntity> CREATOR = new Parcelable.Creator<EarnEntity>() {
        @Override
        public EarnEntity createFromParcel(Parcel source) {
            return new EarnEntity(source);
        }

        @Override
        public EarnEntity[] newArray(int size) {
            return new EarnEntity[size];
        }
    };
}
