/*
 * Holds one deep-link control, an optional type and an array of products, inside a
 * ProductDeepLinkZone. A data class compares array properties by identity, so equals and hashCode
 * are overridden to use the array contents.
 */
package fr.valtavik.casinodrive.data.product.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class ProductDeepLinkControl(
    @JsonProperty("Type")
    val type: String? = null,
    @JsonProperty("Products")
    val products: Array<ProductEntity>,
) {
    // Arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductDeepLinkControl

        if (type != other.type) return false
        // contentEquals calls each ProductEntity's equals in order, so equality depends on that
        // class.
        if (!products.contentEquals(other.products)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null type hashes to 0, so equal type and product contents always give equal hashes.
        var result = type?.hashCode() ?: 0
        result = 31 * result + products.contentHashCode()
        return result
    }
}
