/*
 * Parcelable filter made of a label and a list of FilterValue entries; the no-argument constructor
 * leaves both null until the setters fill them.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Filter implements Parcelable {
    private String label;
    private List<FilterValue> filterValues;

    public Filter() {
    }

    public List<FilterValue> getFilterValues() {
        return filterValues;
    }

    public String getLabel() {
        return label;
    }

    public void setFilterValues(List<FilterValue> filterValues) {
        this.filterValues = filterValues;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        // writeList writes the count and then each value with a type tag, so the Parcel
        // constructor can rebuild them generically.
        dest.writeList(this.filterValues);
    }

    protected Filter(Parcel in) {
        this.label = in.readString();
        // readList appends into this new list, resolving element classes with FilterValue's class
        // loader, so a restored filter never holds a null list.
        this.filterValues = new ArrayList<FilterValue>();
        in.readList(this.filterValues, FilterValue.class.getClassLoader());
    }

    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
