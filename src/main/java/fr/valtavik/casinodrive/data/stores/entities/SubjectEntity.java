/*
 * Carries a single subject name string, read from the "SubjectName" JSON key and passed between
 * components as a Parcelable holding just that string.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubjectEntity implements Parcelable {

    private String subjectName;

    public SubjectEntity() {
    }

    @JsonProperty("SubjectName")
    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    //==========================================================================================
    //                                  PARCELABLE IMPLEMENTATION
    //==========================================================================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this one string, which may be null; the parcel constructor reads
        // it back with readString from the same position.
        dest.writeString(this.subjectName);
    }

    protected SubjectEntity(Parcel in) {
        this.subjectName = in.readString();
    }

    /**
     * Parcelable requires this field: Android finds it by name and uses it to recreate the entity
     * from a parcel.
     */
    public static final Creator<SubjectEntity> CREATOR = new Creator<SubjectEntity>() {
        @Override
        public SubjectEntity createFromParcel(Parcel source) {
            return new SubjectEntity(source);
        }

        @Override
        public SubjectEntity[] newArray(int size) {
            return new SubjectEntity[size];
        }
    };
}
