/*
 * Holds an applied filter's label and two URLs under capitalized JSON names; reading a lateinit
 * field before it is set throws.
 */
package fr.valtavik.casinodrive.data.product.entities

import com.fasterxml.jackson.annotation.JsonProperty

class AppliedFiltersEntity {
    @get:JsonProperty("Label")
    lateinit var label: String
    @get:JsonProperty("PartialUrl")
    lateinit var partialUrl: String
    @get:JsonProperty("RemoveUrl")
    lateinit var removeUrl: String
}
