/*
 * Jackson model of one control in a zone, holding its type and ordered actions.
 */
package fr.valtavik.casinodrive.data.contribution.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class ContributionControlDto(
        @JsonProperty("Type") val type: String,
        @JsonProperty("Actions") val actions: List<ContributionActionDto>
)
