/*
 * Lists the sync action kinds, each with a string key that is the same as its constant name.
 */
package fr.valtavik.casinodrive.presentation.utils.sync.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum SYNC_ACTION {
	SET_BASKET_ITEM_QUANTITY("SET_BASKET_ITEM_QUANTITY"),
	SET_BASKET_ITEM_QUANTITY_DONE("SET_BASKET_ITEM_QUANTITY_DONE"),
	CHECK_CATALOG_UPDATES("CHECK_CATALOG_UPDATES"),
	AUTOCOMPLETE_SEARCH("AUTOCOMPLETE_SEARCH"),
	GET_CATEGORY("GET_CATEGORY"),
	GET_PRODUCT("GET_PRODUCT"),
	GET_PRODUCT_FOR_SEARCH("GET_PRODUCT_FOR_SEARCH");

	private String key;

	SYNC_ACTION(String key) {
		this.key = key;
	}

	/**
	 * Jackson exposes this getter as a property, so the key appears when an action is written as
	 * JSON.
	 */
	@JsonProperty
	public String getKey() {
		return key;
	}
}
