/*
 * Holds a picking-wall cart read by Jackson from JSON, carries it between Android components as a
 * Parcelable, and converts it to the domain PickingWall. JSON names come from the @JsonProperty
 * getters, while the plain setters fill the fields. toPickingwall maps the optional recipe and
 * every product entry into domain objects. writeToParcel and the Parcel constructor must handle
 * the six fields in the same order (storeId, recipe, products, mode, postcode, city), or values
 * land in the wrong fields.
 */
package fr.valtavik.casinodrive.data.pickingwall.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWall;
import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWallNumberProduct;
import fr.valtavik.casinodrive.domain.pickingwall.model.Recipe;

import java.util.ArrayList;
import java.util.List;

public class PickingWallEntity implements Parcelable
{
    private String storeId;
    private RecipeEntity recipe;
    private List<ProductPickingEntity> products;
    private String mode;
    private String postcode;
    private String city;

    /**
     * Jackson needs a no-argument constructor to create the object before calling the setters;
     * every field stays null until then.
     */
    public PickingWallEntity()
    {
    }

    /**
     * Maps each product entity, in list order, to a domain PickingWallNumberProduct. products must
     * be set before this runs, since the loop reads it without a null check; an empty list gives
     * an empty result.
     */
    private List<PickingWallNumberProduct> getPickingWallNumberProducts()
    {
        List<PickingWallNumberProduct> pickingWallNumberProducts = new ArrayList<>();
        for (ProductPickingEntity entity : products)
        {
            pickingWallNumberProducts.add(entity.toPickingWallNumberProduct());
        }
        return pickingWallNumberProducts;
    }

    @JsonProperty("city")
    public String getCity()
    {
        return city;
    }

    @JsonProperty("mode")
    public String getMode()
    {
        return mode;
    }

    @JsonProperty("postcode")
    public String getPostcode()
    {
        return postcode;
    }

    @JsonProperty("products")
    public List<ProductPickingEntity> getProducts()
    {
        return products;
    }

    @JsonProperty("recipe")
    public RecipeEntity getRecipe()
    {
        return recipe;
    }

    @JsonProperty("storeId")
    public String getStoreId()
    {
        return storeId;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setMode(String mode)
    {
        this.mode = mode;
    }

    public void setPostcode(String postcode)
    {
        this.postcode = postcode;
    }

    public void setProducts(List<ProductPickingEntity> products)
    {
        this.products = products;
    }

    public void setRecipe(RecipeEntity recipe)
    {
        this.recipe = recipe;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public PickingWall toPickingwall()
    {
        // recipe is optional, so a missing one becomes a null domain Recipe instead of calling
        // toRecipe on null.
        Recipe recipeDomain = recipe == null ? null : recipe.toRecipe();
        return new PickingWall(storeId, recipeDomain, getPickingWallNumberProducts(), mode, postcode, city);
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
        dest.writeString(this.storeId);
        // writeParcelable stores the recipe's class name with it, and a null recipe is written and
        // read back as null.
        dest.writeParcelable(this.recipe, flags);
        // writeTypedList writes the size and then each item; a null list is written as -1 and
        // comes back null from createTypedArrayList.
        dest.writeTypedList(this.products);
        dest.writeString(this.mode);
        dest.writeString(this.postcode);
        dest.writeString(this.city);
    }

    protected PickingWallEntity(Parcel in)
    {
        this.storeId = in.readString();
        // The RecipeEntity class loader is passed so the recipe's CREATOR can be found when
        // unparcelling.
        this.recipe = in.readParcelable(RecipeEntity.class.getClassLoader());
        this.products = in.createTypedArrayList(ProductPickingEntity.CREATOR);
        this.mode = in.readString();
        this.postcode = in.readString();
        this.city = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<PickingWallEntity> CREATOR = new Parcelable.Creator<PickingWallEntity>()
    {
        @Override
        public PickingWallEntity createFromParcel(Parcel source)
        {
            return new PickingWallEntity(source);
        }

        @Override
        public PickingWallEntity[] newArray(int size)
        {
            return new PickingWallEntity[size];
        }
    };
    /**********************************************************************************************/
}
