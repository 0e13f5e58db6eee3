/*
 * Name plus validated flag, exposed to Jackson as "Name" and "Validated".
 */
package fr.valtavik.casinodrive.data.users.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CgvsEntity {

	private String name;
	private boolean validated;

	@JsonProperty("Name")
	public String getName() {
		return name;
	}

	@JsonProperty("Validated")
	public boolean getValidated() {
		return validated;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValidated(boolean validated) {
		this.validated = validated;
	}

}
