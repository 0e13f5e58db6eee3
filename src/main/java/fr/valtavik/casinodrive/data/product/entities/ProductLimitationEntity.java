/*
 * Holds one quantity limit for a product, together with two ShipCondEntity values. Jackson reads
 * it from JSON, and it is copied through Parcel inside a ProductEntity. The shipping conditions
 * are carried as enum ordinals, with the quantity written as a tagged value between them.
 */
package fr.valtavik.casinodrive.data.product.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

public class ProductLimitationEntity implements Parcelable {

    ShipCondEntity shipCond;
    ShipCondEntity shipCondExt;
    /**
     * Kept as Integer rather than int, so a missing limit stays null instead of turning into 0.
     */
    Integer productQuantityLimitation;

    public ProductLimitationEntity() {
    }

    @JsonProperty("ProductQuantityLimitation")
    public Integer getProductQuantityLimitation() {
        return productQuantityLimitation;
    }

    @JsonProperty("ShipCond")
    public ShipCondEntity getShipCond() {
        return shipCond;
    }

    @JsonProperty("ShipCondExt")
    public ShipCondEntity getShipCondExt() {
        return shipCondExt;
    }

    public void setProductQuantityLimitation(Integer productQuantityLimitation) {
        this.productQuantityLimitation = productQuantityLimitation;
    }

    public void setShipCond(ShipCondEntity shipCond) {
        this.shipCond = shipCond;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enums are stored by their ordinals, with -1 meaning null. Reordering or inserting
        // ShipCondEntity constants changes how existing parcels decode.
        dest.writeInt(this.shipCond == null ? -1 : this.shipCond.ordinal());
        // writeValue records a type tag before the value, so a null limit is written as a null
        // marker. readValue then returns null for it rather than 0.
        dest.writeValue(this.productQuantityLimitation);
        dest.writeInt(this.shipCondExt == null ? -1 : this.shipCondExt.ordinal());
    }

    protected ProductLimitationEntity(Parcel in) {
        // Reads back in write order: the ordinal first, then the quantity, then the extended
        // ordinal. Each ordinal indexes values(), and -1 maps back to null.
        int tmpShipCond = in.readInt();
        this.shipCond = tmpShipCond == -1 ? null : ShipCondEntity.values()[tmpShipCond];
        // readValue goes by the type tag that writeValue stored, so the cast only holds because an
        // Integer, or null, was written here.
        this.productQuantityLimitation = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpShipCondExt = in.readInt();
        this.shipCondExt = tmpShipCondExt == -1 ? null : ShipCondEntity.values()[tmpShipCondExt];
    }

    /**
     * Android finds this field by reflection when ProductEntity reads its productLimitation list
     * back with readList.
     */
    public static final Creator<ProductLimitationEntity> CREATOR = new Creator<ProductLimitationEntity>() {
        @Override
        public ProductLimitationEntity createFromParcel(Parcel source) {
            return new ProductLimitationEntity(source);
        }

        @Override
        public ProductLimitationEntity[] newArray(int size) {
            return new ProductLimitationEntity[size];
        }
    };
}
