/*
 * Carries how one payment mode is displayed, with its sort number, block, logo and label, read
 * from capitalised JSON keys and passable as a Parcel.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Informations d'affichage d'un mode de paiement.
 */

public class PaymentModeDisplayEntity implements Parcelable {

    /**
     * Primitive ints, so SortNumber or Block missing from the JSON leaves them at 0.
     */
    private int sortNumber;
    private int block;
    private String logo;
    private String libelle;

    public PaymentModeDisplayEntity() {
    }

    @JsonProperty("Block")
    public int getBlock() {
        return block;
    }

    @JsonProperty("Libelle")
    public String getLibelle() {
        return libelle;
    }

    @JsonProperty("Logo")
    public String getLogo() {
        return logo;
    }

    @JsonProperty("SortNumber")
    public int getSortNumber() {
        return sortNumber;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as two ints then two strings, and the Parcel constructor reads them in exactly
        // this order; a null logo or libelle round-trips as null.
        dest.writeInt(this.sortNumber);
        dest.writeInt(this.block);
        dest.writeString(this.logo);
        dest.writeString(this.libelle);
    }

    protected PaymentModeDisplayEntity(Parcel in) {
        this.sortNumber = in.readInt();
        this.block = in.readInt();

        this.logo = in.readString();
        this.libelle = in.readString();
    }

    public static final Parcelable.Creator<PaymentModeDisplayEntity> CREATOR = new Parcelable.Creator<PaymentModeDisplayEntity>() {
        @Override
        public PaymentModeDisplayEntity createFromParcel(Parcel source) {
            return new PaymentModeDisplayEntity(source);
        }

        @Override
        public PaymentModeDisplayEntity[] newArray(int size) {
            return new PaymentModeDisplayEntity[size];
        }
    };
}
