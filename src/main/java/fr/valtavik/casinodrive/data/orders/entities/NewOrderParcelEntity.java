package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Regroupe les informations d'une commande colisée.
 */
public class NewOrderParcelEntity implements Parcelable {
    /**
     * Android finds this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<NewOrderParcelEntity> CREATOR = new Creator<NewOrderParcelEntity>() {
        @Override
        public NewOrderParcelEntity createFromParcel(final Parcel in) {
            return new NewOrderParcelEntity(in);
        }

        @Override
        public NewOrderParcelEntity[] newArray(final int size) {
            return new NewOrderParcelEntity[size];
        }
    };

    /**
     * Nom de la compagnie de transport responsable de la livraison.
     */
    private String carrierName;

    /**
     * Id du colis.
     */
    private String parcelNumber;

    /**
     * Url de suivi du colis.
     */
    private String trackingUrl;

    /**
     * Constructeur.
     */
    public NewOrderParcelEntity() {
        super();
    }

    /**
     * @return Nom de la compagnie de transport responsable de la livraison.
     */
    @JsonProperty("carrierName")
    public String getCarrierName() {
        return carrierName;
    }

    /**
     * @return Id du colis.
     */
    @JsonProperty("parcelNumber")
    public String getParcelNumber() {
        return parcelNumber;
    }

    /**
     * @return Url de suivi du colis.
     */
    @JsonProperty("trackingUrl")
    public String getTrackingUrl() {
        return trackingUrl;
    }

    /**
     * @param carrierName Nom de la compagnie de transport responsable de la livraison.
     */
    public void setCarrierName(final String carrierName) {
        this.carrierName = carrierName;
    }

    /**
     * @param parcelNumber Id du colis.
     */
    public void setParcelNumber(final String parcelNumber) {
        this.parcelNumber = parcelNumber;
    }

    /**
     * @param trackingUrl Url de suivi du colis.
     */
    public void setTrackingUrl(final String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The Parcel constructor reads the three strings back in this same order. Since all three
        // are Strings, swapping two writes would silently swap their values rather than fail.
        dest.writeString(carrierName);
        dest.writeString(parcelNumber);
        dest.writeString(trackingUrl);
    }

    /**
     * Constructeur utiliser pour recréer NewOrderParcelEntity depuis les informations venant du {@link Parcel}.
     *
     * @param in Les informations sous forme de {@link Parcel}.
     */
    protected NewOrderParcelEntity(final Parcel in) {
        // A null string survives the round trip, because writeString and readString both handle
        // null.
        carrierName = in.readString();
        parcelNumber = in.readString();
        trackingUrl = in.readString();
    }
}
