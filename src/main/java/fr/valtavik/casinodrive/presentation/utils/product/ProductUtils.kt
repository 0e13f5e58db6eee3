/*
 * Builds basket entries from a product and a quantity: createLineItem fills a LineItem with price
 * and discount data, and createCartEntry wraps the product, its id and the quantity in a
 * CartEntry.
 */
package fr.valtavik.casinodrive.presentation.utils.product

import fr.valtavik.casinodrive.domain.basket.models.CartEntry
import fr.valtavik.casinodrive.domain.basket.models.LineItem
import fr.valtavik.casinodrive.domain.product.models.Product

class ProductUtils {

    companion object {

        /**
         * Fabrique un LineItem à partir d'un produit et d'une quantité.
         */
        fun createLineItem(product: Product, quantity: Int): LineItem {
            
            val cartLineItem = LineItem()
            
            cartLineItem.product = product
            cartLineItem.productId = product.productId
            cartLineItem.quantity = quantity
            cartLineItem.unitPrice = product.unitPrice
            // Without a discount, the discount fields and computedPrice are left unset here.
            if(product.discount != null) {
                // On ajoute les données du discount
                val discountThreshold = product.discount!!.discountOfferThreshold
                val discountPrice = product.discount!!.discountOfferPrice
                cartLineItem.discountThreshold = discountThreshold.toFloat()
                cartLineItem.computedDiscountPrice = discountPrice
                cartLineItem.discountPrice = discountPrice
                // Remise dès la première unité : le prix remisé est multiplié par la quantité
                if(discountThreshold == 1) {
                    if(discountPrice > 0 && discountPrice != product.unitPrice) {
                        // For example, discountPrice 2.5 and quantity 3 give 7.5; a zero price, or
                        // one equal to unitPrice, keeps the per-unit discountPrice.
                        cartLineItem.computedDiscountPrice = (discountPrice * quantity)
                    }
                }
                // This is the undiscounted total; for example, unitPrice 4 and quantity 3 give 12.
                cartLineItem.computedPrice = (product.unitPrice * quantity)
            }
            // A new line starts unsynced and with no substitution choice.
            cartLineItem.isSynced = false
            cartLineItem.substitutionAccepted = null

            return cartLineItem

        }

        /**
         * Unlike createLineItem, this carries no price or discount data.
         */
        fun createCartEntry(product: Product, quantity: Int): CartEntry {
            
            return CartEntry(
                product,
                product.productId,
                quantity,
            )

        }

    }

}
