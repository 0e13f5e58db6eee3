/*
 * Jackson model of a named contribution made up of a list of zones.
 */
package fr.valtavik.casinodrive.data.contribution.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class ContributionDto(
        @JsonProperty("Name") val name: String,
        @JsonProperty("Zones") val zones: List<ContributionZoneDto>
)
