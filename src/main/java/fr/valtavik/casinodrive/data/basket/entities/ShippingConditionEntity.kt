/*
 * Describes one shipping condition that Jackson binds to capitalised JSON keys, with every
 * property nullable and null by default. A data class would compare the shippingCosts array by
 * reference, so equals and hashCode are written out to use its contents instead. Keeping both on
 * the same fields makes equal instances hash alike.
 */
package fr.valtavik.casinodrive.data.basket.entities

import com.fasterxml.jackson.annotation.JsonProperty
import fr.valtavik.casinodrive.data.stores.entities.BasketProperties
import fr.valtavik.casinodrive.data.stores.entities.ShippingCost

data class ShippingConditionEntity(
    @JsonProperty("Default")
    val default: Boolean? = null,

    @JsonProperty("Code")
    val code: String? = null,

    @JsonProperty("Type")
    val type: String? = null,

    @JsonProperty("BasketProperties")
    val basketProperties: BasketProperties? = null,

    @JsonProperty("MarketplaceEnabled")
    val marketplaceEnabled: Boolean? = null,

    @JsonProperty("MarketplaceId")
    val marketplaceId: String? = null,

    @JsonProperty("ShippingCosts")
    val shippingCosts: Array<ShippingCost>? = null,
    ) {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes null or an object of any other type unequal.
        if (javaClass != other?.javaClass) return false

        other as ShippingConditionEntity

        if (default != other.default) return false
        if (code != other.code) return false
        if (type != other.type) return false
        if (basketProperties != other.basketProperties) return false
        if (marketplaceEnabled != other.marketplaceEnabled) return false
        if (marketplaceId != other.marketplaceId) return false
        // Two null arrays count as equal, and a null array never equals a non-null one. Otherwise
        // the elements are compared pairwise in order, so the same costs in a different order are
        // unequal.
        if (shippingCosts != null) {
            if (other.shippingCosts == null) return false
            if (!shippingCosts.contentEquals(other.shippingCosts)) return false
        } else if (other.shippingCosts != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals checks, multiplying by 31 at each step. A null
        // field adds 0 and the array is hashed by content, so content-equal arrays give the same
        // result.
        var result = default?.hashCode() ?: 0
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (basketProperties?.hashCode() ?: 0)
        result = 31 * result + (marketplaceEnabled?.hashCode() ?: 0)
        result = 31 * result + (marketplaceId?.hashCode() ?: 0)
        result = 31 * result + (shippingCosts?.contentHashCode() ?: 0)
        return result
    }
}
