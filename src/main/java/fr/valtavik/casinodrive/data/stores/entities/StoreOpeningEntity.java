/*
 * Describes when a store opens: a list of days, a general opening text, an exceptional opening
 * text and a flag read as ManageOpenDays. The flag stays a nullable Boolean internally, but its
 * getter reports true when JSON left it out. Parcels carry the fields in a fixed order shared by
 * writeToParcel and the Parcel constructor.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class StoreOpeningEntity implements Parcelable {
    private Boolean manageOpenDays;
    private String openingText;
    private String exceptionalOpeningText;
    private List<DayEntity> days;

    /**
     * Unboxes with a default of true: null gives true and FALSE gives false, so only an explicit
     * false turns the flag off.
     */
    @JsonProperty("ManageOpenDays")
    public boolean getManageOpenDays() {
        return manageOpenDays != null ? manageOpenDays : true;
    }

    public void setManageOpenDays(Boolean manageOpenDays) {
        this.manageOpenDays = manageOpenDays;
    }

    @JsonProperty("OpeningText")
    public String getOpeningText() {
        return openingText;
    }

    public void setOpeningText(String openingText) {
        this.openingText = openingText;
    }

    @JsonProperty("Days")
    public List<DayEntity> getDays() {
        return days;
    }

    public void setDays(List<DayEntity> days) {
        this.days = days;
    }

    @JsonProperty("ExceptionalOpeningText")
    public String getExceptionalOpeningText() {
        return exceptionalOpeningText;
    }

    public void setExceptionalOpeningText(String exceptionalOpeningText) {
        this.exceptionalOpeningText = exceptionalOpeningText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Days, the exceptional text, the open-days flag and the opening text go into the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.days);
        dest.writeString(this.exceptionalOpeningText);
        // writeValue tags the value with its type, which lets a null flag pass through the parcel
        // as null instead of becoming false.
        dest.writeValue(this.manageOpenDays);
        dest.writeString(this.openingText);
    }

    public StoreOpeningEntity() {
    }

    /**
     * Reads days, the exceptional text, the open-days flag and the opening text, matching the write
     * order. A null days list comes back as null.
     */
    protected StoreOpeningEntity(Parcel in) {
        this.days = in.createTypedArrayList(DayEntity.CREATOR);
        this.exceptionalOpeningText = in.readString();
        // readValue returns the Boolean or null that writeValue stored, so the default-to-true
        // rule in getManageOpenDays still works after parceling.
        this.manageOpenDays = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.openingText = in.readString();
    }

    public static final Parcelable.Creator<StoreOpeningEntity> CREATOR = new Parcelable.Creator<StoreOpeningEntity>() {
        @Override
        public StoreOpeningEntity createFromParcel(Parcel source) {
            return new StoreOpeningEntity(source);
        }

        @Override
        public StoreOpeningEntity[] newArray(int size) {
            return new StoreOpeningEntity[size];
        }
    };
}
