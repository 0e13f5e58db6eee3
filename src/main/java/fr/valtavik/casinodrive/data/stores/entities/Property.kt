/*
 * Maps a Name/Value string pair, as used in AvailableLoyaltyProgram.properties.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Property(

	@JsonProperty("Name")
	val name: String? = null,

	@JsonProperty("Value")
	val value: String? = null
)
