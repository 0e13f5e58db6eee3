/*
 * Jackson model of one named zone, whose controls list may be null.
 */
package fr.valtavik.casinodrive.data.contribution.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class ContributionZoneDto(
        @JsonProperty("Name") val name: String,
        @JsonProperty("Controls") val controls: List<ContributionControlDto>?
)
