/*
 * Parcelable description of one delivery option for a product: mode, minimum and maximum delay,
 * cost and a selected flag. The constructor preselects the option whose mode is STANDARD, and
 * setSelected can change that later.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryMethod implements Parcelable {

    private String id;
    private String productId;
    private String mode;
    /**
     * Boxed, so these can be null when set through the constructor or setters; writeToParcel
     * unboxes them, so they must be non-null before parceling.
     */
    private Integer minDelay;
    private Integer maxDelay;
    private float cost;

    public float getCost() {
        return cost;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getMinDelay() {
        return minDelay;
    }

    public Integer getMaxDelay() {
        return maxDelay;
    }

    /**
     * Both constructors always assign this, so getIsSelected can unbox it; setSelected takes a
     * primitive and cannot make it null.
     */
    private Boolean selected;

    public boolean getIsSelected() {
        return selected;
    }

    public DeliveryMethod(String id, String productId, String mode, Integer minDelay, Integer maxDelay, float cost) {
        this.id = id;
        this.productId = productId;
        this.mode = mode;
        this.minDelay = minDelay;
        this.maxDelay = maxDelay;
        this.cost = cost;
        // Case is ignored: a mode of "standard" or "Standard" gives true and "EXPRESS" gives
        // false. A null mode throws here.
        this.selected = mode.equalsIgnoreCase("STANDARD");
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxDelay(Integer maxDelay) {
        this.maxDelay = maxDelay;
    }

    public void setMinDelay(Integer minDelay) {
        this.minDelay = minDelay;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, productId, mode, minDelay, maxDelay, cost, selected, and the Parcel
        // constructor reads in that same order.
        dest.writeString(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.mode);
        dest.writeInt(this.minDelay);
        dest.writeInt(this.maxDelay);
        dest.writeFloat(this.cost);
        // The boolean becomes one byte, 1 or 0, and the constructor maps any non-zero byte back to
        // true.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    protected DeliveryMethod(Parcel in) {
        this.id = in.readString();
        this.productId = in.readString();
        this.mode = in.readString();
        // readInt always yields a value, so both delays are non-null after restore.
        this.minDelay = in.readInt();
        this.maxDelay = in.readInt();
        this.cost = in.readFloat();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DeliveryMethod> CREATOR = new Parcelable.Creator<DeliveryMethod>() {
        @Override
        public DeliveryMethod createFromParcel(Parcel source) {
            return new DeliveryMethod(source);
        }

        @Override
        public DeliveryMethod[] newArray(int size) {
            return new DeliveryMethod[size];
        }
    };
}
