/*
 * Parcelable value object for a filter that is currently applied, holding a label and two URL
 * strings, each with a setter. writeToParcel and the Parcel constructor, reached through CREATOR,
 * must keep the same field order.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AppliedFilters implements Parcelable {

    private String removeUrl;
    private String label;
    private String partialUrl;

    public AppliedFilters(String removeUrl, String label, String partialUrl) {
        this.removeUrl = removeUrl;
        this.label = label;
        this.partialUrl = partialUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getPartialUrl() {
        return partialUrl;
    }

    public String getRemoveUrl() {
        return removeUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPartialUrl(String partialUrl) {
        this.partialUrl = partialUrl;
    }

    public void setRemoveUrl(String removeUrl) {
        this.removeUrl = removeUrl;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as removeUrl, label, partialUrl, and the Parcel constructor reads back in
        // exactly this order; reordering one side alone swaps the fields on restore.
        dest.writeString(this.removeUrl);
        dest.writeString(this.label);
        dest.writeString(this.partialUrl);
    }

    protected AppliedFilters(Parcel in) {
        this.removeUrl = in.readString();
        this.label = in.readString();
        this.partialUrl = in.readString();
    }

    /**
     * Android uses this static field to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AppliedFilters> CREATOR = new Parcelable.Creator<AppliedFilters>() {
        @Override
        public AppliedFilters createFromParcel(Parcel source) {
            return new AppliedFilters(source);
        }

        @Override
        public AppliedFilters[] newArray(int size) {
            return new AppliedFilters[size];
        }
    };
}
