/*
 * Holds a parsed store-search response: a list of feature entries, a pagination block and a type
 * string. Jackson binds each one to a JSON key through the @JsonProperty on its getter. getStores
 * and getTransportZones flatten the features into domain lists by handing each non-null feature to
 * its own conversion method. The class is Parcelable, so writeToParcel and the Parcel constructor
 * must keep the same field order: type, then features, then pagination.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class WoosmapStoreResponseEntity implements Parcelable {
    private List<WoosmapStoreEntity> features;
    private WoosmapPaginationEntity pagination;
    private String type;

    public WoosmapStoreResponseEntity() {
    }

    @JsonProperty("features")
    public List<WoosmapStoreEntity> getFeatures() {
        return features;
    }

    @JsonProperty("pagination")
    public WoosmapPaginationEntity getPagination() {
        return pagination;
    }

    /**
     * A new list is built on every call. If features is null the result is empty, and null entries
     * are skipped. convertToStoreEntity returns a list that is added in full, so one feature can
     * add several stores.
     */
    public List<StoreEntity> getStores() {
        List<StoreEntity> stores = new ArrayList<>();

        if (features != null) {
            for (WoosmapStoreEntity store : features) {
                if (store != null)
                    stores.addAll(store.convertToStoreEntity());
            }
        }

        return stores;
    }

    /**
     * Walks the features the same way as getStores, but each non-null feature adds exactly one
     * transport zone. The result size therefore equals the number of non-null features.
     */
    public List<TransportZoneEntity> getTransportZones() {
        List<TransportZoneEntity> stores = new ArrayList<>();

        if (features != null) {
            for (WoosmapStoreEntity store : features) {
                if (store != null)
                    stores.add(store.convertToTransportZoneEntity());
            }
        }

        return stores;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    public void setFeatures(List<WoosmapStoreEntity> features) {
        this.features = features;
    }

    public void setPagination(WoosmapPaginationEntity pagination) {
        this.pagination = pagination;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeList(this.features);
        dest.writeParcelable(this.pagination, flags);
    }

    /**
     * Reads the values in the order writeToParcel writes them. features is set to a new ArrayList
     * before readList fills it, using the element class's loader.
     */
    protected WoosmapStoreResponseEntity(Parcel in) {
        this.type = in.readString();
        this.features = new ArrayList<>();
        in.readList(this.features, WoosmapStoreEntity.class.getClassLoader());
        this.pagination = in.readParcelable(WoosmapPaginationEntity.class.getClassLoader());
    }

    /**
     * Android rebuilds parcelled instances through this static CREATOR field.
     */
    public static final Parcelable.Creator<WoosmapStoreResponseEntity> CREATOR = new Parcelable.Creator<WoosmapStoreResponseEntity>() {
        @Override
        public WoosmapStoreResponseEntity createFromParcel(Parcel source) {
            return new WoosmapStoreResponseEntity(source);
        }

        @Override
        public WoosmapStoreResponseEntity[] newArray(int size) {
            return new WoosmapStoreResponseEntity[size];
        }
    };
}
