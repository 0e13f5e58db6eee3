/*
 * Carries a discount offer: a price, a type, title, button and body texts, a threshold and a
 * hetero flag. Jackson builds it from JSON through the public no-argument constructor, the
 * annotated getters and the setters. Parcelable lets Android pass it between components:
 * writeToParcel writes the eight fields in a fixed order, and the protected Parcel constructor,
 * called through CREATOR, reads them back in that same order.
 */
package fr.valtavik.casinodrive.data.product.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DiscountEntity implements Parcelable {
	
	private float discountOfferPrice;
	private String discountOfferType;
	private String discountOffer;
	private String discountText;
	private String discountButton;
	private String discountTitle;
	private int discountOfferThreshold;
	private boolean discountHeteroFlag;

	/**
	 * Needed by Jackson, since the only other constructor takes a Parcel.
	 */
	public DiscountEntity() {}
	
	@JsonProperty("DiscountButton")
	public String getDiscountButton() {
		return discountButton;
	}
	
	@JsonProperty("DiscountOffer")
	public String getDiscountOffer() {
		return discountOffer;
	}
	
	@JsonProperty("DiscountOfferPrice")
	public float getDiscountOfferPrice() {
		return discountOfferPrice;
	}
	
	/**
	 * The JSON key is DiscountThreshold, not DiscountOfferThreshold as the getter name suggests.
	 */
	@JsonProperty("DiscountThreshold")
	public int getDiscountOfferThreshold() {
		return discountOfferThreshold;
	}

	@JsonProperty("DiscountOfferType")
	public String getDiscountOfferType() {
		return discountOfferType;
	}
	
	@JsonProperty("DiscountText")
	public String getDiscountText() {
		return discountText;
	}
	
	@JsonProperty("DiscountTitle")
	public String getDiscountTitle() {
		return discountTitle;
	}
	
	@JsonProperty("DiscountHeteroFlag")
	public boolean isDiscountHeteroFlag() {
		return discountHeteroFlag;
	}
	
	public void setDiscountButton(String discountButton) {
		this.discountButton = discountButton;
	}

	public void setDiscountHeteroFlag(boolean discountHeteroFlag) {
		this.discountHeteroFlag = discountHeteroFlag;
	}
	
	public void setDiscountOffer(String discountOffer) {
		this.discountOffer = discountOffer;
	}

	public void setDiscountOfferPrice(float discountOfferPrice) {
		this.discountOfferPrice = discountOfferPrice;
	}
	
	public void setDiscountOfferThreshold(int discountOfferThreshold) {
		this.discountOfferThreshold = discountOfferThreshold;
	}

	public void setDiscountOfferType(String discountOfferType) {
		this.discountOfferType = discountOfferType;
	}
	
	public void setDiscountText(String discountText) {
		this.discountText = discountText;
	}
	
	public void setDiscountTitle(String discountTitle) {
		this.discountTitle = discountTitle;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the reads in the Parcel constructor field for field; a new
		// field must go at the same position in both, or every later value is read into the wrong
		// field.
		dest.writeFloat(discountOfferPrice);
		dest.writeString(discountOfferType);
		dest.writeString(discountOffer);
		dest.writeString(discountText);
		dest.writeString(discountButton);
		dest.writeString(discountTitle);
		dest.writeInt(discountOfferThreshold);
		// The boolean is written as a byte, 1 for true and 0 for false, and the reader treats any
		// nonzero byte as true.
		dest.writeByte(discountHeteroFlag ? (byte) 1 : (byte) 0);
	}
	
	/**
	 * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
	 * nulls of the given size.
	 */
	public static final Parcelable.Creator<DiscountEntity> CREATOR = new Parcelable.Creator<DiscountEntity>() {
        @Override
        public DiscountEntity createFromParcel(Parcel source) {
            return new DiscountEntity(source);
        }

        @Override
        public DiscountEntity[] newArray(int size) {
            return new DiscountEntity[size];
        }
    };

    protected DiscountEntity(Parcel in) {
    	discountOfferPrice = in.readFloat();
    	discountOfferType = in.readString();
    	discountOffer = in.readString();
    	discountText = in.readString();
    	discountButton = in.readString();
    	discountTitle = in.readString();
    	discountOfferThreshold = in.readInt();
    	discountHeteroFlag = in.readByte() != 0;
    }
}
