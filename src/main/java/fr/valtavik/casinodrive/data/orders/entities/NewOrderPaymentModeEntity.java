/*
 * Holds one payment mode (id, localization, type and a nested display object) as a plain bean.
 * Jackson fills it through the no-argument constructor and the setters, using the keys named on
 * the getters, and Android rebuilds it across components through the Parcelable methods, which
 * must read fields in exactly the order they were written.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewOrderPaymentModeEntity implements Parcelable {
    private String id;
    private String localization;
    private String type;
    private NewOrderPaymentDisplayEntity display;

    public NewOrderPaymentModeEntity() {
    }

    @JsonProperty("display")
    public NewOrderPaymentDisplayEntity getDisplay() {
        return display;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("localization")
    public String getLocalization() {
        return localization;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    public void setDisplay(NewOrderPaymentDisplayEntity display) {
        this.display = display;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalization(String localization) {
        this.localization = localization;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.localization);
        dest.writeString(this.type);
        dest.writeParcelable(this.display, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected NewOrderPaymentModeEntity(Parcel in) {
        this.id = in.readString();
        this.localization = in.readString();
        this.type = in.readString();
        // The display type's class loader resolves the class name that writeParcelable stored; a
        // null display was written as null and reads back as null.
        this.display = in.readParcelable(NewOrderPaymentDisplayEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances, and arrays of them, from
     * a parcel.
     */
    public static final Creator<NewOrderPaymentModeEntity> CREATOR = new Creator<NewOrderPaymentModeEntity>() {
        @Override
        public NewOrderPaymentModeEntity createFromParcel(Parcel source) {
            return new NewOrderPaymentModeEntity(source);
        }

        @Override
        public NewOrderPaymentModeEntity[] newArray(int size) {
            return new NewOrderPaymentModeEntity[size];
        }
    };
}
