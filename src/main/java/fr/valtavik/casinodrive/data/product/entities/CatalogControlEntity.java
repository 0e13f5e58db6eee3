/*
 * Wraps one hierarchy object read from the Hierarchy key, linking a zone's controls to the
 * category tree below it.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CatalogControlEntity {
	
	private CatalogHierarchyEntity hierarchy;
	
	@JsonProperty("Hierarchy")
	public CatalogHierarchyEntity getHierarchy() {
		return hierarchy;
	}

	public void setHierarchy(CatalogHierarchyEntity hierarchy) {
		this.hierarchy = hierarchy;
	}
}
