/*
 * Holds one category listing as read from JSON: its products, the filters and sorting groups on
 * offer, the filters already applied, and a pager for the next page. Each field maps to the
 * capitalized JSON key on its getter, and any key that is absent leaves its field null.
 */
package fr.valtavik.casinodrive.data.product.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CategoryEntity {
	
	private List<AppliedFiltersEntity> appliedFilter;
	private List<FilterEntity> filters;
	private PagerEntity pager;
	private List<ProductEntity> products;
	private List<SortingGroupEntity> sortingGroups;
	
	/**
	 * The JSON key is "Appliedfilters" with a lowercase f, and it differs from the getter name, so
	 * renaming this method does not change the mapping.
	 */
	@JsonProperty("Appliedfilters")
	public List<AppliedFiltersEntity> getAppliedFilter() {
		return appliedFilter;
	}
	
	@JsonProperty("Filters")
	public List<FilterEntity> getFilters() {
		return filters;
	}
	
	@JsonProperty("Pager")
	public PagerEntity getPager() {
		return pager;
	}
	
	@JsonProperty("Products")
	public List<ProductEntity> getProducts() {
		return products;
	}
	
	@JsonProperty("SortingGroups")
	public List<SortingGroupEntity> getSortingGroups() {
		return sortingGroups;
	}
	
	public void setAppliedFilter(List<AppliedFiltersEntity> appliedFilter) {
		this.appliedFilter = appliedFilter;
	}
	
	public void setFilters(List<FilterEntity> filters) {
		this.filters = filters;
	}
	
	public void setPager(PagerEntity pager) {
		this.pager = pager;
	}
	
	public void setProducts(List<ProductEntity> products) {
		this.products = products;
	}
	
	public void setSortingGroups(List<SortingGroupEntity> sortingGroups) {
		this.sortingGroups = sortingGroups;
	}
}
