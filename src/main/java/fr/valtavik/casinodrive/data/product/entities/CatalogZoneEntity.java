/*
 * A named catalog zone holding its controls; Jackson fills name from the Name key and controls
 * from the Controls key.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CatalogZoneEntity {
	
	/**
	 * Two zone names kept as constants for matching against getName.
	 */
	public static final String CLASSIC_CATEGORY_NAME = "Main";
	public static final String PROMOTIONAL_CATEGORY_NAME = "Boutiques";
	
	private List<CatalogControlEntity> controls;
	private String name;
	
	@JsonProperty("Controls")
	public List<CatalogControlEntity> getControls() {
		return controls;
	}
	
	@JsonProperty("Name")
	public String getName() {
		return name;
	}
	
	public void setControls(List<CatalogControlEntity> controls) {
		this.controls = controls;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
