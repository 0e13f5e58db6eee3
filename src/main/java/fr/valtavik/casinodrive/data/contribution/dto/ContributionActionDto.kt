/*
 * Jackson model of one action inside a control. Type, CustomData and MetaData are required, while
 * HtmlContent, Products and FrontLabel default to null.
 */
package fr.valtavik.casinodrive.data.contribution.dto

import com.fasterxml.jackson.annotation.JsonProperty
import fr.valtavik.casinodrive.data.product.entities.ProductEntity

data class ContributionActionDto(
        @JsonProperty("Type") val type: String,
        @JsonProperty("CustomData") val customData: List<CustomData>,
        @JsonProperty("MetaData") val metaData: List<Any>,
        @JsonProperty("HtmlContent") val htmlContent: String? = null,
        @JsonProperty("Products") val products: List<ProductEntity>? = null,
        @JsonProperty("FrontLabel") val frontLabel: String? = null
)
