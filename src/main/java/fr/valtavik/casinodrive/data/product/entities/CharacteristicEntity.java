/*
 * Maps one characteristic from JSON, where the keys are capitalized, Label and Value, while the
 * Java fields and setters use lower-case names.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One label and value pair of a dynamics group.
 */
public class CharacteristicEntity {

	private String label;
	private String value;

	@JsonProperty("Label")
	public String getLabel() {
		return label;
	}

	@JsonProperty("Value")
	public String getValue() {
		return value;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
