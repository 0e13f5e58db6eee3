/*
 * Request data for creating a loyalty account: store id, shipping condition enum, birth date and
 * terms-accepted flag. It is serialized to JSON through the getters and can be passed through a
 * Parcel. The enum is parceled by ordinal with -1 meaning null, so both sides must use the same
 * ShipCondEntity constant order.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.stores.entities.ShipCondEntity;

public class CreateLoyaltyEntity implements Parcelable {

	public static final Parcelable.Creator<CreateLoyaltyEntity> CREATOR = new Parcelable.Creator<CreateLoyaltyEntity>() {
		public CreateLoyaltyEntity createFromParcel(Parcel source) {
			return new CreateLoyaltyEntity(source);
		}

		public CreateLoyaltyEntity[] newArray(int size) {
			return new CreateLoyaltyEntity[size];
		}
	};
	private String birthDate;
	private boolean cguValidated;
	private ShipCondEntity shipCond;
	private String storeId;

	public CreateLoyaltyEntity() {
	}

	/**
	 * Parameter order is storeId, shipping condition, birth date, terms flag. The two Strings can
	 * be swapped without a compile error.
	 */
	public CreateLoyaltyEntity(String storeId, ShipCondEntity shippingCond, String birth, boolean cgu) {
		this.storeId = storeId;
		this.shipCond = shippingCond;
		this.birthDate = birth;
		this.cguValidated = cgu;
	}

	protected CreateLoyaltyEntity(Parcel in) {
		this.storeId = in.readString();
		// The enum travels as an int: -1 stands for null, and anything else indexes values(). For
		// example, a shipCond whose ordinal is 2 is written as 2 and read back as values()[2].
		// Adding or reordering constants between write and read changes the result.
		int tmpShipCond = in.readInt();
		this.shipCond = tmpShipCond == -1 ? null : ShipCondEntity.values()[tmpShipCond];
		this.birthDate = in.readString();
		// Any non-zero byte reads as true, matching the 1/0 written at the end of writeToParcel.
		this.cguValidated = in.readByte() != 0;
	}

	@JsonProperty("BirthDate")
	public String getBirthDate() {
		return birthDate;
	}

	/**
	 * Jackson serializes the enum through its own default or configured enum mapping, separate
	 * from the ordinal used for parceling.
	 */
	@JsonProperty("ShipCond")
	public ShipCondEntity getShipCond() {
		return shipCond;
	}

	@JsonProperty("StoreId")
	public String getStoreId() {
		return storeId;
	}

	@JsonProperty("CguValidated")
	public boolean isCguValidated() {
		return cguValidated;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public void setCguValidated(boolean cguValidated) {
		this.cguValidated = cguValidated;
	}

	public void setShipCond(ShipCondEntity shipCond) {
		this.shipCond = shipCond;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.storeId);
		// Writes -1 for a null shipCond, which the Parcel constructor checks before indexing
		// values().
		dest.writeInt(this.shipCond == null ? -1 : this.shipCond.ordinal());
		dest.writeString(this.birthDate);
		dest.writeByte(this.cguValidated ? (byte) 1 : (byte) 0);
	}
}
