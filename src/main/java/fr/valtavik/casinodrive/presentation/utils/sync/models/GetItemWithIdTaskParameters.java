/*
 * Wraps a single string id as request parameters that can be written to and rebuilt from an
 * Android Parcel. Merging is switched off: canMerge returns false and merge does nothing.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;

public class GetItemWithIdTaskParameters extends RequestTaskParameters {
	public static final Creator<GetItemWithIdTaskParameters> CREATOR = new Creator<GetItemWithIdTaskParameters>() {
		@Override
		public GetItemWithIdTaskParameters createFromParcel(Parcel in) {
			return new GetItemWithIdTaskParameters(in);
		}

		@Override
		public GetItemWithIdTaskParameters[] newArray(int size) {
			return new GetItemWithIdTaskParameters[size];
		}
	};
	private String id;

	public GetItemWithIdTaskParameters() {
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns false for any argument, including another instance with the same id.
	 */
	@Override
	public boolean canMerge(RequestTaskParameters parameters) {
		return false;
	}

	@Override
	public void merge(RequestTaskParameters parameters) {

	}

	/**
	 * The one string written here is the one string the Parcel constructor reads back; a null id
	 * round-trips as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
	}

	public GetItemWithIdTaskParameters(String id) {
		this.id = id;
	}

	protected GetItemWithIdTaskParameters(Parcel in) {
		id = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
