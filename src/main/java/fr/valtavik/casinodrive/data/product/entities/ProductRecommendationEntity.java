/*
 * Pairs a recommended product with its recommendation type and index, as the recommendation API
 * returns them. Jackson fills it from the Type, RecIndex and Product keys. It can also be passed
 * through a Parcel, in which case the whole nested ProductEntity travels with it.
 */
package fr.valtavik.casinodrive.data.product.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Null fields are left out when the object is serialized, including a missing nested product.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ProductRecommendationEntity implements Parcelable {
    private String type;
    /**
     * Kept as a string exactly as it arrives in JSON; it is not parsed to a number here.
     */
    private String recIndex;
    private ProductEntity product;

    public ProductRecommendationEntity() {
    }

    @JsonProperty("Product")
    public ProductEntity getProduct() {
        return product;
    }

    @JsonProperty("RecIndex")
    public String getRecIndex() {
        return recIndex;
    }

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    public void setRecIndex(String recIndex) {
        this.recIndex = recIndex;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.recIndex);
        // writeParcelable writes the ProductEntity class name and then calls its own
        // writeToParcel. A null product is written as a null marker.
        dest.writeParcelable(this.product, flags);
    }

    protected ProductRecommendationEntity(Parcel in) {
        this.type = in.readString();
        this.recIndex = in.readString();
        // Must be read after type and recIndex, matching the write order. The ProductEntity class
        // loader lets the stored class name resolve to its CREATOR.
        this.product = in.readParcelable(ProductEntity.class.getClassLoader());
    }

    public static final Creator<ProductRecommendationEntity> CREATOR = new Creator<ProductRecommendationEntity>() {
        @Override
        public ProductRecommendationEntity createFromParcel(Parcel source) {
            return new ProductRecommendationEntity(source);
        }

        @Override
        public ProductRecommendationEntity[] newArray(int size) {
            return new ProductRecommendationEntity[size];
        }
    };
}
