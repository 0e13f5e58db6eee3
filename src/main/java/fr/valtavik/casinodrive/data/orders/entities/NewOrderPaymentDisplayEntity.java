package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Regroupe les informations à afficher sur un paiement.
 */
public class NewOrderPaymentDisplayEntity implements Parcelable {
    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<NewOrderPaymentDisplayEntity> CREATOR = new Creator<NewOrderPaymentDisplayEntity>() {
        @Override
        public NewOrderPaymentDisplayEntity createFromParcel(final Parcel in) {
            return new NewOrderPaymentDisplayEntity(in);
        }

        @Override
        public NewOrderPaymentDisplayEntity[] newArray(final int size) {
            return new NewOrderPaymentDisplayEntity[size];
        }
    };

    /**
     * Nom du moyen de paiement.
     */
    private String label;

    /**
     * URL du logo du moyen de paiement.
     */
    private String logo;

    /**
     * Constructeur.
     */
    public NewOrderPaymentDisplayEntity() {
        super();
    }

    /**
     * @return Nom du moyen de paiement.
     */
    @JsonProperty("label")
    public String getLabel() {
        return label;
    }

    /**
     * @return URL du logo du moyen de paiement.
     */
    @JsonProperty("logo")
    public String getLogo() {
        return logo;
    }

    /**
     * @param label Nom du moyen de paiement.
     */
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * @param logo URL du logo du moyen de paiement.
     */
    public void setLogo(final String logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // logo is written before label, the reverse of the field order. The constructor reads in
        // this same order, and since both are Strings a mismatch would swap them without error.
        dest.writeString(logo);
        dest.writeString(label);
    }

    /**
     * Constructeur utiliser pour recréer NewOrderPaymentDisplayEntity depuis les informations venant du {@link Parcel}.
     *
     * @param in Les informations sous forme de {@link Parcel}.
     */
    protected NewOrderPaymentDisplayEntity(final Parcel in) {
        // The order matches writeToParcel: logo first, then label.
        logo = in.readString();
        label = in.readString();
    }
}
