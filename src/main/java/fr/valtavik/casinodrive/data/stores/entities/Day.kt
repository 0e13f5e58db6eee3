/*
 * Maps one day's JSON entry with its open flag and list of Hour time ranges.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Day(

	@JsonProperty("DayName")
	val dayName: String? = null,

	@JsonProperty("DayOpen")
	val dayOpen: Boolean? = null,

	@JsonProperty("Hours")
	val hours: List<Hour?>? = null
)
