/*
 * Represents a user's profile: identity, contact data, address, a list of CgvsEntity items, and
 * flags for loyalty and account completeness, read and written as JSON with NON_NULL so unset
 * fields are omitted. It also formats first and last names for display by capitalizing each
 * hyphen- or space-separated part, and it derives isMister from the title. The selection flag is
 * UI state that is kept out of JSON but parceled. Parceling nests PhoneEntity and
 * UserAddressEntity through their own CREATORs and writes the nullable Booleans with writeValue,
 * so null survives the round trip.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserEntity extends BaseEntity implements Parcelable
{
    private String userid;
    private String firstname;
    private String lastname;
    private String title;
    private String email;

    /**
     * Boxed so that a value absent from the JSON stays null instead of false, and is then left out
     * again on output.
     */
    private Boolean loyalty;

    private PhoneEntity phone;
    private UserAddressEntity address;
    private List<CgvsEntity> cgvs;
    private Boolean accountComplete;

    /**
     * Selection state for lists; Jackson ignores it on both the getter and the setter.
     */
    private boolean isSelected;

    public UserEntity()
    {
        // Constructeur vide
    }

    @JsonIgnore
    private String stringToCamelCase(String value)
    {
        // A null name becomes an empty string rather than null.
        if (value == null)
        {
            return "";
        }

        String separator = null;

        // Only one kind of separator is used, and the hyphen takes priority: "jean-pierre dupont"
        // splits on the hyphen into "jean" and "pierre dupont", giving "Jean-Pierre dupont", while
        // "anne marie" gives "Anne Marie".
        if (value.contains("-"))
        {
            separator = "-";
        }
        else if (value.contains(" "))
        {
            separator = " ";
        }

        StringBuilder builder = new StringBuilder();
        if (separator == null || separator.isEmpty())
        {
            return toCamelCase(value);
        }
        else
        {
            // split takes a regular expression, but both separators are literal characters in one.
            String[] listString = value.split(separator);

            for (String part : listString)
            {
                // The separator is added only once the builder holds text, so it goes between
                // parts rather than before the first.
                if (!builder.toString().isEmpty())
                {
                    builder.append(separator);
                }
                builder.append(toCamelCase(part));
            }
            return builder.toString();
        }
    }

    @JsonIgnore
    private String toCamelCase(String value)
    {
        // Upper-cases the first character and lower-cases the rest using the default locale, so
        // "mARTIN" becomes "Martin"; a single character is only upper-cased, and input that fails
        // the isNotEmpty check is returned as is.
        if (StringUtils.isNotEmpty(value))
        {
            if (value.length() > 1)
            {
                value = value.substring(0, 1).toUpperCase() + value.substring(1).toLowerCase();
            }
            else
            {
                value = value.substring(0, 1).toUpperCase();
            }
        }
        return value;
    }

    @JsonProperty("Address")
    public UserAddressEntity getAddress()
    {
        return this.address;
    }

    @JsonProperty("Cgvs")
    public List<CgvsEntity> getCgvs()
    {
        return this.cgvs;
    }

    @JsonProperty("Email")
    public String getEmail()
    {
        return this.email;
    }

    @JsonProperty("Firstname")
    public String getFirstname()
    {
        return this.firstname;
    }

    @JsonIgnore
    public String getFirstnameCamelCase()
    {
        return stringToCamelCase(this.firstname);
    }

    @JsonProperty("Lastname")
    public String getLastname()
    {
        return this.lastname;
    }

    @JsonIgnore
    public String getLastnameCamelCase()
    {
        return stringToCamelCase(this.lastname);
    }

    /**
     * The JSON key is Phones even though it maps to a single PhoneEntity that holds both numbers.
     */
    @JsonProperty("Phones")
    public PhoneEntity getPhone()
    {
        return this.phone;
    }

    @JsonProperty("Title")
    public String getTitle()
    {
        return this.title;
    }

    @JsonProperty("UserId")
    public String getUserid()
    {
        return this.userid;
    }

    @JsonProperty("AccountComplete")
    public Boolean isAccountComplete()
    {
        return this.accountComplete;
    }

    @JsonProperty("Loyalty")
    public Boolean isLoyalty()
    {
        return this.loyalty;
    }

    @JsonIgnore
    public boolean isMister()
    {
        // The title must match "MR" as judged by StringUtils.isEqual; any other value gives false.
        return StringUtils.isEqual(this.title, "MR");
    }

    @JsonIgnore
    public boolean isSelected()
    {
        return this.isSelected;
    }

    public void setAccountComplete(Boolean accountComplete)
    {
        this.accountComplete = accountComplete;
    }

    public void setAddress(UserAddressEntity address)
    {
        this.address = address;
    }

    public void setCgvs(List<CgvsEntity> cgvs)
    {
        this.cgvs = cgvs;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstname(String firstname)
    {
        this.firstname = firstname;
    }

    public void setLastname(String lastname)
    {
        this.lastname = lastname;
    }

    public void setLoyalty(Boolean loyalty)
    {
        this.loyalty = loyalty;
    }

    public void setPhone(PhoneEntity phone)
    {
        this.phone = phone;
    }

    @JsonIgnore
    public void setSelected(boolean selected)
    {
        this.isSelected = selected;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    @Override
    @JsonIgnore
    public int describeContents()
    {
        return 0;
    }

    @Override
    @JsonIgnore
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.userid);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.title);
        dest.writeString(this.email);
        // writeValue keeps the Boolean's null state, which a single byte could not, and readValue
        // restores it.
        dest.writeValue(this.loyalty);
        // Nested entities are written with their class names, so readParcelable can find each
        // CREATOR through the given class loader.
        dest.writeParcelable(this.phone, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeList(this.cgvs);
        dest.writeValue(this.accountComplete);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    @JsonIgnore
    protected UserEntity(Parcel in)
    {
        this.userid = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.title = in.readString();
        this.email = in.readString();
        this.loyalty = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.phone = in.readParcelable(PhoneEntity.class.getClassLoader());
        this.address = in.readParcelable(UserAddressEntity.class.getClassLoader());
        // The list is created before readList fills it, so cgvs is never null after unparceling.
        this.cgvs = new ArrayList<>();
        in.readList(this.cgvs, CgvsEntity.class.getClassLoader());
        this.accountComplete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Reads mirror writeToParcel one to one; a field added on one side only misaligns every
        // later read.
        this.isSelected = in.readByte() != 0;
    }

    @JsonIgnore
    public static final Parcelable.Creator<UserEntity> CREATOR = new Parcelable.Creator<UserEntity>()
    {
        @Override
        public UserEntity createFromParcel(Parcel source)
        {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size)
        {
            return new UserEntity[size];
        }
    };
}
