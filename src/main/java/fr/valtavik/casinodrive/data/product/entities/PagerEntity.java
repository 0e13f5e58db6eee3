/*
 * Paging data for a product listing: the URL of the next page and the total product count.
 * totalProductCount is an int and stays 0 when its key is absent, while nextPageUrl stays null.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PagerEntity {
	
	private String nextPageUrl;
	private int totalProductCount;
	
	@JsonProperty("NextPageUrl")
	public String getNextPageUrl() {
		return nextPageUrl;
	}
	
	@JsonProperty("TotalProductCount")
	public int getTotalProductCount() {
		return totalProductCount;
	}
	
	public void setNextPageUrl(String nextPageUrl) {
		this.nextPageUrl = nextPageUrl;
	}
	
	public void setTotalProductCount(int totalProductCount) {
		this.totalProductCount = totalProductCount;
	}
}
