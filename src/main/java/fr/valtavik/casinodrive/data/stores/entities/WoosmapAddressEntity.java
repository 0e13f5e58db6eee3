/*
 * Holds a postal address read from JSON with snake-case keys: free-form address lines, country
 * code, city and zip code. It is nested inside WoosmapPropertiesEntity's parcel through
 * writeParcelable. WoosmapStoreEntity.convertToStoreEntity reads its first two lines as street
 * number and street.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class WoosmapAddressEntity implements Parcelable {

    /**
     * convertToStoreEntity uses lines only when there are at least two entries: index 0 becomes
     * the street number and index 1 the street, and any further lines are ignored.
     */
    private List<String> lines;
    private String countryCode;
    private String city;
    private String zipCode;

    public WoosmapAddressEntity() {
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("country_code")
    public String getCountryCode() {
        return countryCode;
    }

    @JsonProperty("lines")
    public List<String> getLines() {
        return lines;
    }

    @JsonProperty("zipcode")
    public String getZipCode() {
        return zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLines(List<String> lines) {
        this.lines = lines;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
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
        // The parcel order is lines, country code, city, zip code, and the constructor reads in
        // exactly this order.
        dest.writeList(this.lines);
        dest.writeString(this.countryCode);
        dest.writeString(this.city);
        dest.writeString(this.zipCode);
    }

    protected WoosmapAddressEntity(Parcel in) {
        // readList fills a list passed to it, so a fresh ArrayList is created first. A null lines
        // list is written as length -1, which readList treats as no elements, so after a round
        // trip lines is empty rather than null.
        this.lines = new ArrayList<String>();
        in.readList(this.lines, String.class.getClassLoader());
        this.countryCode = in.readString();
        this.city = in.readString();
        this.zipCode = in.readString();
    }

    public static final Creator<WoosmapAddressEntity> CREATOR = new Creator<WoosmapAddressEntity>() {
        @Override
        public WoosmapAddressEntity createFromParcel(Parcel source) {
            return new WoosmapAddressEntity(source);
        }

        @Override
        public WoosmapAddressEntity[] newArray(int size) {
            return new WoosmapAddressEntity[size];
        }
    };
}
