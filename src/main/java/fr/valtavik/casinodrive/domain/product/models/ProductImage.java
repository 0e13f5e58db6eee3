/*
 * Represents one product image at one size, with an id and a URL; Product scans a list of these to
 * find an image of a requested size. It is Parcelable, with id, size and URL written and read in
 * that order.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImage implements Parcelable {
    private int id;
    private ProductImageSize imageSizes;
    private String url;

    public ProductImage(int id, ProductImageSize imageSizes, String url) {
        this.id = id;
        this.imageSizes = imageSizes;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public ProductImageSize getImageSizes() {
        return imageSizes;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSizes(ProductImageSize imageSizes) {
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
        dest.writeInt(this.id);
        // The size goes into the parcel by enum name and comes back through valueOf. Reordering
        // ProductImageSize constants keeps parcels readable, but renaming one makes valueOf throw
        // on a parcel that holds the old name.
        dest.writeString(this.imageSizes.name());
        dest.writeString(this.url);
    }

    protected ProductImage(Parcel in) {
        this.id = in.readInt();
        this.imageSizes = ProductImageSize.valueOf(in.readString());
        this.url = in.readString();

    }

    public static final Parcelable.Creator<ProductImage> CREATOR = new Parcelable.Creator<ProductImage>() {
        @Override
        public ProductImage createFromParcel(Parcel source) {
            return new ProductImage(source);
        }

        @Override
        public ProductImage[] newArray(int size) {
            return new ProductImage[size];
        }
    };
}
