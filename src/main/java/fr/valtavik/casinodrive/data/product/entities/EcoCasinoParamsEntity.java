package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EcoCasinoParamsEntity {
	
	private String productId;
	private int quantity;
	private String sigmaId;
	
	/**
	 * itemId goes to ProductId, number to Quantity and drive to SigmaId. With no no-argument
	 * constructor, Jackson can serialize this class but cannot build it from JSON without more
	 * configuration.
	 */
	public EcoCasinoParamsEntity(String itemId, int number, String drive) {
		productId = itemId;
		quantity = number;
		sigmaId = drive;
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
	
	public void setProductId(String itemId) {
		this.productId = itemId;
	}
	
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	
	public void setSigmaId(String drive) {
		this.sigmaId = drive;
	}
}
