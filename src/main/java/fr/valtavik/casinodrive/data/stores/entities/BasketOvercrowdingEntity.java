/*
 * Holds one basket overcrowding block: the ids of the affected line items, a feature string, a UVC
 * value and a state flag. Jackson reads these from JSON through the capitalized property names on
 * the getters. The line item objects themselves travel only between Android components: Jackson
 * ignores them, but the Parcelable write and read methods include them. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, because the Parcel holds no field
 * names.
 */
package fr.valtavik.casinodrive.data.stores.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.domain.basket.models.LineItem;

import java.util.List;

/**
 * Class du Bloc: BasketOvercrowding
 *
 *      - LineItem non persitable dans JSON
 *      - tableau des id des line items cocnerné par le bloc
 */
public class BasketOvercrowdingEntity implements Parcelable {

    private List<LineItem>  lineItems;              //non persitable dans JSON
    private List<String>    lineItemsId;            //tableau des id des line items cocnerné par le bloc
    private String          productOvercrowdingFeature;
    /**
     * Boxed so that an absent value stays null; writeValue and readValue in the Parcel code keep
     * that null.
     */
    private Integer         productOvercrowdingValueUvc;
    /**
     * Primitive, so it stays false when the JSON omits State.
     */
    private boolean         state;


    public BasketOvercrowdingEntity() {
    }

    /**
     * Pas de mapping dans le JSON
     */
    @JsonIgnore
    public List<LineItem> getLineItems() {
        return lineItems;
    }

    @JsonProperty("LineItemsID")
    public List<String> getLineItemsId() {
        return lineItemsId;
    }

    @JsonProperty("ProductOvercrowdingFeature")
    public String getProductOvercrowdingFeature() {
        return productOvercrowdingFeature;
    }

    @JsonProperty("ProductOvercrowdingValueUVC")
    public Integer getProductOvercrowdingValueUvc() {
        return productOvercrowdingValueUvc;
    }

    @JsonProperty("State")
    public boolean isState() {
        return state;
    }

    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public void setLineItemsId(List<String> lineItemsId) {
        this.lineItemsId = lineItemsId;
    }

    public void setProductOvercrowdingFeature(String productOvercrowdingFeature) {
        this.productOvercrowdingFeature = productOvercrowdingFeature;
    }

    public void setProductOvercrowdingValueUvc(Integer productOvercrowdingValueUvc) {
        this.productOvercrowdingValueUvc = productOvercrowdingValueUvc;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    // PARCELABLE

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false; the read side treats any
        // nonzero byte as true.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
        dest.writeString(this.productOvercrowdingFeature);
        // writeValue tags the value with its type, so a null Integer comes back as null instead of
        // failing on unboxing as writeInt would.
        dest.writeValue(this.productOvercrowdingValueUvc);
        dest.writeStringList(this.lineItemsId);
        // Written last, so it must also be read last; each LineItem is flattened through its own
        // Parcelable implementation.
        dest.writeTypedList(this.lineItems);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: state, feature, UVC value, id
     * list, line items. Reordering either side corrupts every later field.
     */
    protected BasketOvercrowdingEntity(Parcel in) {
        this.state = in.readByte() != 0;
        this.productOvercrowdingFeature = in.readString();
        this.productOvercrowdingValueUvc = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lineItemsId = in.createStringArrayList();
        // LineItem.CREATOR rebuilds each item, so LineItem has to remain Parcelable for this to
        // work.
        this.lineItems = in.createTypedArrayList(LineItem.CREATOR);
    }

    public static final Parcelable.Creator<BasketOvercrowdingEntity> CREATOR = new Parcelable.Creator<BasketOvercrowdingEntity>() {
        @Override
        public BasketOvercrowdingEntity createFromParcel(Parcel source) {
            return new BasketOvercrowdingEntity(source);
        }

        @Override
        public BasketOvercrowdingEntity[] newArray(int size) {
            return new BasketOvercrowdingEntity[size];
        }
    };
}
