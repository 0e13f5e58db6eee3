/*
 * Marks completion of a basket item quantity update; it carries no data. It cannot merge, and its
 * Parcel form is empty.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;

public class SetBasketItemDoneTaskParameters extends RequestTaskParameters {
	public static final Creator<SetBasketItemDoneTaskParameters> CREATOR = new Creator<SetBasketItemDoneTaskParameters>() {
		@Override
		public SetBasketItemDoneTaskParameters createFromParcel(Parcel in) {
			return new SetBasketItemDoneTaskParameters(in);
		}

		@Override
		public SetBasketItemDoneTaskParameters[] newArray(int size) {
			return new SetBasketItemDoneTaskParameters[size];
		}
	};

	public SetBasketItemDoneTaskParameters() {
	}

	/**
	 * Returns false for any argument, and merge below does nothing.
	 */
	@Override
	public boolean canMerge(RequestTaskParameters parameters) {
		return false;
	}

	@Override
	public void merge(RequestTaskParameters parameters) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes nothing, matching the Parcel constructor, which reads nothing.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	protected SetBasketItemDoneTaskParameters(Parcel in) {
	}
}
