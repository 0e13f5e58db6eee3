/*
 * Describes one selectable value of a search filter. Each value has a full URL, a display label, a
 * partial URL, the number of matching products and a selected flag. The class is Parcelable, so
 * writeToParcel and the Parcel constructor must write and read the five fields in the same order.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterValue implements Parcelable {
    private String url;
    private String label;
    private String partialUrl;
    private int productCount;
    /**
     * The constructor does not set this flag, so a new value starts unselected until setSelected
     * runs; unlike the constructor, parcelling does carry it.
     */
    private boolean selected;


    public FilterValue(String url, String label, String partialUrl, int productCount) {
        this.url = url;
        this.label = label;
        this.partialUrl = partialUrl;
        this.productCount = productCount;
    }


    public String getLabel() {
        return label;
    }

    public String getPartialUrl() {
        return partialUrl;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public void setPartialUrl(String partialUrl) {
        this.partialUrl = partialUrl;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.label);
        dest.writeString(this.partialUrl);
        dest.writeInt(this.productCount);
        // A boolean goes into the parcel as one byte, 1 or 0, and the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them: url, label, partialUrl,
     * productCount, selected.
     */
    protected FilterValue(Parcel in) {
        this.url = in.readString();
        this.label = in.readString();
        this.partialUrl = in.readString();
        this.productCount = in.readInt();
        this.selected = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild single values and arrays of values from a Parcel.
     */
    public static final Parcelable.Creator<FilterValue> CREATOR = new Parcelable.Creator<FilterValue>() {
        @Override
        public FilterValue createFromParcel(Parcel source) {
            return new FilterValue(source);
        }

        @Override
        public FilterValue[] newArray(int size) {
            return new FilterValue[size];
        }
    };
}
