/*
 * One selectable value of a filter: its label, full and partial URLs, and the number of products
 * it matches, each read from the capitalized key on its getter. productCount is an int, so a
 * missing key leaves it at 0, not null.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FilterValueEntity {
	
	private String label;
	private String partialUrl;
	private int productCount;
	private String url;
	
	@JsonProperty("Label")
	public String getLabel() {
		return label;
	}

	@JsonProperty("PartialUrl")
	public String getPartialUrl() {
		return partialUrl;
	}

	@JsonProperty("ProductCount")
	public int getProductCount() {
		return productCount;
	}

	@JsonProperty("Url")
	public String getUrl() {
		return url;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPartialUrl(String partialUrl) {
		this.partialUrl = partialUrl;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
