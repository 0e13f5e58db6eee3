/*
 * Holds a marketplace seller's id and name as mapped from JSON and carries them between Android
 * components as a Parcel. Both fields are Strings, written and read in the same order, sellerId
 * then name; because the types match, changing the order in only one of the two methods still runs
 * but silently swaps the two values.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Vendeur marketplace d'une commande.
 */
public class NewSellerModeEntity implements Parcelable {
    /**
     * Static creator Android looks up to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<NewSellerModeEntity> CREATOR = new Creator<NewSellerModeEntity>() {
        @Override
        public NewSellerModeEntity createFromParcel(final Parcel in) {
            return new NewSellerModeEntity(in);
        }

        @Override
        public NewSellerModeEntity[] newArray(final int size) {
            return new NewSellerModeEntity[size];
        }
    };

    /**
     * Identifiant du vendeur.
     */
    private String sellerId;

    /**
     * Nom du vendeur.
     */
    private String name;

    public NewSellerModeEntity() {
    }

    @JsonProperty("sellerId")
    public String getSellerId() {
        return sellerId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setSellerId(final String sellerId) {
        this.sellerId = sellerId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(sellerId);
        dest.writeString(name);
    }

    /**
     * Mirror of writeToParcel; a null string written there comes back as null.
     */
    protected NewSellerModeEntity(final Parcel in) {
        sellerId = in.readString();
        name = in.readString();
    }
}
