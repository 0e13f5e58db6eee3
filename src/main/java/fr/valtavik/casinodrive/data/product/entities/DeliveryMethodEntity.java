/*
 * Holds one delivery option for a product: its cost, minimum and maximum delay, and mode. Jackson
 * maps the JSON keys straight onto the annotated fields.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeliveryMethodEntity {

	@JsonProperty("cost")
	private float cost;
	
	@JsonProperty("maxDelay")
	private int maxDelay;
	
	@JsonProperty("minDelay")
	private int minDelay;
	
	@JsonProperty("mode")
	private String mode;

	@JsonProperty("productId")
	private String productId;
	
	public float getCost() {
		return cost;
	}
	
	/**
	 * Builds an id by plain concatenation in the order mode, minDelay, maxDelay, cost, productId;
	 * for example "X", 1, 3, 2.5f and "P" give "X132.5P", and a null mode shows as "null".
	 */
	public String getId() {
		return mode + minDelay + maxDelay + cost + productId;
	}
	
	public int getMaxDelay() {
		return maxDelay;
	}
	
	public int getMinDelay() {
		return minDelay;
	}
	
	public String getMode() {
		return mode;
	}
	
	public String getProductId() {
		return productId;
	}
	
	public void setCost(float cost) {
		this.cost = cost;
	}
	
	public void setMaxDelay(int maxDelay) {
		this.maxDelay = maxDelay;
	}
	
	public void setMinDelay(int minDelay) {
		this.minDelay = minDelay;
	}
	
	public void setMode(String mode) {
		this.mode = mode;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
}
