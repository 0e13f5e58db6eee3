/*
 * Describes one payment mode offered for an order, with its amount, fees, display data and a list
 * of terms, read from capitalised JSON keys. It can travel as a Parcel with a nested
 * PaymentModeDisplayEntity and PaymentModeTermEntity items, whose own Parcel code must stay in
 * step. selected is a flag set from app code and has no JsonProperty of its own.
 */
package fr.valtavik.casinodrive.data.orders.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Représente un mode de paiement.
 */

public class PaymentModeEntity implements Parcelable {

    private String id;
    private String localization;
    private String type;
    private float amount;
    private PaymentModeDisplayEntity display;
    private int fees;
    private List<PaymentModeTermEntity> terms;

    /**
     * selected is not part of the Parcel data, so an instance rebuilt from a Parcel starts with
     * selected false.
     */
    private boolean selected;

    public PaymentModeEntity() {
    }

    @JsonProperty("Amount")
    public float getAmount() {
        return amount;
    }

    @JsonProperty("Display")
    public PaymentModeDisplayEntity getDisplay() {
        return display;
    }

    @JsonProperty("Fees")
    public int getFees() {
        return fees;
    }

    @JsonProperty("Id")
    public String getId() {
        return id;
    }

    @JsonProperty("Localization")
    public String getLocalization() {
        return localization;
    }

    @JsonProperty("Terms")
    public List<PaymentModeTermEntity> getTerms() {
        return terms;
    }

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setDisplay(PaymentModeDisplayEntity display) {
        this.display = display;
    }

    public void setFees(int fees) {
        this.fees = fees;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalization(String localization) {
        this.localization = localization;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTerms(List<PaymentModeTermEntity> terms) {
        this.terms = terms;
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
        dest.writeString(this.id);
        dest.writeString(this.localization);
        dest.writeString(this.type);
        dest.writeFloat(this.amount);
        dest.writeParcelable(this.display, flags);
        dest.writeInt(this.fees);
        // writeList records each term's class before its data, which is why the constructor passes
        // the term class loader; a null list is written as a length of -1.
        dest.writeList(this.terms);
    }

    protected PaymentModeEntity(Parcel in) {
        this.id = in.readString();
        this.localization = in.readString();
        this.type = in.readString();
        this.amount = in.readFloat();
        // A null display written with writeParcelable comes back as null here.
        this.display = in.readParcelable(PaymentModeDisplayEntity.class.getClassLoader());
        this.fees = in.readInt();
        // The list is created before readList fills it, so a null terms list on the writing side
        // comes back as an empty list, not null.
        this.terms = new ArrayList<PaymentModeTermEntity>();
        in.readList(this.terms, PaymentModeTermEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<PaymentModeEntity> CREATOR = new Parcelable.Creator<PaymentModeEntity>() {
        @Override
        public PaymentModeEntity createFromParcel(Parcel source) {
            return new PaymentModeEntity(source);
        }

        @Override
        public PaymentModeEntity[] newArray(int size) {
            return new PaymentModeEntity[size];
        }
    };
}
