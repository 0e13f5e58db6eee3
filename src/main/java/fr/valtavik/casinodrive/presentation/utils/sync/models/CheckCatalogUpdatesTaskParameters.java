/*
 * Carries a store id and a father store id as request parameters, readable through an Android
 * Parcel or through Jackson JSON. It keeps the inherited canMerge, which returns false for any
 * argument.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckCatalogUpdatesTaskParameters extends RequestTaskParameters {
	/**
	 * Android calls this to rebuild instances from a Parcel through the protected constructor, or
	 * to size arrays of them.
	 */
	public static final Creator<CheckCatalogUpdatesTaskParameters> CREATOR = new Creator<CheckCatalogUpdatesTaskParameters>() {
		@Override
		public CheckCatalogUpdatesTaskParameters createFromParcel(Parcel in) {
			return new CheckCatalogUpdatesTaskParameters(in);
		}

		@Override
		public CheckCatalogUpdatesTaskParameters[] newArray(int size) {
			return new CheckCatalogUpdatesTaskParameters[size];
		}
	};
	private String storeId;
	private String fatherStoreId;

	public CheckCatalogUpdatesTaskParameters() {
	}

	/**
	 * Both getters pin the JSON property names, so renaming the Java fields leaves the serialized
	 * form unchanged.
	 */
	@JsonProperty("fatherStoreId")
	public String getFatherStoreId() {
		return fatherStoreId;
	}

	@JsonProperty("storeId")
	public String getStoreId() {
		return storeId;
	}

	public void setFatherStoreId(String fatherStoreId) {
		this.fatherStoreId = fatherStoreId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * Writes storeId then fatherStoreId; the Parcel constructor reads them back in that same
	 * order, so changing one side alone would swap the two values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(storeId);
		dest.writeString(fatherStoreId);
	}

	public CheckCatalogUpdatesTaskParameters(String storeId, String fatherStoreId) {
		this.storeId = storeId;
		this.fatherStoreId = fatherStoreId;
	}

	protected CheckCatalogUpdatesTaskParameters(Parcel in) {
		storeId = in.readString();
		fatherStoreId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
