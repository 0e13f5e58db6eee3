/*
 * Describes one store as Jackson reads it: each @JsonProperty ties a PascalCase JSON key, such as
 * StoreId or URLS, to a camelCase Kotlin property. Nested entity types hold the address, ship
 * conditions, loyalty programs, services, opening data and URLs, so one parse builds the whole
 * tree.
 */
package fr.valtavik.casinodrive.data.stores.entities

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property is nullable and defaults to null, so a payload that omits a key still yields an
 * instance. Callers must null-check each field, and the lists may be null rather than empty.
 */
data class StoreDetailEntity(
    @JsonProperty("StoreId")
    val storeId: String? = null,
    @JsonProperty("WebshopId")
    val webshopId: String? = null,
    @JsonProperty("FatherStoreId")
    val fatherStoreId: String? = null,
    @JsonProperty("Name")
    val name: String? = null,
    @JsonProperty("ServiceCode")
    val serviceCode: String? = null,
    @JsonProperty("FatherStoreServiceCode")
    val fatherStoreServiceCode: String? = null,
    @JsonProperty("BrandCode")
    val brandCode: String? = null,
    @JsonProperty("BrandTitle")
    val brandTitle: String? = null,
    @JsonProperty("Address")
    val address: AddressEntity? = null,
    @JsonProperty("UrbanArea")
    val urbanArea: String? = null,
    @JsonProperty("UrbanAreaCode")
    val urbanAreaCode: String? = null,
    @JsonProperty("UrbanAreaTitle")
    val urbanAreaTitle: String? = null,
    @JsonProperty("SecretCode")
    val secretCode: String? = null,
    @JsonProperty("IsPrivate")
    val isPrivate: Boolean? = null,
    @JsonProperty("Domain")
    val domain: String? = null,
    @JsonProperty("Solution")
    val solution: String? = null,
    @JsonProperty("AvailableShipConditions")
    val availableShipConditions: List<AvailableShipCondition>? = null,
    @JsonProperty("TermsAndConditions")
    val termsAndConditions: String? = null,
    @JsonProperty("AvailableLoyaltyPrograms")
    val availableLoyaltyPrograms: List<AvailableLoyaltyProgram>? = null,
    @JsonProperty("AvailableServices")
    val availableServices: AvailableServices? = null,
    @JsonProperty("Opening")
    val opening: Opening? = null,
    @JsonProperty("URLS")
    val urls: List<URL>? = null
)
