/*
 * Carries customer identity, contact and loyalty data for orders. Jackson sees the four annotated
 * getters under the JSON names Email, FirstName, LastName and Title. The remaining fields have no
 * accessors here. Parcelling writes all ten fields in a fixed order, and the Parcel constructor
 * reads them back in exactly that order. Nested loyalty, phone and address objects travel as
 * Parcelables.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.users.entities.LoyaltyEntity;
import fr.valtavik.casinodrive.data.users.entities.PhoneEntity;
import fr.valtavik.casinodrive.data.users.entities.UserAddressEntity;

import java.util.Date;

/**
 * Customer Entity class
 */
public class CustomerEntity implements Parcelable {

    private String email;
    private String title;
    private String firstName;
    private String lastName;
    private String maidenName;
    private Date birthDate;
    private String birthZipCode;
    private LoyaltyEntity loyaltyCard;
    private PhoneEntity phoneEntity;
    private UserAddressEntity detailedAddress;

    public CustomerEntity(String email) {}

    public CustomerEntity() {
    }

    @JsonProperty("Email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("FirstName")
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("LastName")
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.title);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.maidenName);
        // The birth date is stored as epoch milliseconds, with -1 as the marker for a missing
        // date.
        dest.writeLong(this.birthDate != null ? this.birthDate.getTime() : -1);
        dest.writeString(this.birthZipCode);
        // writeParcelable records each nested object's class, or a null marker, so the reader must
        // supply a class loader for it.
        dest.writeParcelable(this.loyaltyCard, flags);
        dest.writeParcelable(this.phoneEntity, flags);
        dest.writeParcelable(this.detailedAddress, flags);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Any change to one side must be
     * mirrored on the other, or every later field is misread.
     */
    public CustomerEntity(Parcel in) {
        this.email = in.readString();
        this.title = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.maidenName = in.readString();
        long tmpBirthDate = in.readLong();
        // Turns the -1 marker back into null, otherwise it rebuilds a Date from the stored
        // milliseconds.
        this.birthDate = tmpBirthDate == -1 ? null : new Date(tmpBirthDate);
        this.birthZipCode = in.readString();
        // Each nested type's class loader is passed so Parcel can instantiate the recorded class.
        this.loyaltyCard = in.readParcelable(LoyaltyEntity.class.getClassLoader());
        this.phoneEntity = in.readParcelable(PhoneEntity.class.getClassLoader());
        this.detailedAddress = in.readParcelable(UserAddressEntity.class.getClassLoader());
    }

    public static final Creator<CustomerEntity> CREATOR = new Creator<CustomerEntity>() {
        @Override
        public CustomerEntity createFromParcel(Parcel source) {
            return new CustomerEntity(source);
        }

        @Override
        public CustomerEntity[] newArray(int size) {
            return new CustomerEntity[size];
        }
    };
}
