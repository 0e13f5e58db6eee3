/*
 * Pairs a shipping condition with an optional cap on product quantity;
 * Product.getLimitationForStore selects the entry whose condition matches the current store. It is
 * Parcelable, and both a null condition and a null cap survive a round trip.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

public class ProductLimitation implements Parcelable {

    ShipCondEntity shipCond;
    /**
     * A boxed Integer, so it can hold null as well as a number; callers must check for null before
     * unboxing.
     */
    Integer productQuantityLimitation;

    public ProductLimitation(ShipCondEntity shipCond, Integer productQuantityLimitation) {
        this.shipCond = shipCond;
        this.productQuantityLimitation = productQuantityLimitation;
    }

    public Integer getProductQuantityLimitation() {
        return productQuantityLimitation;
    }

    public ShipCondEntity getShipCond() {
        return shipCond;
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
        // The condition is stored as its ordinal, with -1 standing for null, and the reader
        // indexes values() with that number. Reordering or removing ShipCondEntity constants
        // changes what an already-written parcel restores.
        dest.writeInt(this.shipCond == null ? -1 : this.shipCond.ordinal());
        // writeValue tags the type, which is why the reader must use readValue rather than
        // readInt.
        dest.writeValue(this.productQuantityLimitation);
    }

    protected ProductLimitation(Parcel in) {
        int tmpShipCond = in.readInt();
        this.shipCond = tmpShipCond == -1 ? null : ShipCondEntity.values()[tmpShipCond];
        // Read back as a value, so a null quantity (no cap) is restored as null.
        this.productQuantityLimitation = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductLimitation> CREATOR = new Parcelable.Creator<ProductLimitation>() {
        @Override
        public ProductLimitation createFromParcel(Parcel source) {
            return new ProductLimitation(source);
        }

        @Override
        public ProductLimitation[] newArray(int size) {
            return new ProductLimitation[size];
        }
    };
}
