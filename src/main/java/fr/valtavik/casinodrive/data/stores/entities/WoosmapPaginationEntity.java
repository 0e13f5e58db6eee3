/*
 * Holds the page number and page count of a paged JSON response as nullable Integers. Each one is
 * parcelled behind a presence byte so that null survives the round trip.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WoosmapPaginationEntity implements Parcelable {

    /**
     * Boxed Integers let an absent key stay null rather than becoming 0.
     */
    private Integer page;
    private Integer pageCount;

    public WoosmapPaginationEntity() {
    }

    @JsonProperty("page")
    public Integer getPage() {
        return page;
    }

    @JsonProperty("pageCount")
    public Integer getPageCount() {
        return pageCount;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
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
        // Each value is written as a marker byte, 1 for null and 0 for present, followed by the
        // int only when present. For example, page 3 with pageCount null writes byte 0, int 3,
        // byte 1.
        if (this.page == null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
            dest.writeInt(this.page);
        }
        if (this.pageCount == null) {
            dest.writeByte((byte) 1);
        } else {
            dest.writeByte((byte) 0);
            dest.writeInt(this.pageCount);
        }
    }

    protected WoosmapPaginationEntity(Parcel in) {
        // A 0 marker means an int follows; any other marker means null and nothing more is read,
        // which keeps the later reads aligned.
        if (in.readByte() == 0) {
            this.page = in.readInt();
        } else {
            this.page = null;
        }
        if (in.readByte() == 0) {
            this.pageCount = in.readInt();
        } else {
            this.pageCount = null;
        }
    }

    public static final Creator<WoosmapPaginationEntity> CREATOR = new Creator<WoosmapPaginationEntity>() {
        @Override
        public WoosmapPaginationEntity createFromParcel(Parcel source) {
            return new WoosmapPaginationEntity(source);
        }

        @Override
        public WoosmapPaginationEntity[] newArray(int size) {
            return new WoosmapPaginationEntity[size];
        }
    };
}
