/*
 * Parcelable link between a source product and a target product, with a quantity and a changed
 * flag that starts false at construction. Both products are parceled inside it, so a round trip
 * rebuilds them as new objects.
 */
package fr.valtavik.casinodrive.domain.product.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EcoCasino implements Parcelable {

    private Product source;
    private Product target;
    private int quantity;
    private boolean changed;

    public EcoCasino(Product source, Product target, int quantity) {
        this.source = source;
        this.target = target;
        this.quantity = quantity;
        this.changed = false;
    }

    public int getQuantity() {
        return quantity;
    }

    public Product getSource() {
        return source;
    }

    public Product getTarget() {
        return target;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSource(Product source) {
        this.source = source;
    }

    public void setTarget(Product target) {
        this.target = target;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each product's class name before its data, and readParcelable
        // uses it to find the creator. A null product is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.target, flags);
        dest.writeInt(this.quantity);
        dest.writeByte(this.changed ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads source, target, quantity and changed in the order writeToParcel wrote them; Product's
     * class loader resolves the product classes.
     */
    protected EcoCasino(Parcel in) {
        this.source = in.readParcelable(Product.class.getClassLoader());
        this.target = in.readParcelable(Product.class.getClassLoader());
        this.quantity = in.readInt();
        this.changed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EcoCasino> CREATOR = new Parcelable.Creator<EcoCasino>() {
        @Override
        public EcoCasino createFromParcel(Parcel source) {
            return new EcoCasino(source);
        }

        @Override
        public EcoCasino[] newArray(int size) {
            return new EcoCasino[size];
        }
    };
}
