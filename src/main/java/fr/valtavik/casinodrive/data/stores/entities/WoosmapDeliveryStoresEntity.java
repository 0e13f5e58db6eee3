/*
 * Describes one delivery store entry from JSON: a store id, a ship condition string, a solution
 * string and a list of WoosmapUrlsEntity items. WoosmapStoreEntity.convertToTransportZoneEntity
 * collects these entries' store ids into a transport zone's store list. The entry also round-trips
 * through a Parcel, with the url list written first.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class WoosmapDeliveryStoresEntity implements Parcelable {

    private List<WoosmapUrlsEntity> urls;
    /**
     * convertToTransportZoneEntity keeps an entry only when StringUtils.isNullOrEmpty returns
     * false for this id.
     */
    private String storeId;
    private String shipCond;
    private String solution;

    public WoosmapDeliveryStoresEntity() {
    }

    @JsonProperty("shipCond")
    public String getShipCond() {
        return shipCond;
    }

    @JsonProperty("solution")
    public String getSolution() {
        return solution;
    }

    @JsonProperty("storeId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("urls")
    public List<WoosmapUrlsEntity> getUrls() {
        return urls;
    }

    public void setShipCond(String shipCond) {
        this.shipCond = shipCond;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUrls(List<WoosmapUrlsEntity> urls) {
        this.urls = urls;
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
        // The url list is written first and must be read first. The constructor passes
        // WoosmapUrlsEntity's class loader so readList can rebuild those elements.
        dest.writeList(this.urls);
        dest.writeString(this.storeId);
        dest.writeString(this.shipCond);
        dest.writeString(this.solution);
    }

    protected WoosmapDeliveryStoresEntity(Parcel in) {
        // readList appends into the list it is given, hence the new ArrayList; a null list on
        // write comes back as an empty list.
        this.urls = new ArrayList<WoosmapUrlsEntity>();
        in.readList(this.urls, WoosmapUrlsEntity.class.getClassLoader());
        this.storeId = in.readString();
        this.shipCond = in.readString();
        this.solution = in.readString();
    }

    public static final Creator<WoosmapDeliveryStoresEntity> CREATOR = new Creator<WoosmapDeliveryStoresEntity>() {
        @Override
        public WoosmapDeliveryStoresEntity createFromParcel(Parcel source) {
            return new WoosmapDeliveryStoresEntity(source);
        }

        @Override
        public WoosmapDeliveryStoresEntity[] newArray(int size) {
            return new WoosmapDeliveryStoresEntity[size];
        }
    };
}
