package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wraps a single product id, sent as "ProductId" in JSON and carried in a Parcel.
 */
public class ProductIdEntity implements Parcelable
{
    private String productId;

    /**
     * Constructeur vide
     */
    public ProductIdEntity()
    {
    }

    /**
     * <p>
     * Constructeur.
     * </p>
     *
     * @param productId Id du produit
     */
    public ProductIdEntity(String productId)
    {
        this.productId = productId;
    }

    /***
     * Retourne la valeur de l'identifiant de produit
     *
     * @return Identifiant de produit
     */
    @JsonProperty("ProductId")
    public String getProductId()
    {
        return productId;
    }

    /**
     * Met à jour l'identifiant de produit
     *
     * @param productId Identifiant de produit
     */
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This is the only parcel field; a null id is written and read back as null.
        dest.writeString(this.productId);
    }

    protected ProductIdEntity(Parcel in)
    {
        this.productId = in.readString();
    }

    public static final Creator<ProductIdEntity> CREATOR = new Creator<ProductIdEntity>()
    {
        @Override
        public ProductIdEntity createFromParcel(Parcel source)
        {
            return new ProductIdEntity(source);
        }

        @Override
        public ProductIdEntity[] newArray(int size)
        {
            return new ProductIdEntity[size];
        }
    };
}
