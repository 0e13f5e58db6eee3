package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One page suggestion of the autocomplete answer: its label and its url.
 */
public class PageEntity {

	private String label;
	private String url;

	@JsonProperty("Label")
	public String getLabel() {
		return label;
	}

	@JsonProperty("Url")
	public String getUrl() {
		return url;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
