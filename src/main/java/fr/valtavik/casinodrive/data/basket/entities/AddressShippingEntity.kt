/*
 * Holds a shipping address that Jackson reads from or writes to JSON, with each property bound to
 * a capitalised key such as AddressId or TransportZone. Every property is nullable and defaults to
 * null, so an absent key leaves its property null.
 */
package fr.valtavik.casinodrive.data.basket.entities

import com.fasterxml.jackson.annotation.JsonProperty
import fr.valtavik.casinodrive.data.stores.entities.AddressEntity
import fr.valtavik.casinodrive.data.users.entities.PhoneEntity

data class AddressShippingEntity(
    @JsonProperty("AddressId")
    val addressId: String? = null,

    @JsonProperty("Title")
    val title: String? = null,

    @JsonProperty("Firstname")
    val firstname: String? = null,

    @JsonProperty("Lastname")
    val lastname: String? = null,

    @JsonProperty("Default")
    val default: Boolean? = null,

    @JsonProperty("AddressType")
    val addressType: AddressType? = null,

    @JsonProperty("TransportZone")
    val transportZone: String? = null,

    @JsonProperty("Phones")
    val phones: PhoneEntity? = null,

    @JsonProperty("Address")
    val address: AddressEntity? = null,
    )
