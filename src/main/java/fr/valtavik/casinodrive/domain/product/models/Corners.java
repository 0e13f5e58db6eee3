/*
 * Parcelable wrapper around a list of BrandAutoComplete entries held in the marque field, set and
 * read through its accessors.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

import fr.valtavik.casinodrive.data.product.entities.BrandAutoCompleteEntity;

import java.util.ArrayList;
import java.util.List;

public class Corners implements Parcelable {


    private List<BrandAutoComplete> marque;
    public Corners() {

    }

    public List<BrandAutoComplete> getMarque() {
        return marque;
    }

    public void setMarque(List<BrandAutoComplete> marque) {
        this.marque = marque;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores the element count and then each element with a type tag, so the
        // elements must be Parcelable, as BrandAutoComplete is.
        dest.writeList(this.marque);
    }

    protected Corners(Parcel in) {
        // readList appends into this fresh list, using the class loader of BrandAutoCompleteEntity
        // to resolve the parceled element classes.
        this.marque = new ArrayList<>();
        in.readList(this.marque, BrandAutoCompleteEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<Corners> CREATOR = new Parcelable.Creator<Corners>() {
        @Override
        public Corners createFromParcel(Parcel source) {
            return new Corners(source);
        }

        @Override
        public Corners[] newArray(int size) {
            return new Corners[size];
        }
    };
}
