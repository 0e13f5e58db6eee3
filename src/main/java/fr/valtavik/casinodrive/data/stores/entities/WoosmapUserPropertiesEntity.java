/*
 * Holds a property block from the search response. It has plain string fields such as codePostal,
 * insee, zoneTransp, designation, storeCode and isPrivate, plus lists of delivery-store and URL
 * entries. Jackson binds each field through the @JsonProperty on its getter. getIsPrivateBoolean
 * gives a parsed view of the raw isPrivate text. Parcelling writes and reads the nine fields in
 * one fixed order, so any new field must be added at the same position on both sides.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class WoosmapUserPropertiesEntity implements Parcelable {
    private String insee;
    private String codePostal;
    private String zoneTransp;
    private String designation;
    private List<WoosmapDeliveryStoresEntity> deliveryStores;
    private List<WoosmapUrlsEntity> urls;
    private String solution;
    /**
     * Kept as the raw JSON string. Only getIsPrivateBoolean turns it into a boolean.
     */
    private String isPrivate;
    private String storeCode;

    public WoosmapUserPropertiesEntity() {
    }

    /**
     * The JSON key is all lowercase, "codepostal", while the field is camel case. A payload that
     * uses "codePostal" would not bind through this getter.
     */
    @JsonProperty("codepostal")
    public String getCodePostal() {
        return codePostal;
    }

    @JsonProperty("deliveryStores")
    public List<WoosmapDeliveryStoresEntity> getDeliveryStores() {
        return deliveryStores;
    }

    @JsonProperty("designation")
    public String getDesignation() {
        return designation;
    }

    @JsonProperty("insee")
    public String getInsee() {
        return insee;
    }

    @JsonProperty("isPrivate")
    public String getIsPrivate() {
        return isPrivate;
    }

    /**
     * new Boolean(String) is true only when the text equals "true" ignoring case. For example,
     * "TRUE" gives true, while "1", "yes" or null give false. The result is never null.
     */
    public Boolean getIsPrivateBoolean() {
        return new Boolean(isPrivate);
    }

    @JsonProperty("solution")
    public String getSolution() {
        return solution;
    }

    @JsonProperty("storeCode")
    public String getStoreCode() {
        return storeCode;
    }

    @JsonProperty("urls")
    public List<WoosmapUrlsEntity> getUrls() {
        return urls;
    }

    @JsonProperty("zoneTransp")
    public String getZoneTransp() {
        return zoneTransp;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public void setDeliveryStores(List<WoosmapDeliveryStoresEntity> deliveryStores) {
        this.deliveryStores = deliveryStores;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setInsee(String insee) {
        this.insee = insee;
    }

    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setUrls(List<WoosmapUrlsEntity> urls) {
        this.urls = urls;
    }

    public void setZoneTransp(String zoneTransp) {
        this.zoneTransp = zoneTransp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.insee);
        dest.writeString(this.codePostal);
        dest.writeString(this.zoneTransp);
        dest.writeString(this.designation);
        // Both lists go through writeList, so their elements are written with the parcel's generic
        // value encoding.
        dest.writeList(this.deliveryStores);
        dest.writeList(this.urls);
        dest.writeString(this.solution);
        dest.writeString(this.isPrivate);
        dest.writeString(this.storeCode);
    }

    /**
     * Mirrors writeToParcel: four strings, the two lists, then three strings. Each list starts as
     * a new ArrayList and is filled by readList with its element type's class loader, so that the
     * parcelled entries can be rebuilt.
     */
    protected WoosmapUserPropertiesEntity(Parcel in) {
        this.insee = in.readString();
        this.codePostal = in.readString();
        this.zoneTransp = in.readString();
        this.designation = in.readString();
        this.deliveryStores = new ArrayList<>();
        in.readList(this.deliveryStores, WoosmapDeliveryStoresEntity.class.getClassLoader());
        this.urls = new ArrayList<>();
        in.readList(this.urls, WoosmapUrlsEntity.class.getClassLoader());
        this.solution = in.readString();
        this.isPrivate = in.readString();
        this.storeCode = in.readString();
    }

    public static final Parcelable.Creator<WoosmapUserPropertiesEntity> CREATOR = new Parcelable.Creator<WoosmapUserPropertiesEntity>() {
        @Override
        public WoosmapUserPropertiesEntity createFromParcel(Parcel source) {
            return new WoosmapUserPropertiesEntity(source);
        }

        @Override
        public WoosmapUserPropertiesEntity[] newArray(int size) {
            return new WoosmapUserPropertiesEntity[size];
        }
    };
}
