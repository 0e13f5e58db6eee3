/*
 * Holds a time slot as two strings, begin and end, mapped from the JSON keys BeginDateTime and
 * EndDateTime and passed between Android components as a Parcelable.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

/**
 * Null fields are left out of the JSON, which matters for endTime because setEndTime may set it to
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SlotEntity extends BaseEntity implements Parcelable {

    private String beginTime;

    private String endTime;

    @JsonProperty("BeginDateTime")
    public String getBeginTime() {
        return beginTime;
    }

    @JsonProperty("EndDateTime")
    public String getEndTime() {
        return endTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {

        // An end of exactly "00:00:00" is stored as null and so disappears from serialised output,
        // while "23:59:59" is kept as given. The Parcel constructor bypasses this check.
        if ("00:00:00".equals(endTime)) {

            this.endTime = null;
        } else {

            this.endTime = endTime;
        }
    }

    public SlotEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
    }

    /**
     * Only the two strings are parcelled, and they are read in the order writeToParcel wrote them.
     */
    protected SlotEntity(Parcel in) {
        this.beginTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Creator<SlotEntity> CREATOR = new Creator<SlotEntity>() {
        @Override
        public SlotEntity createFromParcel(Parcel source) {
            return new SlotEntity(source);
        }

        @Override
        public SlotEntity[] newArray(int size) {
            return new SlotEntity[size];
        }
    };
}
