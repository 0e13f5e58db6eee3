/*
 * Holds a store's street number, street, zip code, city and geographic coordinates, mapped from
 * capitalized JSON keys, and carries them between Android components as a Parcel. The four strings
 * are written first and the two doubles after them; the Parcel constructor must read the same
 * types in the same order, or the values land in the wrong fields.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Address and position of a store.
 */
public class StoreAddressEntity implements Parcelable {
    private String streetNumber;
    private String street;
    private String zipCode;
    private String city;
    /**
     * Primitive doubles: when the JSON has no Latitude or Longitude key, or the empty constructor
     * is used, they stay at 0.0.
     */
    private double latitude;
    private double longitude;

    @JsonProperty("StreetNumber")
    public String getStreetNumber() {
        return streetNumber;
    }

    @JsonProperty("Street")
    public String getStreet() {
        return street;
    }

    @JsonProperty("ZipCode")
    public String getZipCode() {
        return zipCode;
    }

    @JsonProperty("City")
    public String getCity() {
        return city;
    }

    @JsonProperty("Latitude")
    public double getLatitude() {
        return latitude;
    }

    @JsonProperty("Longitude")
    public double getLongitude() {
        return longitude;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.streetNumber);
        dest.writeString(this.street);
        dest.writeString(this.zipCode);
        dest.writeString(this.city);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    /**
     * No-argument constructor for the JSON mapper, which fills the fields through the setters.
     */
    public StoreAddressEntity() {
    }

    /**
     * Reads the strings and then the doubles, matching writeToParcel; a null string written there
     * is read back as null.
     */
    protected StoreAddressEntity(Parcel in) {
        this.streetNumber = in.readString();
        this.street = in.readString();
        this.zipCode = in.readString();
        this.city = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Creator Android uses to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<StoreAddressEntity> CREATOR = new Parcelable.Creator<StoreAddressEntity>() {
        @Override
        public StoreAddressEntity createFromParcel(Parcel source) {
            return new StoreAddressEntity(source);
        }

        @Override
        public StoreAddressEntity[] newArray(int size) {
            return new StoreAddressEntity[size];
        }
    };
}
