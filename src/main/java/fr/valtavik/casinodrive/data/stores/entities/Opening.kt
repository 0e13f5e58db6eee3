/*
 * Maps a store opening schedule: a list of Day entries plus free-text opening notes, all nullable
 * and defaulting to null.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Opening(

	@JsonProperty("Days")
	val days: List<Day?>? = null,

	@JsonProperty("ExceptionalOpeningText")
	val exceptionalOpeningText: String? = null,

	@JsonProperty("OpeningText")
	val openingText: String? = null,

	@JsonProperty("ManageOpenDays")
	val manageOpenDays: Boolean? = null
)
