/*
 * Holds one line of an order as Jackson maps it from capitalised JSON keys, and lets Android pass
 * it between components as a Parcel. Each getter carries the JSON name, and the matching setter
 * fills the same property when reading. writeToParcel and the Parcel constructor must keep the
 * same field order. Android calls CREATOR to rebuild instances from that data.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;
import fr.valtavik.casinodrive.data.product.entities.ProductEntity;

/**
 * Only non-null properties are written when this object is serialised, so an unset wrapper field
 * such as quantityPrepared is left out of the output instead of appearing as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OrderProductEntity extends BaseEntity implements Parcelable {

    private String orderLineItemId;
    private ProductEntity product;
    CustomerEntity customerEntity;
    /**
     * Wrapper types let a value that is absent from the JSON stay null rather than become 0 or
     * false, and the Parcel code below keeps that null through a round trip.
     */
    private Integer quantityOrdered;
    private Integer quantityPrepared;
    private Boolean wasSubstituted;
    private Boolean substitutionAccepted;
    private Float computedPrice;
    private Float computedDiscount; //discount sur la ligne article
    private String currency;
    private AnalyticsEntity analytic;

    public OrderProductEntity() {
    }

    @JsonProperty("Analytic")
    public AnalyticsEntity getAnalytic() {
        return analytic;
    }

    @JsonProperty("ComputedDiscount")
    public Float getComputedDiscount() {
        return computedDiscount;
    }

    /**
     * Jackson groups this getter with setComputedPrice under their shared property name, so the
     * ComputedPrice key applies both when reading and when writing; the other annotated getters
     * work with their setters the same way.
     */
    @JsonProperty("ComputedPrice")
    public Float getComputedPrice() {
        return computedPrice;
    }

    @JsonProperty("Currency")
    public String getCurrency() {
        return currency;
    }

    /** Lu depuis "LineItemId" ou "OrderLineItemId". */
    @JsonAlias({"LineItemId", "OrderLineItemId"})
    public String getOrderLineItemId() {
        return orderLineItemId;
    }

    @JsonProperty("Product")
    public ProductEntity getProduct() {
        return product;
    }

    @JsonProperty("QuantityOrdered")
    public Integer getQuantityOrdered() {
        return quantityOrdered;
    }

    @JsonProperty("QuantityPrepared")
    public Integer getQuantityPrepared() {
        return quantityPrepared;
    }

    @JsonProperty("SubstitutionAccepted")
    public Boolean isSubstitutionAccepted() {
        return substitutionAccepted;
    }

    @JsonProperty("WasSubstituted")
    public Boolean isWasSubstituted() {
        return wasSubstituted;
    }

    public void setAnalytic(AnalyticsEntity analytic) {
        this.analytic = analytic;
    }

    public void setComputedDiscount(Float computedDiscount) {
        this.computedDiscount = computedDiscount;
    }

    public void setComputedPrice(Float computedPrice) {
        this.computedPrice = computedPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderLineItemId(String orderLineItemId) {
        this.orderLineItemId = orderLineItemId;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    public void setQuantityOrdered(Integer quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public void setQuantityPrepared(Integer quantityPrepared) {
        this.quantityPrepared = quantityPrepared;
    }

    public void setSubstitutionAccepted(Boolean substitutionAccepted) {
        this.substitutionAccepted = substitutionAccepted;
    }

    public void setWasSubstituted(Boolean wasSubstituted) {
        this.wasSubstituted = wasSubstituted;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one,
        // so adding or reordering a field means changing both places together.
        dest.writeString(this.orderLineItemId);
        dest.writeParcelable(this.product, flags);
        // writeValue tags each value with its type, so null Integer and Boolean fields survive and
        // come back as null through readValue.
        dest.writeValue(this.quantityOrdered);
        dest.writeValue(this.quantityPrepared);
        dest.writeValue(this.wasSubstituted);
        dest.writeValue(this.substitutionAccepted);
        // writeFloat cannot carry null, so a missing price or discount is written as NaN and the
        // constructor turns NaN back into null; a stored NaN also comes back as null.
        dest.writeFloat(this.computedPrice != null ? this.computedPrice : Float.NaN);
        dest.writeFloat(this.computedDiscount != null ? this.computedDiscount : Float.NaN);
        dest.writeString(this.currency);
        dest.writeParcelable(this.analytic, flags);
    }

    protected OrderProductEntity(Parcel in) {
        this.orderLineItemId = in.readString();
        // The class loaders let Parcel find the ProductEntity and AnalyticsEntity creators, and a
        // null written by writeParcelable reads back as null.
        this.product = in.readParcelable(ProductEntity.class.getClassLoader());
        this.quantityOrdered = (Integer) in.readValue(Integer.class.getClassLoader());
        this.quantityPrepared = (Integer) in.readValue(Integer.class.getClassLoader());
        this.wasSubstituted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.substitutionAccepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        float computedPrice = in.readFloat();
        this.computedPrice = Float.isNaN(computedPrice) ? null: computedPrice;
        float computedDiscount = in.readFloat();
        this.computedDiscount = Float.isNaN(computedDiscount) ? null : computedDiscount;
        this.currency = in.readString();
        this.analytic = in.readParcelable(AnalyticsEntity.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild a single entry and to allocate arrays when entries travel
     * inside a parcelled array.
     */
    public static final Parcelable.Creator<OrderProductEntity> CREATOR = new Parcelable.Creator<OrderProductEntity>() {
        @Override
        public OrderProductEntity createFromParcel(Parcel source) {
            return new OrderProductEntity(source);
        }

        @Override
        public OrderProductEntity[] newArray(int size) {
            return new OrderProductEntity[size];
        }
    };
}
