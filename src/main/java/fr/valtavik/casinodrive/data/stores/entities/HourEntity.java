/*
 * Holds a time span as two nullable Dates, read from and written to JSON under TimeFrom and
 * TimeTo. Jackson handles the date text through DateSerializer and DateDeserializer, which it
 * finds through the annotations on the getters. For Android parcels each date travels as its
 * millisecond time, with -1 standing for null. The Parcel constructor reads the two longs back in
 * the order writeToParcel wrote them.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import fr.valtavik.casinodrive.data.common.utils.DateDeserializer;
import fr.valtavik.casinodrive.data.common.utils.DateSerializer;

import java.util.Date;

public class HourEntity implements Parcelable {
    private Date timeFrom;
    private Date timeTo;

    @JsonProperty("TimeFrom")
    @JsonSerialize(using = DateSerializer.class)
    @JsonDeserialize(using = DateDeserializer.class)
    public Date getTimeFrom() {
        return timeFrom;
    }

    @JsonProperty("TimeTo")
    @JsonSerialize(using = DateSerializer.class)
    @JsonDeserialize(using = DateDeserializer.class)
    public Date getTimeTo() {
        return timeTo;
    }

    public void setTimeFrom(Date timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(Date timeTo) {
        this.timeTo = timeTo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the start time and then the end time as epoch milliseconds; -1 marks a null date
        // so the reader can restore null.
        dest.writeLong(this.timeFrom != null ? this.timeFrom.getTime() : -1);
        dest.writeLong(this.timeTo != null ? this.timeTo.getTime() : -1);
    }

    public HourEntity() {
    }

    /**
     * Reads timeFrom then timeTo, turning -1 back into null.
     */
    protected HourEntity(Parcel in) {
        long tmpTimeFrom = in.readLong();
        this.timeFrom = tmpTimeFrom == -1 ? null : new Date(tmpTimeFrom);
        long tmpTimeTo = in.readLong();
        this.timeTo = tmpTimeTo == -1 ? null : new Date(tmpTimeTo);
    }

    public static final Parcelable.Creator<HourEntity> CREATOR = new Parcelable.Creator<HourEntity>() {
        @Override
        public HourEntity createFromParcel(Parcel source) {
            return new HourEntity(source);
        }

        @Override
        public HourEntity[] newArray(int size) {
            return new HourEntity[size];
        }
    };
}
