/*
 * Holds one shipping method read from JSON through Jackson, with every field nullable. Equality
 * and hashing are written by hand so that two instances with equal address arrays count as equal,
 * since a data class would compare the array by reference.
 */
package fr.valtavik.casinodrive.data.basket.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class ShippingMethodEntity (
        @JsonProperty("Origin") val origin: Boolean? = null,
        @JsonProperty("StoreId") val storeId: String? = null,
        @JsonProperty("ShippingCondition") val shippingCondition: ShippingConditionEntity? = null,
        @JsonProperty("ShippingAddresses") val shippingAddresses: Array<AddressShippingEntity>? = null
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShippingMethodEntity

        if (origin != other.origin) return false
        if (storeId != other.storeId) return false
        if (shippingCondition != other.shippingCondition) return false
        // Two null arrays match, and a null array never matches a non-null one. Two non-null
        // arrays match only with equal elements in the same order.
        if (shippingAddresses != null) {
            if (other.shippingAddresses == null) return false
            if (!shippingAddresses.contentEquals(other.shippingAddresses)) return false
        } else if (other.shippingAddresses != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = origin?.hashCode() ?: 0
        result = 31 * result + (storeId?.hashCode() ?: 0)
        result = 31 * result + (shippingCondition?.hashCode() ?: 0)
        // Uses contentHashCode so the hash agrees with equals. With every field null, the result
        // is 0.
        result = 31 * result + (shippingAddresses?.contentHashCode() ?: 0)
        return result
    }
}
