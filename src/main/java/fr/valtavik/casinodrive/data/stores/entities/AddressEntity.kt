package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Postal address of a store detail or of a shipping address.
 */
data class AddressEntity(
    @JsonProperty("StreetNumber")
    val streetNumber: String? = null,
    @JsonProperty("Street")
    val street: String? = null,
    @JsonProperty("ZipCode")
    val zipCode: String? = null,
    @JsonProperty("City")
    val city: String? = null,
    @JsonProperty("Country")
    val country: String? = null
)
