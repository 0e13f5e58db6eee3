/*
 * Holds a single search term as request parameters. Two sets of these merge by letting the newer
 * term replace the older one, so a run of queued searches collapses to the latest term. Instances
 * travel through Android Parcels and Jackson JSON.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import android.os.Parcel;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchTermTaskParameters extends RequestTaskParameters {
	public static final Creator<SearchTermTaskParameters> CREATOR = new Creator<SearchTermTaskParameters>() {
		@Override
		public SearchTermTaskParameters createFromParcel(Parcel in) {
			return new SearchTermTaskParameters(in);
		}

		@Override
		public SearchTermTaskParameters[] newArray(int size) {
			return new SearchTermTaskParameters[size];
		}
	};
	private String searchTerm;

	public SearchTermTaskParameters(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	/**
	 * True for any SearchTermTaskParameters, whatever its term, and false for other types or null.
	 */
	@Override
	public boolean canMerge(RequestTaskParameters parameters) {
		return parameters instanceof SearchTermTaskParameters;
	}

	/**
	 * Replaces this term with the incoming one, e.g. "app" merged with "apple" leaves "apple"; a
	 * parameters object of any other type is ignored.
	 */
	@Override
	public void merge(RequestTaskParameters parameters) {
		if (parameters instanceof SearchTermTaskParameters) {
			Log.i("SearchTermTask", "---START MERGE---");
			SearchTermTaskParameters mRequestTaskParameters = (SearchTermTaskParameters) parameters;
			Log.i("SearchTermTask", "MERGE QUERY : OLD = " + getSearchTerm() + " - NEW = " + mRequestTaskParameters.getSearchTerm());
			this.setSearchTerm(mRequestTaskParameters.getSearchTerm());
			Log.i("SearchTermTask", "---END MERGE---");
		}
	}

	@JsonProperty("searchTerm")
	public String getSearchTerm() {
		return searchTerm;
	}

	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}

	/**
	 * The single string written here is the one the Parcel constructor reads back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(searchTerm);
	}

	public SearchTermTaskParameters() {
	}

	protected SearchTermTaskParameters(Parcel in) {
		searchTerm = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
