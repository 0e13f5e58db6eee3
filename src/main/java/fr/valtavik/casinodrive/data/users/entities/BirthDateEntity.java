/*
 * Single-field holder for a birth date string, serialized to JSON under "BirthDate" and parceled
 * as one string.
 */
package fr.valtavik.casinodrive.data.users.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BirthDateEntity implements Parcelable {

	public static final Parcelable.Creator<BirthDateEntity> CREATOR = new Parcelable.Creator<BirthDateEntity>() {
		public BirthDateEntity createFromParcel(Parcel source) {
			return new BirthDateEntity(source);
		}

		public BirthDateEntity[] newArray(int size) {
			return new BirthDateEntity[size];
		}
	};
	private String birthDate;

	public BirthDateEntity() {
	}

	/**
	 * Reads the single string written by writeToParcel; a null birth date round-trips as null.
	 */
	protected BirthDateEntity(Parcel in) {
		this.birthDate = in.readString();
	}

	/**
	 * Stores the string exactly as given; no format is checked or parsed.
	 */
	public BirthDateEntity(String birthdate) {
		this.birthDate = birthdate;
	}

	/**
	 * The date stays a raw String, so any format conversion has to happen elsewhere.
	 */
	@JsonProperty("BirthDate")
	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.birthDate);
	}
}
