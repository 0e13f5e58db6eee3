/*
 * Describes one shipping condition a store offers: which ShipCondEntity it is, its
 * DeliveryMethodEntity and its basket limits, read from JSON under ShipCond, DeliveryMethod and
 * ControlsBasket. StoreEntity keeps a list of these and picks the one whose ship condition matches
 * its own. For parcels the two enums travel as ordinals, with -1 for null, and the basket travels
 * as a nested Parcelable.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

public class ShipCondDetailsEntity extends BaseEntity implements Parcelable {
    private ShipCondEntity shipCondEntity;
    private DeliveryMethodEntity deliveryMethod;
    private ShipControlsBasketEntity controlsBasket;

    @JsonProperty("ShipCond")
    public ShipCondEntity getShipCondEntity() {
        return shipCondEntity;
    }

    @JsonProperty("DeliveryMethod")
    public DeliveryMethodEntity getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setShipCondEntity(ShipCondEntity shipCond) {
        this.shipCondEntity = shipCond;
    }

    public void setDeliveryMethod(DeliveryMethodEntity deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    @JsonProperty("ControlsBasket")
    public ShipControlsBasketEntity getControlsBasket() {
        return controlsBasket;
    }

    public void setControlsBasket(ShipControlsBasketEntity controlsBasket) {
        this.controlsBasket = controlsBasket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinals are turned back into constants through values(), so both enums must keep the
        // same constant order on the writing side and the reading side.
        dest.writeInt(this.shipCondEntity == null ? -1 : this.shipCondEntity.ordinal());
        dest.writeInt(this.deliveryMethod == null ? -1 : this.deliveryMethod.ordinal());
        // writeParcelable accepts a null basket here, and readParcelable then returns null.
        dest.writeParcelable(this.controlsBasket, flags);
    }

    protected ShipCondDetailsEntity(Parcel in) {
        int tmpShipCondEntity = in.readInt();
        this.shipCondEntity = tmpShipCondEntity == -1 ? null : ShipCondEntity.values()[tmpShipCondEntity];
        int tmpDeliveryMethodEntity = in.readInt();
        this.deliveryMethod = tmpDeliveryMethodEntity == -1 ? null : DeliveryMethodEntity.values()[tmpDeliveryMethodEntity];
        // Uses the basket class's loader so the nested Parcelable can be found when the parcel is
        // read.
        this.controlsBasket = in.readParcelable(ShipControlsBasketEntity.class.getClassLoader());

    }

    public ShipCondDetailsEntity() {
    }

    public static final Parcelable.Creator<ShipCondDetailsEntity> CREATOR = new Parcelable.Creator<ShipCondDetailsEntity>() {
        @Override
        public ShipCondDetailsEntity createFromParcel(Parcel source) {
            return new ShipCondDetailsEntity(source);
        }

        @Override
        public ShipCondDetailsEntity[] newArray(int size) {
            return new ShipCondDetailsEntity[size];
        }
    };
}
