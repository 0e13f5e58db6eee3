/*
 * Holds one tax of an order item, a code and a rate, mapped from JSON through the annotated
 * getters and carried between Android components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, code then rate, or each value is read into
 * the wrong field.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Une taxe appliquée à un article d'une commande.
 */
public class NewItemTaxeEntity implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances; createFromParcel hands the
     * Parcel to the protected constructor.
     */
    public static final Creator<NewItemTaxeEntity> CREATOR = new Creator<NewItemTaxeEntity>() {
        @Override
        public NewItemTaxeEntity createFromParcel(final Parcel in) {
            return new NewItemTaxeEntity(in);
        }

        @Override
        public NewItemTaxeEntity[] newArray(final int size) {
            return new NewItemTaxeEntity[size];
        }
    };

    /**
     * Code de la taxe.
     */
    private String code;

    /**
     * Taux de la taxe.
     */
    private float rate;

    /**
     * No-argument constructor for the JSON mapper, which then fills the fields through the
     * setters.
     */
    public NewItemTaxeEntity() {
    }

    @JsonProperty("code")
    public String getCode() {
        return code;
    }

    @JsonProperty("rate")
    public float getRate() {
        return rate;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setRate(final float rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(code);
        dest.writeFloat(rate);
    }

    /**
     * Reads in the order writeToParcel writes; a null code written there is read back as null.
     */
    protected NewItemTaxeEntity(final Parcel in) {
        code = in.readString();
        rate = in.readFloat();
    }
}
