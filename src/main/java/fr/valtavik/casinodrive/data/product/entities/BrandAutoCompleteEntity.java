package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One brand suggestion of the autocomplete answer.
 */
public class BrandAutoCompleteEntity {

	private String text;

	@JsonProperty("Text")
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
