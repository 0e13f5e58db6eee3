package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EcoCasinoParamsEntity {
	
	private String productId;
	private int quantity;
	private String sigmaId;
	
	/**
	 * productId goes to ProductId, quantity to Quantity and sigmaId to SigmaId. With no no-argument
	 * constructor, Jackson can serialize this class but cannot build it from JSON without more
	 * configuration.
	 */
	public EcoCasinoParamsEntity(String productId, int quantity, String sigmaId) {
		this.productId = productId;
		this.quantity = quantity;
		this.sigmaId = sigmaId;
	}
	
	@JsonProperty("ProductId")
	public String getProductId() {
		return productId;
	}
	
	@JsonProperty("Quantity")
	public int getQuantity() {
		return quantity;
	}
	
	@JsonProperty("SigmaId")
	public String getSigmaId() {
		return sigmaId;
	}
	
	public void setProductId(String productId) {
		this.productId = productId;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	public void setSigmaId(String sigmaId) {
		this.sigmaId = sigmaId;
	}
}
