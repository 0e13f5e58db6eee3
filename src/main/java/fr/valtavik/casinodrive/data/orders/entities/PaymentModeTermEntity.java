/*
 * Holds one instalment of a payment mode, a due date and an amount, read from JSON with the date
 * parsed by DateDeserializer and passable as a Parcel.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import fr.valtavik.casinodrive.data.common.utils.DateDeserializer;

import java.util.Date;

/**
 * Échéance d'un mode de paiement.
 */

public class PaymentModeTermEntity implements Parcelable {

    private Date date;
    private float amount;

    public PaymentModeTermEntity() {
    }

    @JsonProperty("Amount")
    public float getAmount() {
        return amount;
    }

    /**
     * Jackson merges annotations across a property's getter and setter, so this deserializer is
     * applied when the Date key is read into setDate.
     */
    @JsonProperty("Date")
    @JsonDeserialize(using= DateDeserializer.class)
    public Date getDate() {
        return date;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The date is stored as epoch milliseconds, with -1 meaning no date, and the constructor
        // maps -1 back to null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeFloat(this.amount);
    }

    protected PaymentModeTermEntity(Parcel in) {
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.amount = in.readFloat();
    }

    public static final Parcelable.Creator<PaymentModeTermEntity> CREATOR = new Parcelable.Creator<PaymentModeTermEntity>() {
        @Override
        public PaymentModeTermEntity createFromParcel(Parcel source) {
            return new PaymentModeTermEntity(source);
        }

        @Override
        public PaymentModeTermEntity[] newArray(int size) {
            return new PaymentModeTermEntity[size];
        }
    };
}
