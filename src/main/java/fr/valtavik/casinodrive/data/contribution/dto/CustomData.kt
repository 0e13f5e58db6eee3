/*
 * Jackson model of one label and value string pair attached to an action.
 */
package fr.valtavik.casinodrive.data.contribution.dto

import com.fasterxml.jackson.annotation.JsonProperty

data class CustomData (
        @JsonProperty("Label") val label: String,
        @JsonProperty("Value") val value: String
)
