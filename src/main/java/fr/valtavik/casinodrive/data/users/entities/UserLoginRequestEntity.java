/*
 * Body of the login request, written to JSON under the keys Login and Password from the getters.
 * The two-argument constructor builds a filled request in one step; the empty one serves the JSON
 * mapper.
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body of the login call, not Parcelable.
 */
public class UserLoginRequestEntity {

	private String login;
	private String password;

	public UserLoginRequestEntity() {
	}

	public UserLoginRequestEntity(String login, String password) {
		this.login = login;
		this.password = password;
	}

	@JsonProperty("Login")
	public String getLogin() {
		return login;
	}

	@JsonProperty("Password")
	public String getPassword() {
		return password;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
