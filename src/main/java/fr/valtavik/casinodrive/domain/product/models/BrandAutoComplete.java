/*
 * Parcelable holder for a single text value, filled through setText after the no-argument
 * constructor and parceled as that one string.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandAutoComplete implements Parcelable {

    private String text;

    /**
     * Leaves text null until setText is called.
     */
    public BrandAutoComplete() {

    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field written, matched by the single readString in the Parcel constructor.
        dest.writeString(this.text);
    }

    protected BrandAutoComplete(Parcel in) {
        this.text = in.readString();
    }

    public static final Parcelable.Creator<BrandAutoComplete> CREATOR = new Parcelable.Creator<BrandAutoComplete>() {
        @Override
        public BrandAutoComplete createFromParcel(Parcel source) {
            return new BrandAutoComplete(source);
        }

        @Override
        public BrandAutoComplete[] newArray(int size) {
            return new BrandAutoComplete[size];
        }
    };
}
