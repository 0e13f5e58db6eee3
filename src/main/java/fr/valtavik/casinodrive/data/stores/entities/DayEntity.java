/*
 * Models one day of a store's opening schedule: the day name, whether the day is open and its list
 * of hour slots, mapped from JSON through the getter annotations. The nested Days enum serializes
 * as its string value, and each HourEntity is parcelled through its own CREATOR. In a Parcel the
 * day is stored as its enum ordinal, with -1 marking null.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

/**
 * Class du Bloc: Hours
 *
 */
public class DayEntity implements Parcelable {

    private Days        dayName;
    private boolean     dayOpen;
    private List<HourEntity> hours;

    public DayEntity() {
    }


    @JsonProperty("DayName")
    public Days getDayName() {
        return dayName;
    }

    @JsonProperty("Hours")
    public List<HourEntity> getHours() {
        return hours;
    }

    @JsonProperty("DayOpen")
    public boolean isDayOpen() {
        return dayOpen;
    }

    public void setDayName(Days dayName) {
        this.dayName = dayName;
    }

    public void setDayOpen(boolean dayOpen) {
        this.dayOpen = dayOpen;
    }

    public void setHours(List<HourEntity> hours) {
        this.hours = hours;
    }

    // PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal is written instead of the name, so the order of the Days constants must be
        // the same when writing and reading. Example: Wednesday is written as 2 and read back as
        // Days.values()[2].
        dest.writeInt(this.dayName == null ? -1 : this.dayName.ordinal());
        dest.writeByte(this.dayOpen ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.hours);
    }

    protected DayEntity(Parcel in) {
        int tmpDayName = in.readInt();
        // -1 restores null; any other value is used as an index into the enum array.
        this.dayName = tmpDayName == -1 ? null : Days.values()[tmpDayName];
        this.dayOpen = in.readByte() != 0;
        this.hours = in.createTypedArrayList(HourEntity.CREATOR);
    }

    public static final Parcelable.Creator<DayEntity> CREATOR = new Parcelable.Creator<DayEntity>() {
        @Override
        public DayEntity createFromParcel(Parcel source) {
            return new DayEntity(source);
        }

        @Override
        public DayEntity[] newArray(int size) {
            return new DayEntity[size];
        }
    };

    public enum Days{
        Monday("Monday"),

        Tuesday("Tuesday"),

        Wednesday("Wednesday"),

        Thursday("Thursday"),

        Friday("Friday"),

        Saturday("Saturday"),

        Sunday("Sunday");

        private String rawValue;

        Days(String rawValue) {
            this.rawValue = rawValue;
        }

        @JsonValue
        public String getRawValue() {
            return rawValue;
        }
    }
}
