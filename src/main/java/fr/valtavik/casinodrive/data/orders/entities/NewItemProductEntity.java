/*
 * Holds the descriptive fields of a newly added product: ids, name, brand, conditioning and a
 * marketplace image URL, all as strings. Jackson binds most fields through annotated getters. The
 * image URL relies on default bean naming. Parcelling writes the seven strings in a fixed order
 * that the protected Parcel constructor reads back in the same sequence. The CREATOR exposes that
 * constructor to Android.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * New Item product Entity class
 */
public class NewItemProductEntity implements Parcelable {

    private String id;
    private String offerId;
    private String externalId;
    private String name;
    private String brand;
    private String conditionning;
    private String marketPlaceImageUrl;

    public NewItemProductEntity() {}

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The JSON key is fixed by the annotation value, so renaming the Java method does not change
     * what is read or written.
     */
    @JsonProperty("conditionning")
    public String getConditionning() {
        return conditionning;
    }

    public void setConditionning(String conditionning) {
        this.conditionning = conditionning;
    }


    @JsonProperty("brand")
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @JsonProperty("offerId")
    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    @JsonProperty("externalId")
    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getMarketPlaceImageUrl() {
        return marketPlaceImageUrl;
    }

    public void setMarketPlaceImageUrl(String marketPlaceImageUrl) {
        this.marketPlaceImageUrl = marketPlaceImageUrl;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven fields are written in the order the Parcel constructor reads them.
        dest.writeString(this.id);
        dest.writeString(this.offerId);
        dest.writeString(this.externalId);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.conditionning);
        dest.writeString(this.marketPlaceImageUrl);
    }

    /**
     * Each readString must follow the writeToParcel order. Adding a field means appending it in
     * both places at the same position.
     */
    protected NewItemProductEntity(Parcel in) {
        this.id = in.readString();
        this.offerId = in.readString();
        this.externalId = in.readString();
        this.name = in.readString();
        this.brand = in.readString();
        this.conditionning = in.readString();
        this.marketPlaceImageUrl = in.readString();
    }

    /**
     * Android calls this creator to rebuild the entity from a Parcel.
     */
    public static final Creator<NewItemProductEntity> CREATOR = new Creator<NewItemProductEntity>() {
        @Override
        public NewItemProductEntity createFromParcel(Parcel source) {
            return new NewItemProductEntity(source);
        }

        @Override
        public NewItemProductEntity[] newArray(int size) {
            return new NewItemProductEntity[size];
        }
    };
}
