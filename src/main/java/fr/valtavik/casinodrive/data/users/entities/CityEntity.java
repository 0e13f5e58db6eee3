/*
 * Plain JSON holder for a city name, its INSEE code and its zip code, mapped through the getters'
 * "City", "InseeCode" and "ZipCode" properties. It has no validation and no Parcelable support.
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CityEntity {

	private String city;
	private String inseeCode;
	private String zipCode;

	@JsonProperty("City")
	public String getCity() {
		return city;
	}

	@JsonProperty("InseeCode")
	public String getInseeCode() {
		return inseeCode;
	}

	@JsonProperty("ZipCode")
	public String getZipCode() {
		return zipCode;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setInseeCode(String inseeCode) {
		this.inseeCode = inseeCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
}
