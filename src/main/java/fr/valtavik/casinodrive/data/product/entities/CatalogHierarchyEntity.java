/*
 * Holds the top-level category nodes under the Children key; each node may hold more children,
 * forming the tree below one control.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CatalogHierarchyEntity {
	
	private List<CatalogCategoryEntity> children;
	
	@JsonProperty("Children")
	public List<CatalogCategoryEntity> getChildren() {
		return children;
	}

	public void setChildren(List<CatalogCategoryEntity> children) {
		this.children = children;
	}
}
