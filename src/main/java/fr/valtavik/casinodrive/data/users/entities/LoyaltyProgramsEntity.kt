/*
 * Jackson-bound holder for one loyalty program: capitalised JSON keys map to the properties, and
 * both dates are read from plain year-month-day strings.
 */
package fr.valtavik.casinodrive.data.users.entities

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import fr.valtavik.casinodrive.data.stores.entities.Property
import java.util.Date

data class LoyaltyProgramsEntity(
    @JsonProperty("Id") val id: String,
    @JsonProperty("Description") val description: String,
    @JsonProperty("Properties") val properties: List<Property>,
    @JsonProperty("BeginDate") @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING) val beginDate: Date,
    @JsonProperty("EndDate") @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)  val endDate: Date
)
