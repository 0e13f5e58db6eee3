/*
 * Holds a geometry object from JSON as a type string and a list of numeric coordinates.
 * WoosmapStoreEntity.convertToStoreEntity uses the coordinates only when there are at least two,
 * taking index 0 as longitude and index 1 as latitude.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class WoosmapGeometryEntity implements Parcelable {

    /**
     * Order matters here: for [2.35, 48.85], convertToStoreEntity sets longitude 2.35 and latitude
     * 48.85. A list with fewer than two values leaves both unset.
     */
    private List<Double> coordinates;
    private String type;

    public WoosmapGeometryEntity() {
    }

    @JsonProperty("coordinates")
    public List<Double> getCoordinates() {
        return coordinates;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    public void setType(String type) {
        this.type = type;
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
        // The constructor reads the type string first and then the list, mirroring this order.
        dest.writeString(this.type);
        dest.writeList(this.coordinates);
    }

    protected WoosmapGeometryEntity(Parcel in) {
        this.type = in.readString();
        this.coordinates = new ArrayList<Double>();
        in.readList(this.coordinates, Float.class.getClassLoader());
    }

    public static final Creator<WoosmapGeometryEntity> CREATOR = new Creator<WoosmapGeometryEntity>() {
        @Override
        public WoosmapGeometryEntity createFromParcel(Parcel source) {
            return new WoosmapGeometryEntity(source);
        }

        @Override
        public WoosmapGeometryEntity[] newArray(int size) {
            return new WoosmapGeometryEntity[size];
        }
    };
}
