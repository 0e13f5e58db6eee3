/*
 * Holds up to three analytics codes attached to an order. Jackson reads them through the annotated
 * getters, and null ones are left out of the JSON. For Android parcelling, each enum is written as
 * its ordinal, with -1 standing for null, and read back through values()[ordinal]. The Boolean
 * constructor fills all three fields with fixed defaults. Only the validation channel depends on
 * the flag.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_NULL drops unset codes, so an object from the no-arg constructor serializes as an empty
 * object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AnalyticsEntity implements Parcelable {

    private AnalyticValidationChannelEntity validationChannel;
    private AnalyticApplicationEntity application;
    private AnalyticAddOriginEntity addOrigin;

    @JsonProperty("addOrigin")
    public AnalyticAddOriginEntity getAddOrigin() {
        return addOrigin;
    }

    public void setAddOrigin(AnalyticAddOriginEntity addOrigin) {
        this.addOrigin = addOrigin;
    }

    @JsonProperty("application")
    public AnalyticApplicationEntity getApplication() {
        return application;
    }

    public void setApplication(AnalyticApplicationEntity application) {
        this.application = application;
    }

    @JsonProperty("validationChannel")
    public AnalyticValidationChannelEntity getValidationChannel() {
        return validationChannel;
    }

    public void setValidationChannel(AnalyticValidationChannelEntity validationChannel) {
        this.validationChannel = validationChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes validation channel, application and add origin in that order. The Parcel
        // constructor reads them in the same sequence, and -1 encodes null.
        dest.writeInt(this.validationChannel == null ? -1 : this.validationChannel.ordinal());
        dest.writeInt(this.application == null ? -1 : this.application.ordinal());
        dest.writeInt(this.addOrigin == null ? -1 : this.addOrigin.ordinal());
    }

    public AnalyticsEntity() {
    }

    /**
     * The Boolean is auto-unboxed, so passing null throws NullPointerException. True selects ATB
     * and false selects APH, while application and add origin are always MOB and BLN.
     */
    public AnalyticsEntity(Boolean isFollowedBooking) {
        if (isFollowedBooking) {
            validationChannel = AnalyticValidationChannelEntity.ATB;
        } else {
            validationChannel = AnalyticValidationChannelEntity.APH;
        }
        this.application = AnalyticApplicationEntity.MOB;
        this.addOrigin = AnalyticAddOriginEntity.BLN;
    }

    protected AnalyticsEntity(Parcel in) {
        int tmpValidationChannel = in.readInt();
        // Indexes values() with the parcelled ordinal, which is only correct while the enum order
        // matches the writer's. A value of -1 restores null.
        this.validationChannel = tmpValidationChannel == -1 ? null : AnalyticValidationChannelEntity.values()[tmpValidationChannel];
        int tmpApplication = in.readInt();
        this.application = tmpApplication == -1 ? null : AnalyticApplicationEntity.values()[tmpApplication];
        int tmpAddOrigin = in.readInt();
        this.addOrigin = tmpAddOrigin == -1 ? null : AnalyticAddOriginEntity.values()[tmpAddOrigin];
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Creator<AnalyticsEntity> CREATOR = new Creator<AnalyticsEntity>() {
        @Override
        public AnalyticsEntity createFromParcel(Parcel source) {
            return new AnalyticsEntity(source);
        }

        @Override
        public AnalyticsEntity[] newArray(int size) {
            return new AnalyticsEntity[size];
        }
    };
}
