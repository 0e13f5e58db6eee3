/*
 * Coupon data with validity dates, a description and the stores it applies to, mapped from JSON
 * and passed around as a Parcel. The store list is parceled as a typed list of StoreEntity, which
 * must itself be Parcelable. Parcel read and write order is code, description, beginDate, endDate,
 * stores, not the order the fields are declared in.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;

import java.util.List;

public class CouponEntity implements Parcelable {

	public static final Parcelable.Creator<CouponEntity> CREATOR = new Parcelable.Creator<CouponEntity>() {
		public CouponEntity createFromParcel(Parcel source) {
			return new CouponEntity(source);
		}

		public CouponEntity[] newArray(int size) {
			return new CouponEntity[size];
		}
	};
	private String beginDate;
	private String code;
	private String description;
	private String endDate;
	/**
	 * May be null, because JSON can omit it. writeTypedList and createTypedArrayList carry a null
	 * list through the parcel as null.
	 */
	private List<StoreEntity> stores;

	public CouponEntity() {
	}

	/**
	 * The read order must match writeToParcel exactly: code, description, beginDate, endDate,
	 * stores. Swapping two string reads would silently exchange their values.
	 */
	protected CouponEntity(Parcel in) {
		this.code = in.readString();
		this.description = in.readString();
		this.beginDate = in.readString();
		this.endDate = in.readString();
		// Each element is rebuilt through StoreEntity.CREATOR, so the result is a new ArrayList of
		// new StoreEntity objects.
		this.stores = in.createTypedArrayList(StoreEntity.CREATOR);
	}

	/**
	 * Dates are kept as raw strings from the JSON with no parsing, so comparing or checking
	 * validity needs conversion elsewhere.
	 */
	@JsonProperty("BeginDate")
	public String getBeginDate() {
		return beginDate;
	}

	@JsonProperty("Code")
	public String getCode() {
		return code;
	}

	@JsonProperty("Description")
	public String getDescription() {
		return description;
	}

	@JsonProperty("EndDate")
	public String getEndDate() {
		return endDate;
	}

	@JsonProperty("Stores")
	public List<StoreEntity> getStores() {
		return stores;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setStores(List<StoreEntity> stores) {
		this.stores = stores;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.code);
		dest.writeString(this.description);
		dest.writeString(this.beginDate);
		dest.writeString(this.endDate);
		// Writes the list last, matching the createTypedArrayList read at the end of the Parcel
		// constructor.
		dest.writeTypedList(this.stores);
	}
}
