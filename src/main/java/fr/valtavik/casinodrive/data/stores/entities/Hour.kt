/*
 * Maps one time range, keeping TimeFrom and TimeTo as raw unparsed strings.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Hour(

	@JsonProperty("TimeFrom")
	val timeFrom: String? = null,

	@JsonProperty("TimeTo")
	val timeTo: String? = null
)
