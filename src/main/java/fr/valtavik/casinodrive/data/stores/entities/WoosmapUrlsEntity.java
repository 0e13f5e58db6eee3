/*
 * Holds one key, param and value string triple from a store-search response. Jackson binds them to
 * the JSON keys of the same names through the getters. The class is Parcelable, and the write side
 * and read side handle the three strings in one fixed order.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WoosmapUrlsEntity implements Parcelable {
    private String key;
    private String param;
    private String value;

    public WoosmapUrlsEntity() {
    }

    @JsonProperty("key")
    public String getKey() {
        return key;
    }

    @JsonProperty("param")
    public String getParam() {
        return param;
    }

    @JsonProperty("value")
    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setParam(String param) {
        this.param = param;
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
        dest.writeString(this.key);
        dest.writeString(this.param);
        dest.writeString(this.value);
    }

    /**
     * The read order must match writeToParcel exactly (key, param, value). All three are strings,
     * so swapping the order on one side would not fail; it would silently put values in the wrong
     * fields.
     */
    protected WoosmapUrlsEntity(Parcel in) {
        this.key = in.readString();
        this.param = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<WoosmapUrlsEntity> CREATOR = new Parcelable.Creator<WoosmapUrlsEntity>() {
        @Override
        public WoosmapUrlsEntity createFromParcel(Parcel source) {
            return new WoosmapUrlsEntity(source);
        }

        @Override
        public WoosmapUrlsEntity[] newArray(int size) {
            return new WoosmapUrlsEntity[size];
        }
    };
}
