/*
 * Maps the JSON Substitution flag, null when missing or null.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class AvailableServices(

	@JsonProperty("Substitution")
	val substitution: Boolean? = null
)
