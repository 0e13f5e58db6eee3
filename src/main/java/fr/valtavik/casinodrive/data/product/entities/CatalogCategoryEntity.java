/*
 * Holds one node of a category tree that Jackson reads from JSON; each getter carries its JSON
 * key, and the setters let Jackson fill the fields. Children are nodes of this same type, so a
 * tree of any depth is walked by recursing through getChildren.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CatalogCategoryEntity {
	
	private CategoryEntity category;
	
	/**
	 * Holds nested nodes of this type; a missing Children key leaves this null, not empty.
	 */
	private List<CatalogCategoryEntity> children;
	private String id;
	private String idXiti;
	private String image;
	private String label;
	private String url;
	
	/**
	 * This key is lowercase "category", unlike the capitalized keys on the other getters, so the
	 * JSON must use that exact case.
	 */
	@JsonProperty("category")
	public CategoryEntity getCategory() {
		return category;
	}
	
	@JsonProperty("Children")
	public List<CatalogCategoryEntity> getChildren() {
		return children;
	}

	@JsonProperty("Id")
	public String getId() {
		return id;
	}

	@JsonProperty("IdXiti")
	public String getIdXiti() {
		return idXiti;
	}

	@JsonProperty("Image")
	public String getImage() {
		return image;
	}

	@JsonProperty("Label")
	public String getLabel() {
		return label;
	}

	@JsonProperty("Url")
	public String getUrl() {
		return url;
	}

	public void setCategory(CategoryEntity category) {
		this.category = category;
	}
	
	public void setChildren(List<CatalogCategoryEntity> children) {
		this.children = children;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdXiti(String idXiti) {
		this.idXiti = idXiti;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
