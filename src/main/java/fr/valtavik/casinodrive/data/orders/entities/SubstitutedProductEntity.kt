/*
 * Describes one substituted line read from JSON: the substitution kind, the quantity before and
 * after, and the product concerned.
 */
package fr.valtavik.casinodrive.data.orders.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class SubstitutedProductEntity(
    @JsonProperty("subtitutionType")
    val substitutionType: SubstitutionTypeEnum,
    @JsonProperty("initialQuantity")
    val initialQuantity: Int,
    @JsonProperty("substitutedQuantity")
    val substitutedQuantity: Int,
    @JsonProperty("product")
    val product: NewItemProductEntity
)
