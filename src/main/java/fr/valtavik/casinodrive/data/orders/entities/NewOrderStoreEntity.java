/*
 * Describes a store attached to an order: identifiers, names, brand, coordinates and a nested
 * address, bound to JSON by the getter annotations and passed between Android components as a
 * Parcelable. Seven strings are parceled first and the address last, and the parcel constructor
 * reads them back in that order.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewOrderStoreEntity implements Parcelable {
    private String storeId;
    private String webshopId;
    private String name;
    private String brand;
    private String brandName;
    /**
     * Coordinates are kept as text exactly as received; any caller that needs numbers must parse
     * them and handle null or malformed values itself.
     */
    private String latitude;
    private String longitude;
    /**
     * A nested Parcelable; it is written together with its class name so it can be rebuilt on
     * read, and a null address round-trips as null.
     */
    private NewOrderAddressEntity address;

    /**
     * The no-argument constructor lets Jackson instantiate the bean before it applies the setters.
     */
    public NewOrderStoreEntity() {
    }

    @JsonProperty("address")
    public NewOrderAddressEntity getAddress() {
        return address;
    }

    @JsonProperty("brand")
    public String getBrand() {
        return brand;
    }

    @JsonProperty("brandName")
    public String getBrandName() {
        return brandName;
    }

    @JsonProperty("latitude")
    public String getLatitude() {
        return latitude;
    }

    @JsonProperty("longitude")
    public String getLongitude() {
        return longitude;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("storeId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("webshopId")
    public String getWebshopId() {
        return webshopId;
    }

    public void setAddress(NewOrderAddressEntity address) {
        this.address = address;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setWebshopId(String webshopId) {
        this.webshopId = webshopId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor below: storeId, webshopId, name, brand,
        // brandName, latitude, longitude, then address.
        dest.writeString(this.storeId);
        dest.writeString(this.webshopId);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.brandName);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeParcelable(this.address, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected NewOrderStoreEntity(Parcel in) {
        this.storeId = in.readString();
        this.webshopId = in.readString();
        this.name = in.readString();
        this.brand = in.readString();
        this.brandName = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        // Uses the address type's class loader to resolve the stored class name; this must stay
        // the last read because address is the last write.
        this.address = in.readParcelable(NewOrderAddressEntity.class.getClassLoader());
    }

    public static final Creator<NewOrderStoreEntity> CREATOR = new Creator<NewOrderStoreEntity>() {
        @Override
        public NewOrderStoreEntity createFromParcel(Parcel source) {
            return new NewOrderStoreEntity(source);
        }

        @Override
        public NewOrderStoreEntity[] newArray(int size) {
            return new NewOrderStoreEntity[size];
        }
    };
}
