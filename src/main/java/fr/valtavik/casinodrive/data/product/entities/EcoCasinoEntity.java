/*
 * Pairs two products read from JSON, one under Source and one under Target, each a full
 * ProductEntity; the no-argument constructor lets Jackson create it before calling the setters.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EcoCasinoEntity {
	
	private ProductEntity source;
	private ProductEntity target;
	
	public EcoCasinoEntity() {}
	
	@JsonProperty("Source")
	public ProductEntity getSource() {
		return source;
	}
	
	@JsonProperty("Target")
	public ProductEntity getTarget() {
		return target;
	}
	
	public void setSource(ProductEntity source) {
		this.source = source;
	}
	
	public void setTarget(ProductEntity target) {
		this.target = target;
	}
}
