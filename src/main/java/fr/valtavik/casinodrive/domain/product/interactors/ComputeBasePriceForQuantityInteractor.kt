/*
 * Undiscounted price: unit price times quantity, with zero counted as one unit, so 2.5 at quantity
 * 0 gives 2.5.
 */
package fr.valtavik.casinodrive.domain.product.interactors

import fr.valtavik.casinodrive.domain.product.models.Product

object ComputeBasePriceForQuantityInteractor {

    fun computeBasePrice(product: Product, quantity: Int): Float {
        var quantityToCompute = quantity
        if (quantityToCompute == 0) {
            quantityToCompute = 1
        }
        return product.unitPrice * quantityToCompute
    }

}
