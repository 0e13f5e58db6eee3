/*
 * Maps basket limits MinAmount and MaxUVC; each is null when absent.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class BasketProperties(

	@JsonProperty("MinAmount")
	val minAmount: Double? = null,

	@JsonProperty("MaxUVC")
	val maxUVC: Long? = null
)
