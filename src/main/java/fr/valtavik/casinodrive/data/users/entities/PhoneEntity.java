/*
 * Holds a home and a mobile phone number, sent as JSON under Home and Mobile and passed between
 * Android components as a Parcelable. The class-level NON_NULL rule means a missing number is left
 * out of the JSON rather than written as null.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PhoneEntity implements Parcelable
{
    private String home;
    private String mobile;

    public PhoneEntity()
    {
        // Constructeur vide
    }

    /**
     * Either number may be null; nothing here checks format or content.
     */
    public PhoneEntity(String home, String mobile)
    {
        super();
        this.home = home;
        this.mobile = mobile;
    }

    @JsonProperty("Home")
    public String getHome()
    {
        return this.home;
    }

    @JsonProperty("Mobile")
    public String getMobile()
    {
        return this.mobile;
    }

    public void setHome(String home)
    {
        this.home = home;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Home must be written before mobile, to match the read order in the Parcel constructor;
        // swapping one side only would exchange the two numbers.
        dest.writeString(this.home);
        dest.writeString(this.mobile);
    }

    protected PhoneEntity(Parcel in)
    {
        this.home = in.readString();
        this.mobile = in.readString();
    }

    public static final Parcelable.Creator<PhoneEntity> CREATOR = new Parcelable.Creator<PhoneEntity>()
    {
        @Override
        public PhoneEntity createFromParcel(Parcel source)
        {
            return new PhoneEntity(source);
        }

        @Override
        public PhoneEntity[] newArray(int size)
        {
            return new PhoneEntity[size];
        }
    };
}
