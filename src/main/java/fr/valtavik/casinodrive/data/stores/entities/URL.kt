/*
 * Binds a JSON object's Key, Param and Value strings, each null when absent.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class URL(
    @JsonProperty("Key")
    val key: String? = null,
    @JsonProperty("Param")
    val param: String? = null,
    @JsonProperty("Value")
    val value: String? = null
)
