/*
 * Holds a store's descriptive properties from JSON: id, name, contact, tag and type lists, a
 * nested WoosmapAddressEntity and a WoosmapUserPropertiesEntity. WoosmapStoreEntity reads it both
 * to build StoreEntity objects and to build a transport zone. For parcelling, the strings go
 * first, then the two nested objects, then the two lists, and the constructor reads back in that
 * order.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class WoosmapPropertiesEntity implements Parcelable {

    /**
     * convertToStoreEntity makes one StoreEntity copy per entry in tags and matches each tag
     * against ShipCondEntity keys, ignoring case; null or empty tags yield no stores.
     */
    private List<String> tags;
    /**
     * Only the first entry of types is used, as the store's brand in convertToStoreEntity; a null
     * or empty list leaves the brand unset.
     */
    private List<String> types;
    private String storeId;
    private String name;
    private String contact;
    private WoosmapAddressEntity address;
    /**
     * Both conversions in WoosmapStoreEntity read fields from this object; when it is null, they
     * skip every field taken from it.
     */
    private WoosmapUserPropertiesEntity userProperties;

    public WoosmapPropertiesEntity() {
    }

    @JsonProperty("address")
    public WoosmapAddressEntity getAddress() {
        return address;
    }

    @JsonProperty("contact")
    public String getContact() {
        return contact;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("store_id")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("tags")
    public List<String> getTags() {
        return tags;
    }

    @JsonProperty("types")
    public List<String> getTypes() {
        return types;
    }

    @JsonProperty("user_properties")
    public WoosmapUserPropertiesEntity getUserProperties() {
        return userProperties;
    }

    public void setAddress(WoosmapAddressEntity address) {
        this.address = address;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setUserProperties(WoosmapUserPropertiesEntity userProperties) {
        this.userProperties = userProperties;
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
        dest.writeString(this.storeId);
        dest.writeString(this.name);
        dest.writeString(this.contact);
        // writeParcelable records a null marker or the nested object's class before its data, so a
        // null address or user properties object is restored as null.
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.userProperties, flags);
        dest.writeList(this.tags);
        dest.writeList(this.types);
    }

    protected WoosmapPropertiesEntity(Parcel in) {
        this.storeId = in.readString();
        this.name = in.readString();
        this.contact = in.readString();
        this.address = in.readParcelable(WoosmapAddressEntity.class.getClassLoader());
        this.userProperties = in.readParcelable(WoosmapUserPropertiesEntity.class.getClassLoader());
        // Fresh lists are needed because readList fills a given list rather than returning one; a
        // null list written above comes back empty.
        this.tags = new ArrayList<String>();
        in.readList(this.tags, String.class.getClassLoader());
        this.types = new ArrayList<String>();
        in.readList(this.types, String.class.getClassLoader());
    }

    public static final Creator<WoosmapPropertiesEntity> CREATOR = new Creator<WoosmapPropertiesEntity>() {
        @Override
        public WoosmapPropertiesEntity createFromParcel(Parcel source) {
            return new WoosmapPropertiesEntity(source);
        }

        @Override
        public WoosmapPropertiesEntity[] newArray(int size) {
            return new WoosmapPropertiesEntity[size];
        }
    };
}
