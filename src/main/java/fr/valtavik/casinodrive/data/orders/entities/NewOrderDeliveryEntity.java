/*
 * Holds the delivery part of a new order: a mode string, four optional dates and a nested
 * NewOrderParcelEntity, read from JSON by Jackson and passed between Android components as a
 * Parcelable. Dates cross the parcel as epoch milliseconds, with -1 standing for null, and the
 * nested entity is written and read through its own parceling. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class NewOrderDeliveryEntity implements Parcelable {

    /**
     * Any of the four dates may be null; parceling keeps that null through the -1 marker.
     */
    private Date promiseDateMin, promiseDateMax, shippingDate, receiptDate;

    private String mode;
    private NewOrderParcelEntity parcel;

    public NewOrderDeliveryEntity() {
    }

    @JsonProperty("mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("parcel")
    public NewOrderParcelEntity getParcel() {
        return parcel;
    }

    @JsonProperty("promiseDateMax")
    public Date getPromiseDateMax() {
        return promiseDateMax;
    }

    @JsonProperty("promiseDateMin")
    public Date getPromiseDateMin() {
        return promiseDateMin;
    }

    @JsonProperty("receiptDate")
    public Date getReceiptDate() {
        return receiptDate;
    }

    @JsonProperty("shippingDate")
    public Date getShippingDate() {
        return shippingDate;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setParcel(NewOrderParcelEntity parcel) {
        this.parcel = parcel;
    }

    public void setPromiseDateMax(Date promiseDateMax) {
        this.promiseDateMax = promiseDateMax;
    }

    public void setPromiseDateMin(Date promiseDateMin) {
        this.promiseDateMin = promiseDateMin;
    }

    public void setReceiptDate(Date receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setShippingDate(Date shippingDate) {
        this.shippingDate = shippingDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a date 1000 ms after the epoch is written as 1000 and a null date as -1;
        // the reader turns -1 back into null and any other value into a new Date.
        dest.writeLong(this.promiseDateMin != null ? this.promiseDateMin.getTime() : -1);
        dest.writeLong(this.promiseDateMax != null ? this.promiseDateMax.getTime() : -1);
        dest.writeLong(this.shippingDate != null ? this.shippingDate.getTime() : -1);
        dest.writeLong(this.receiptDate != null ? this.receiptDate.getTime() : -1);
        dest.writeString(this.mode);
        // writeParcelable stores the class name ahead of the contents, accepts a null parcel, and
        // passes flags on to the nested writeToParcel.
        dest.writeParcelable(this.parcel, flags);
    }

    /**
     * Reads the four longs, then mode, then the nested parcel, matching the write order exactly;
     * each date is rebuilt as a new Date object rather than shared.
     */
    protected NewOrderDeliveryEntity(Parcel in)
    {
        long tmpPromiseDateMin = in.readLong();
        this.promiseDateMin = tmpPromiseDateMin == -1 ? null : new Date(tmpPromiseDateMin);
        long tmpPromiseDateMax = in.readLong();
        this.promiseDateMax = tmpPromiseDateMax == -1 ? null : new Date(tmpPromiseDateMax);
        long tmpShippingDate = in.readLong();
        this.shippingDate = tmpShippingDate == -1 ? null : new Date(tmpShippingDate);
        long tmpReceiptDate = in.readLong();
        this.receiptDate = tmpReceiptDate == -1 ? null : new Date(tmpReceiptDate);
        this.mode = in.readString();
        // Passing the class loader of NewOrderParcelEntity lets the reader resolve the class name
        // that writeParcelable stored.
        this.parcel = in.readParcelable(NewOrderParcelEntity.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<NewOrderDeliveryEntity> CREATOR = new Creator<NewOrderDeliveryEntity>() {
        @Override
        public NewOrderDeliveryEntity createFromParcel(Parcel source) {
            return new NewOrderDeliveryEntity(source);
        }

        @Override
        public NewOrderDeliveryEntity[] newArray(int size) {
            return new NewOrderDeliveryEntity[size];
        }
    };
}
