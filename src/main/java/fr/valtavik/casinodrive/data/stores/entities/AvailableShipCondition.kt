/*
 * Maps one shipping condition JSON object, nesting BasketProperties and a list of ShippingCost
 * entries; every field is nullable and defaults to null.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Because every parameter has a default, Kotlin also generates a no-arg constructor.
 */
data class AvailableShipCondition(

	@JsonProperty("Code")
	val code: String? = null,

	@JsonProperty("Default")
	val default: Boolean? = null,

	@JsonProperty("Type")
	val type: String? = null,

	@JsonProperty("MarketplaceEnabled")
	val marketplaceEnabled: Boolean? = null,

	@JsonProperty("MarketplaceId")
	val marketplaceId: String? = null,

	@JsonProperty("BasketProperties")
	val basketProperties: BasketProperties? = null,

	@JsonProperty("ShippingCosts")
	val shippingCosts: List<ShippingCost?>? = null,

	@JsonProperty("Url")
	val url: String? = null
)
