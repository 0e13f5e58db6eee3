/*
 * One filter with a label and its selectable values, read from the Label and FilterValues keys.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FilterEntity {
	
	private List<FilterValueEntity> filterValues;
	private String label;
	
	/**
	 * Named getFilters and setFilters, yet this pair maps the FilterValues key and holds the
	 * filter values.
	 */
	@JsonProperty("FilterValues")
	public List<FilterValueEntity> getFilters() {
		return filterValues;
	}
	
	@JsonProperty("Label")
	public String getLabel() {
		return label;
	}
	
	public void setFilters(List<FilterValueEntity> filterValues) {
		this.filterValues = filterValues;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
}
