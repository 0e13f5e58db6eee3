/*
 * Maps the answer of a loyalty card lookup: login, last name and first name of the matching
 * account, read from capitalized JSON keys. The three names are plain strings with no checks, so
 * any key missing from the answer leaves its field null.
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import fr.valtavik.casinodrive.data.common.entities.BaseEntity;

/**
 * Answer of the loyalty card lookup: the account the card belongs to. isSuccess() comes from
 * BaseEntity.
 */
public class CheckFidelityResponseEntity extends BaseEntity {

	private String login;
	private String lastname;
	private String firstname;

	@JsonProperty("Login")
	public String getLogin() {
		return login;
	}

	@JsonProperty("Lastname")
	public String getLastname() {
		return lastname;
	}

	@JsonProperty("Firstname")
	public String getFirstname() {
		return firstname;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}
}
