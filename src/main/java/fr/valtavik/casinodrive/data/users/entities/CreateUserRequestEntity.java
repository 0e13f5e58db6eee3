/*
 * JSON request body for user registration, built through setters and read by Jackson through
 * annotated getters. BirthDate and LoyaltyNumber are left out of the output when null. The other
 * properties are always written, including as JSON null when unset.
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CreateUserRequestEntity {

	private String birthdate;
	private String firstname;
	private String lastname;
	private String login;
	private String loyaltyNumber;
	private String password;
	private PhoneEntity phones;
	private OptinsRequestEntity optins;

	/**
	 * Birth date is optional: when null, the "BirthDate" key is left out entirely.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("BirthDate")
	public String getBirthdate() {
		return birthdate;
	}

	@JsonProperty("Firstname")
	public String getFirstname() {
		return firstname;
	}

	@JsonProperty("Lastname")
	public String getLastname() {
		return lastname;
	}

	@JsonProperty("Login")
	public String getLogin() {
		return login;
	}

	/**
	 * When no loyalty number is set, the key is left out rather than sent as null.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonProperty("LoyaltyNumber")
	public String getLoyaltyNumber() {
		return loyaltyNumber;
	}

	/**
	 * Has no NON_NULL rule, so an unset optins object goes out as "Optins": null.
	 */
	@JsonProperty("Optins")
	public OptinsRequestEntity getOptins() {
		return optins;
	}

	@JsonProperty("Password")
	public String getPassword() {
		return password;
	}

	/**
	 * Phones likewise has no NON_NULL rule and is sent as null when unset.
	 */
	@JsonProperty("Phones")
	public PhoneEntity getPhones() {
		return phones;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setLoyaltyNumber(String loyaltyNumber) {
		this.loyaltyNumber = loyaltyNumber;
	}

	public void setOptins(OptinsRequestEntity optins) {
		this.optins = optins;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhones(PhoneEntity phones) {
		this.phones = phones;
	}
}
