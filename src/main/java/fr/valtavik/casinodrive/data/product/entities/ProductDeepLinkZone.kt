/*
 * Holds one named zone of a deep link and its array of controls; equals and hashCode are
 * overridden so zones with equal control contents match, as ProductDeepLinkResultEntity relies on.
 */
package fr.valtavik.casinodrive.data.product.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductDeepLinkZone(
    @JsonProperty("Name")
    val name: String? = null,
    @JsonProperty("Controls")
    val controls: Array<ProductDeepLinkControl>,
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductDeepLinkZone

        if (name != other.name) return false
        // Each control is compared with ProductDeepLinkControl.equals, which compares its products
        // by content, so equality stays deep.
        if (!controls.contentEquals(other.controls)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Uses contentHashCode so equal control arrays give equal hashes, consistent with equals.
        result = 31 * result + controls.contentHashCode()
        return result
    }
}
