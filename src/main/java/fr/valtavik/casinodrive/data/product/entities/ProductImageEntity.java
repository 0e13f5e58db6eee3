/*
 * Holds one product image: its URL and a rendition label. The object is filled from JSON, and it
 * can also travel inside a ProductEntity parcel.
 */
package fr.valtavik.casinodrive.data.product.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ProductImageEntity implements Parcelable {
    private String imageSizes;
    private String url;

    public ProductImageEntity() {
    }

    /**
     * The JSON key is "rendition". Jackson applies it to the setter as well, so imageSizes holds
     * that key's value.
     */
    @JsonProperty("rendition")
    public String getImageSizes() {
        return imageSizes;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    public void setImageSizes(String imageSizes) {
        this.imageSizes = imageSizes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, size then URL, must match the read order in the Parcel constructor.
        dest.writeString(this.imageSizes);
        dest.writeString(this.url);
    }

    protected ProductImageEntity(Parcel in) {
        this.imageSizes = in.readString();
        this.url = in.readString();
    }

    public static final Creator<ProductImageEntity> CREATOR = new Creator<ProductImageEntity>() {
        @Override
        public ProductImageEntity createFromParcel(Parcel source) {
            return new ProductImageEntity(source);
        }

        @Override
        public ProductImageEntity[] newArray(int size) {
            return new ProductImageEntity[size];
        }
    };
}
