/*
 * Holds the top level of a product deep link: an optional name and optional zones, each zone
 * holding controls, each control holding products. equals and hashCode are overridden so that two
 * results with equal zone contents match. Because every level compares its array by content,
 * equality reaches down to ProductEntity.
 */
package fr.valtavik.casinodrive.data.product.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductDeepLinkResultEntity(
    @JsonProperty("Name")
    val name: String? = null,
    @JsonProperty("Zones")
    val zones: Array<ProductDeepLinkZone>? = null,
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductDeepLinkResultEntity

        if (name != other.name) return false
        // Both zones null counts as equal; one null and one present, even if empty, counts as
        // different.
        if (zones != null) {
            if (other.zones == null) return false
            if (!zones.contentEquals(other.zones)) return false
        } else if (other.zones != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Null zones add 0, matching the null branch of equals.
        result = 31 * result + (zones?.contentHashCode() ?: 0)
        return result
    }
}
