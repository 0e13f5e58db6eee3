/*
 * Holds a picking wall recipe's id, name, image address and link as mapped from JSON, and carries
 * it between Android components as a Parcel. toRecipe copies the four fields into the domain
 * Recipe in the order id, name, imageUrl, url. All four are Strings, so a reordering there or in
 * only one of the two parcel methods compiles and runs but swaps values.
 */
package fr.valtavik.casinodrive.data.pickingwall.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.domain.pickingwall.model.Recipe;

/**
 * Wire and parcel form of the recipe of a picking wall. toRecipe() turns it into the domain
 * Recipe.
 */
public class RecipeEntity implements Parcelable
{
    private String id;
    private String name;
    private String imageUrl;
    private String url;

    /**
     * Needed by the JSON mapper, which fills the fields through the setters.
     */
    public RecipeEntity()
    {
    }

    @JsonProperty("id")
    public String getId()
    {
        return id;
    }

    @JsonProperty("name")
    public String getName()
    {
        return name;
    }

    @JsonProperty("imageUrl")
    public String getImageUrl()
    {
        return imageUrl;
    }

    @JsonProperty("url")
    public String getUrl()
    {
        return url;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Builds a new Recipe on each call from the current field values; fields still null are passed
     * on as null arguments.
     */
    public Recipe toRecipe()
    {
        return new Recipe(id, name, imageUrl, url);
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
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them.
     */
    protected RecipeEntity(Parcel in)
    {
        this.id = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<RecipeEntity> CREATOR = new Parcelable.Creator<RecipeEntity>()
    {
        @Override
        public RecipeEntity createFromParcel(Parcel source)
        {
            return new RecipeEntity(source);
        }

        @Override
        public RecipeEntity[] newArray(int size)
        {
            return new RecipeEntity[size];
        }
    };
    /**********************************************************************************************/
}
