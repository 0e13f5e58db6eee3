/*
 * Holds one product line of a picking-wall cart, an id and a quantity set from JSON through the
 * annotated setters. It converts the line to a domain PickingWallNumberProduct and parcels it as a
 * string followed by an int.
 */
package fr.valtavik.casinodrive.data.pickingwall.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWallNumberProduct;

public class ProductPickingEntity implements Parcelable
{
    /**
     * Stays 0 when the JSON has no quantity, since an int field cannot be null.
     */
    int quantity;
    public String sigmaId;

    /**
     * This empty constructor lets Jackson create the object before calling the setters.
     */
    public ProductPickingEntity()
    {
    }

    @JsonProperty("quantity")
    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    @JsonProperty("sigmaId")
    public void setSigmaId(String sigmaId)
    {
        this.sigmaId = sigmaId;
    }

    public PickingWallNumberProduct toPickingWallNumberProduct()
    {
        return new PickingWallNumberProduct(sigmaId, quantity);
    }

    /****************************************** Parcelable *****************************************/

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order here, sigmaId and then quantity, must match the read order in the Parcel
        // constructor below.
        dest.writeString(this.sigmaId);
        dest.writeInt(this.quantity);
    }

    protected ProductPickingEntity(Parcel in)
    {
        this.sigmaId = in.readString();
        this.quantity = in.readInt();
    }

    public static final Parcelable.Creator<ProductPickingEntity> CREATOR = new Parcelable.Creator<ProductPickingEntity>()
    {
        @Override
        public ProductPickingEntity createFromParcel(Parcel source)
        {
            return new ProductPickingEntity(source);
        }

        @Override
        public ProductPickingEntity[] newArray(int size)
        {
            return new ProductPickingEntity[size];
        }
    };
    /**********************************************************************************************/
}
