/*
 * A user's postal address entry, carried both as JSON and as an Android Parcel. Jackson reads the
 * getters' property names; the selection flag is excluded from JSON and travels only inside the
 * parcel. toString builds a one-line postal string from the nested UserAddressEntity. isMister and
 * isPrimaryAddress derive flags from the title and addressType strings. writeToParcel and the
 * Parcel constructor must stay in the same field order.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

public class AddressUserEntity implements Parcelable {

    /**
     * Compared against addressType in isPrimaryAddress. It has no connection to the isDefault
     * flag.
     */
    public static final String DEFAULT_KEY = "XXDEFAULT";

    /**
     * Reads fields in exactly the order writeToParcel writes them: isDefault, title, firstname,
     * lastname, addressType, addressId, phones, transportZone, address, isSelected. Moving one
     * line on either side shifts every following value.
     */
    protected AddressUserEntity(Parcel in) {
        isDefault = in.readByte() != 0;
        title = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        addressType = in.readString();
        addressId = in.readString();
        // Nested parcelables are read with their own class loader so their CREATOR can be found.
        phones = in.readParcelable(PhoneEntity.class.getClassLoader());
        transportZone = in.readString();
        address = in.readParcelable(UserAddressEntity.class.getClassLoader());
        isSelected = in.readByte() != 0;
    }

    /**
     * Parcel factory that the Android framework uses to rebuild instances and arrays.
     */
    public static final Creator<AddressUserEntity> CREATOR = new Creator<AddressUserEntity>() {
        @Override
        public AddressUserEntity createFromParcel(Parcel in) {
            return new AddressUserEntity(in);
        }

        @Override
        public AddressUserEntity[] newArray(int size) {
            return new AddressUserEntity[size];
        }
    };

    @JsonProperty("Default")
    public boolean isDefault() {
        return isDefault;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("Firstname")
    public String getFirstname() {
        return firstname;
    }

    @JsonProperty("Lastname")
    public String getLastname() {
        return lastname;
    }

    @JsonProperty("AddressType")
    public String getAddressType() {
        return addressType;
    }

    @JsonProperty("Phones")
    public PhoneEntity getPhones() {
        return phones;
    }

    /**
     * transportZone is left out of the JSON output when it is null instead of being sent as null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("TransportZone")
    public String getTransportZone() {
        return transportZone;
    }

    @JsonProperty("Address")
    public UserAddressEntity getAddress() {
        return address;
    }

    /**
     * Like transportZone, addressId is skipped in the JSON when null, so a body for an address
     * without an id simply omits the key.
     */
    @JsonProperty("AddressId")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String getAddressId() {
        return addressId;
    }

    private boolean isDefault;
    private String title;
    private String firstname;
    private String lastname;
    private String addressType;
    private PhoneEntity phones;
    private String transportZone;
    private UserAddressEntity address;
    private String addressId;
    private boolean isSelected;

    @JsonIgnore
    public boolean isSelected() {
        return isSelected;
    }

    public AddressUserEntity() {
    }

    public void setAddress(UserAddressEntity address) {
        this.address = address;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // address must be non-null, because every getAddress() call is dereferenced. Each part
        // that is non-empty is appended, followed by a space except after city. Example: number
        // "5", street "S", zip "Z", city "C" gives "5 S Z C". If city is empty, the result is "5 S
        // Z " with a trailing space.
        if (StringUtils.isNotEmpty(getAddress().getStreetNumber())) {
            sb.append(getAddress().getStreetNumber());
            sb.append(" ");
        }
        if (StringUtils.isNotEmpty(getAddress().getStreet())) {
            sb.append(getAddress().getStreet());
            sb.append(" ");
        }
        if (StringUtils.isNotEmpty(getAddress().getZipCode())) {
            sb.append(getAddress().getZipCode());
            sb.append(" ");
        }
        if (StringUtils.isNotEmpty(getAddress().getCity())) {
            sb.append(getAddress().getCity());
        }
        return sb.toString();
    }

    public void setAddressId(String id) {
        this.addressId = id;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPhones(PhoneEntity phones) {
        this.phones = phones;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransportZone(String transportZone) {
        this.transportZone = transportZone;
    }

    @JsonIgnore
    public boolean isMister() {
        // True only when title equals "MR" according to StringUtils.areEqual.
        return StringUtils.areEqual(title, "MR");
    }

    /**
     * Primary means addressType equals DEFAULT_KEY. This is independent of the isDefault field.
     */
    public boolean isPrimaryAddress() {
        return StringUtils.areEqual(addressType, DEFAULT_KEY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as bytes 1/0, and the constructor turns any non-zero byte back into
        // true.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(title);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(addressType);
        dest.writeString(addressId);
        // Nested parcelables are written with the same flags, and this order must match the reads
        // at 247 and 249.
        dest.writeParcelable(phones, flags);
        dest.writeString(transportZone);
        dest.writeParcelable(address, flags);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
