/*
 * Maps a loyalty program JSON object by its capitalized keys; absent keys leave fields null.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class AvailableLoyaltyProgram(

	@JsonProperty("Id")
	val id: String? = null,

	@JsonProperty("Description")
	val description: String? = null,

	@JsonProperty("Properties")
	val properties: List<Property?>? = null
)
