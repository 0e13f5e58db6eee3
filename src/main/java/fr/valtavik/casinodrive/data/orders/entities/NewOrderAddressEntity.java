/*
 * Holds one order address as a set of string fields plus a default flag. Jackson reads and writes
 * it through the JSON-annotated getters and the plain setters, and Android components pass it
 * around as a Parcelable. Getters and setters share only the private fields; nothing is checked or
 * derived, so every value, null included, passes through unchanged. Parceling writes the fields in
 * one fixed sequence in writeToParcel and reads them back in that same sequence in the Parcel
 * constructor, which CREATOR calls, so any field that is added or moved must change in both places
 * identically.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewOrderAddressEntity implements Parcelable {

    /**
     * Every address part, numeric-looking ones such as floor, zipCode or streetNumber included, is
     * kept as a raw string exactly as received; the declaration order here is not the parcel
     * order.
     */
    private String addressId, transportZone, billingAddress, shippingAddress, title, firstName, lastName, companyName, building, floor, flat, streetNumber;
    private String street, streetComp1, streetComp2, locality, zipCode, inseeCode, city, country, intercom, lift, comment, phone, cellphone, email;

    /**
     * Stays false unless JSON or a parcel sets it; in JSON it appears under the key default, not
     * defaultValue.
     */
    private boolean defaultValue;

    /**
     * The no-argument constructor lets Jackson create an empty instance and then fill it through
     * the setters; every string starts as null.
     */
    public NewOrderAddressEntity() {
    }

    @JsonProperty("addressId")
    public String getAddressId() {
        return addressId;
    }

    @JsonProperty("billingAddress")
    public String getBillingAddress() {
        return billingAddress;
    }

    @JsonProperty("building")
    public String getBuilding() {
        return building;
    }

    @JsonProperty("cellphone")
    public String getCellphone() {
        return cellphone;
    }

    @JsonProperty("city")
    public String getCity() {
        return city;
    }

    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    @JsonProperty("companyName")
    public String getCompanyName() {
        return companyName;
    }

    @JsonProperty("country")
    public String getCountry() {
        return country;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("flat")
    public String getFlat() {
        return flat;
    }

    @JsonProperty("floor")
    public String getFloor() {
        return floor;
    }

    @JsonProperty("inseeCode")
    public String getInseeCode() {
        return inseeCode;
    }

    @JsonProperty("intercom")
    public String getIntercom() {
        return intercom;
    }

    @JsonProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("lift")
    public String getLift() {
        return lift;
    }

    @JsonProperty("locality")
    public String getLocality() {
        return locality;
    }

    @JsonProperty("phone")
    public String getPhone() {
        return phone;
    }

    @JsonProperty("shippingAddress")
    public String getShippingAddress() {
        return shippingAddress;
    }

    @JsonProperty("street")
    public String getStreet() {
        return street;
    }

    @JsonProperty("streetComp1")
    public String getStreetComp1() {
        return streetComp1;
    }

    @JsonProperty("streetComp2")
    public String getStreetComp2() {
        return streetComp2;
    }

    @JsonProperty("streetNumber")
    public String getStreetNumber() {
        return streetNumber;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("transportZone")
    public String getTransportZone() {
        return transportZone;
    }

    @JsonProperty("zipCode")
    public String getZipCode() {
        return zipCode;
    }

    /**
     * The JSON key is default, which Java does not allow as an identifier; this annotation maps
     * that key onto defaultValue, and setDefaultValue is bound to the same key.
     */
    @JsonProperty("default")
    public boolean isDefaultValue() {
        return defaultValue;
    }

    /**
     * Setters assign without any check, so null or empty strings are stored as given and parceled
     * as such.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setInseeCode(String inseeCode) {
        this.inseeCode = inseeCode;
    }

    public void setIntercom(String intercom) {
        this.intercom = intercom;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLift(String lift) {
        this.lift = lift;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetComp1(String streetComp1) {
        this.streetComp1 = streetComp1;
    }

    public void setStreetComp2(String streetComp2) {
        this.streetComp2 = streetComp2;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransportZone(String transportZone) {
        this.transportZone = transportZone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the contract with the Parcel constructor: addressId, transportZone,
     * the default flag, then the remaining strings from billingAddress through email.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addressId);
        dest.writeString(this.transportZone);
        // writeValue boxes the boolean into a Boolean and writes a type tag before it, so the
        // reader must use readValue here, not readInt or readByte.
        dest.writeValue(this.defaultValue);
        dest.writeString(this.billingAddress);
        dest.writeString(this.shippingAddress);
        dest.writeString(this.title);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.companyName);
        dest.writeString(this.building);
        dest.writeString(this.floor);
        dest.writeString(this.flat);
        dest.writeString(this.streetNumber);
        dest.writeString(this.street);
        dest.writeString(this.streetComp1);
        dest.writeString(this.streetComp2);
        dest.writeString(this.locality);
        dest.writeString(this.zipCode);
        dest.writeString(this.inseeCode);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.intercom);
        dest.writeString(this.lift);
        dest.writeString(this.comment);
        dest.writeString(this.phone);
        dest.writeString(this.cellphone);
        dest.writeString(this.email);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; a read
     * that is out of step would put each string into the wrong field without raising any error.
     */
    protected NewOrderAddressEntity(Parcel in) {
        this.addressId = in.readString();
        this.transportZone = in.readString();
        // readValue returns the boxed Boolean written by writeValue, and the cast unboxes it into
        // the primitive field.
        this.defaultValue = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.billingAddress = in.readString();
        this.shippingAddress = in.readString();
        this.title = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.companyName = in.readString();
        this.building = in.readString();
        this.floor = in.readString();
        this.flat = in.readString();
        this.streetNumber = in.readString();
        this.street = in.readString();
        this.streetComp1 = in.readString();
        this.streetComp2 = in.readString();
        this.locality = in.readString();
        this.zipCode = in.readString();
        this.inseeCode = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.intercom = in.readString();
        this.lift = in.readString();
        this.comment = in.readString();
        this.phone = in.readString();
        this.cellphone = in.readString();
        this.email = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, including inside lists and arrays;
     * createFromParcel hands the parcel to the protected constructor.
     */
    public static final Parcelable.Creator<NewOrderAddressEntity> CREATOR = new Parcelable.Creator<NewOrderAddressEntity>() {
        @Override
        public NewOrderAddressEntity createFromParcel(Parcel source) {
            return new NewOrderAddressEntity(source);
        }

        @Override
        public NewOrderAddressEntity[] newArray(int size) {
            // Only allocates an array of nulls of the requested size; the platform fills the slots
            // afterwards.
            return new NewOrderAddressEntity[size];
        }
    };
}
