/*
 * Models a postal address as JSON, with each field under its capitalized name, and as a Parcelable
 * for passing between Android components. Besides street and city data it holds access details
 * such as building, flat, floor, intercom and lift, plus an InseeCode and a free comment. The
 * class-level NON_NULL rule leaves null strings out of the JSON, while lift, being a primitive, is
 * always written. Parceling writes and reads all fourteen fields in one fixed order.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserAddressEntity implements Parcelable
{
    /**
     * Every address part is a free-form string; nothing here validates zip code, country or code
     * formats.
     */
    private String streetNumber;
    private String street;
    private String streetSuppl;
    private String zipCode;
    private String city;
    private String country;
    private String locality;
    private String building;
    private String flat;
    private String floor;
    private String intercom;
    /**
     * Defaults to false, so an address built with the no-arg constructor reports no lift until one
     * is set.
     */
    private boolean lift;
    private String inseeCode;
    private String comment;

    /**
     * Jackson uses this to create the object before calling the setters; every field starts null
     * or false.
     */
    public UserAddressEntity()
    {
        // Constructeur par défaut.
    }

    @JsonProperty("Building")
    public String getBuilding()
    {
        return this.building;
    }

    @JsonProperty("City")
    public String getCity()
    {
        return this.city;
    }

    @JsonProperty("Comment")
    public String getComment()
    {
        return this.comment;
    }

    @JsonProperty("Country")
    public String getCountry()
    {
        return this.country;
    }

    @JsonProperty("Flat")
    public String getFlat()
    {
        return this.flat;
    }

    @JsonProperty("Floor")
    public String getFloor()
    {
        return this.floor;
    }

    @JsonProperty("InseeCode")
    public String getInseeCode()
    {
        return this.inseeCode;
    }

    @JsonProperty("Intercom")
    public String getIntercom()
    {
        return this.intercom;
    }

    @JsonProperty("Locality")
    public String getLocality()
    {
        return this.locality;
    }

    @JsonProperty("Street")
    public String getStreet()
    {
        return this.street;
    }

    @JsonProperty("StreetNumber")
    public String getStreetNumber()
    {
        return this.streetNumber;
    }

    @JsonProperty("StreetSuppl")
    public String getStreetSuppl()
    {
        return this.streetSuppl;
    }

    @JsonProperty("ZipCode")
    public String getZipCode()
    {
        return this.zipCode;
    }

    /**
     * Written as a JSON boolean even when never set, because a primitive cannot be null for
     * NON_NULL to skip.
     */
    @JsonProperty("Lift")
    public boolean isLift()
    {
        return this.lift;
    }

    public void setBuilding(String building)
    {
        this.building = building;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setFlat(String flat)
    {
        this.flat = flat;
    }

    public void setFloor(String floor)
    {
        this.floor = floor;
    }

    public void setInseeCode(String inseeCode)
    {
        this.inseeCode = inseeCode;
    }

    public void setIntercom(String intercom)
    {
        this.intercom = intercom;
    }

    public void setLift(boolean lift)
    {
        this.lift = lift;
    }

    public void setLocality(String locality)
    {
        this.locality = locality;
    }

    public void setStreet(String street)
    {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber)
    {
        this.streetNumber = streetNumber;
    }

    public void setStreetSuppl(String streetSuppl)
    {
        this.streetSuppl = streetSuppl;
    }

    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order is the wire format: the Parcel constructor must read the same fields in the
        // same sequence, with lift as a single byte between intercom and inseeCode.
        dest.writeString(this.streetNumber);
        dest.writeString(this.street);
        dest.writeString(this.streetSuppl);
        dest.writeString(this.zipCode);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.locality);
        dest.writeString(this.building);
        dest.writeString(this.flat);
        dest.writeString(this.floor);
        dest.writeString(this.intercom);
        dest.writeByte(this.lift ? (byte) 1 : (byte) 0);
        dest.writeString(this.inseeCode);
        dest.writeString(this.comment);
    }

    protected UserAddressEntity(Parcel in)
    {
        this.streetNumber = in.readString();
        this.street = in.readString();
        this.streetSuppl = in.readString();
        this.zipCode = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.locality = in.readString();
        this.building = in.readString();
        this.flat = in.readString();
        this.floor = in.readString();
        this.intercom = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for lift.
        this.lift = in.readByte() != 0;
        this.inseeCode = in.readString();
        this.comment = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; UserEntity relies on it
     * when it reads its nested address.
     */
    public static final Creator<UserAddressEntity> CREATOR = new Creator<UserAddressEntity>()
    {
        @Override
        public UserAddressEntity createFromParcel(Parcel source)
        {
            return new UserAddressEntity(source);
        }

        @Override
        public UserAddressEntity[] newArray(int size)
        {
            return new UserAddressEntity[size];
        }
    };
}
