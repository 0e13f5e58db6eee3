/*
 * Parcelable pair of a label and a value string, mutable through setters. DynamicsGroup parcels
 * lists of it through CREATOR and renders each pair as styled text.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Characteristic implements Parcelable {

    private String label;
    private String value;

    public Characteristic(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Label then value; the Parcel constructor reads them in the same order, so both sides
        // must change together.
        dest.writeString(this.label);
        dest.writeString(this.value);
    }

    protected Characteristic(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
    }

    /**
     * DynamicsGroup passes this to createTypedArrayList to rebuild its characteristic list.
     */
    public static final Parcelable.Creator<Characteristic> CREATOR = new Parcelable.Creator<Characteristic>() {
        @Override
        public Characteristic createFromParcel(Parcel source) {
            return new Characteristic(source);
        }

        @Override
        public Characteristic[] newArray(int size) {
            return new Characteristic[size];
        }
    };
}
