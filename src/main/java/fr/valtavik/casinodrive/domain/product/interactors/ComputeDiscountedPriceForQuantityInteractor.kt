/*
 * Prices a quantity under a bundle offer. Each full group of threshold units costs the offer
 * price, and leftover units cost the unit price.
 */
package fr.valtavik.casinodrive.domain.product.interactors

import fr.valtavik.casinodrive.domain.product.models.Product

object ComputeDiscountedPriceForQuantityInteractor {

    fun computeDiscountedPrice(product: Product, quantity: Int): Float {
        var remainingQuantity = quantity
        if (remainingQuantity == 0) {
            remainingQuantity = 1
        }
        val discountedQuantity: Int
        // A zero threshold turns the offer off and avoids dividing by zero.
        if (product.discountOfferThreshold == 0) {
            discountedQuantity = 0
        } else {
            // With threshold 3 and quantity 7, two groups cost 2 × offer price and 1 leftover unit
            // costs the unit price.
            val leftByUnitPrice: Int = remainingQuantity % product.discountOfferThreshold
            discountedQuantity = remainingQuantity / product.discountOfferThreshold
            remainingQuantity = leftByUnitPrice
        }
        val remainingPrice = product.unitPrice * remainingQuantity
        val discountPrice = product.discountOfferPrice * discountedQuantity
        return remainingPrice + discountPrice
    }

}
