/*
 * Holds one store time slot as read from JSON: date and begin/end strings, availability and
 * immediate-ship flags, and an Affluence value, plus a local selection flag that Jackson ignores.
 * The same object can be parcelled, and writeToParcel and the parcel constructor must walk the
 * fields in one shared order, with Affluence carried as its ordinal.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class StoreTimeSlotEntity implements Parcelable {

    /**
     * Date and time values are kept as the raw response strings; nothing in this class parses or
     * validates them.
     */
    private String beginDateTime;
    private String date;
    private String endDateTime;
    private String startTime;
    private String endTime;
    private boolean available;
    private boolean isImmediateShip;
    private Affluence affluence;

    //Business Attributes
    private boolean isSelected;

    public StoreTimeSlotEntity() {
    }

    @JsonProperty("Affluence")
    public Affluence getAffluence() {
        return affluence;
    }

    @JsonProperty("BeginDateTime")
    public String getBeginDateTime() {
        return beginDateTime;
    }

    @JsonProperty("Date")
    public String getDate() {
        return date;
    }

    @JsonProperty("EndDateTime")
    public String getEndDateTime() {
        return endDateTime;
    }

    @JsonProperty("EndTime")
    public String getEndTime() {
        return endTime;
    }

    @JsonProperty("StartTime")
    public String getStartTime() {
        return startTime;
    }

    @JsonProperty("Available")
    public boolean isAvailable() {
        return available;
    }

    /**
     * Jackson derives the property name immediateShip from both this getter and setImmediateShip,
     * so the "IsImmediateShip" key reaches that setter.
     */
    @JsonProperty("IsImmediateShip")
    public boolean isImmediateShip() {
        return isImmediateShip;
    }

    @JsonIgnore
    public boolean isSelected() {
        return isSelected;
    }

    public void setAffluence(Affluence affluence) {
        this.affluence = affluence;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBeginDateTime(String beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImmediateShip(boolean immediateShip) {
        isImmediateShip = immediateShip;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    //==========================================================================================
    //                                  PARCELABLE IMPLEMENTATION
    //==========================================================================================

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is date, startTime, endTime, isImmediateShip, available, affluence,
        // isSelected, beginDateTime, endDateTime. The constructor reads in exactly this order, so
        // changing one side alone shifts every later field.
        dest.writeString(this.date);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeByte(this.isImmediateShip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        // Affluence is stored by ordinal, with -1 standing for null. For example, a constant with
        // ordinal 2 writes 2 and is read back as Affluence.values()[2], so the reader depends on
        // the current order of Affluence constants.
        dest.writeInt(this.affluence == null ? -1 : this.affluence.ordinal());
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.beginDateTime);
        dest.writeString(this.endDateTime);
    }

    protected StoreTimeSlotEntity(Parcel in) {
        this.date = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        // Each flag byte is non-zero for true, matching the 1 or 0 written above.
        this.isImmediateShip = in.readByte() != 0;
        this.available = in.readByte() != 0;
        int tmpAffluence = in.readInt();
        // -1 restores null; any other value indexes Affluence.values(), so it must be an ordinal
        // written by writeToParcel.
        this.affluence = tmpAffluence == -1 ? null : Affluence.values()[tmpAffluence];
        this.isSelected = in.readByte() != 0;
        this.beginDateTime = in.readString();
        this.endDateTime = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances, and uses
     * newArray for typed arrays.
     */
    public static final Creator<StoreTimeSlotEntity> CREATOR = new Creator<StoreTimeSlotEntity>() {
        @Override
        public StoreTimeSlotEntity createFromParcel(Parcel source) {
            return new StoreTimeSlotEntity(source);
        }

        @Override
        public StoreTimeSlotEntity[] newArray(int size) {
            return new StoreTimeSlotEntity[size];
        }
    };

}
