/*
 * Describes one sort option: a label, the URL and partial URL that apply the sort, and reversed
 * versions of both for the opposite direction. It is Parcelable, and writeToParcel and the Parcel
 * constructor handle the five strings in the same order; adding a field means placing it at the
 * same position in both.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SortingGroup implements Parcelable {
    private String url;
    private String reversedUrl;
    private String partialUrl;
    private String reversedPartialUrl;
    private String label;


    /**
     * The parameters follow field order, and all five are Strings, so swapping two arguments
     * compiles silently and mixes up directions.
     */
    public SortingGroup(String url, String reversedUrl, String partialUrl, String reversedPartialUrl, String label) {
        this.url = url;
        this.reversedUrl = reversedUrl;
        this.partialUrl = partialUrl;
        this.reversedPartialUrl = reversedPartialUrl;
        this.label = label;
    }


    public String getLabel() {
        return label;
    }

    public String getPartialUrl() {
        return partialUrl;
    }

    public String getReversedPartialUrl() {
        return reversedPartialUrl;
    }

    public String getReversedUrl() {
        return reversedUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPartialUrl(String partialUrl) {
        this.partialUrl = partialUrl;
    }

    public void setReversedPartialUrl(String reversedPartialUrl) {
        this.reversedPartialUrl = reversedPartialUrl;
    }

    public void setReversedUrl(String reversedUrl) {
        this.reversedUrl = reversedUrl;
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
        // All five values go through writeString, which also carries null, so any of them may come
        // back null after a round trip.
        dest.writeString(this.url);
        dest.writeString(this.reversedUrl);
        dest.writeString(this.partialUrl);
        dest.writeString(this.reversedPartialUrl);
        dest.writeString(this.label);
    }

    /**
     * Reads the five strings in the order they were written: url, reversedUrl, partialUrl,
     * reversedPartialUrl, label.
     */
    protected SortingGroup(Parcel in) {
        this.url = in.readString();
        this.reversedUrl = in.readString();
        this.partialUrl = in.readString();
        this.reversedPartialUrl = in.readString();
        this.label = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild SortingGroup instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SortingGroup> CREATOR = new Parcelable.Creator<SortingGroup>() {
        @Override
        public SortingGroup createFromParcel(Parcel source) {
            return new SortingGroup(source);
        }

        @Override
        public SortingGroup[] newArray(int size) {
            return new SortingGroup[size];
        }
    };
}
