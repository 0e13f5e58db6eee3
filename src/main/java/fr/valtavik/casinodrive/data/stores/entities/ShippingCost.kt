/*
 * Binds a JSON object's MinAmount, MaxAmount and Cost keys to nullable doubles, each left null
 * when absent.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class ShippingCost(
    @JsonProperty("MinAmount")
    val minAmount: Double? = null,
    @JsonProperty("MaxAmount")
    val maxAmount: Double? = null,
    @JsonProperty("Cost")
    val cost: Double? = null
)
