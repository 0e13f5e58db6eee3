/*
 * Wraps a list of string ids as request parameters carried through an Android Parcel. Merging is
 * switched off, and the Parcel constructor always builds a fresh list rather than reusing one.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class GetItemWithIdsTaskParameters extends RequestTaskParameters {
	public static final Creator<GetItemWithIdsTaskParameters> CREATOR = new Creator<GetItemWithIdsTaskParameters>() {
		@Override
		public GetItemWithIdsTaskParameters createFromParcel(Parcel in) {
			return new GetItemWithIdsTaskParameters(in);
		}

		@Override
		public GetItemWithIdsTaskParameters[] newArray(int size) {
			return new GetItemWithIdsTaskParameters[size];
		}
	};
	private List<String> ids;

	public GetItemWithIdsTaskParameters() {
	}

	public List<String> getIds() {
		return ids;
	}

	/**
	 * Returns false for any argument, so two id lists are never combined through this type.
	 */
	@Override
	public boolean canMerge(RequestTaskParameters parameters) {
		return false;
	}

	@Override
	public void merge(RequestTaskParameters parameters) {

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Hands the list to Parcel.writeList, which tags each element with its type; the
		// constructor below reads it back with readList.
		dest.writeList(ids);
	}

	public GetItemWithIdsTaskParameters(List<String> ids) {
		this.ids = ids;
	}

	protected GetItemWithIdsTaskParameters(Parcel in) {
		// Starts from a new empty ArrayList so readList has a list to fill; the list read back is
		// therefore never null.
		ids = new ArrayList<>();
		in.readList(ids, String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
