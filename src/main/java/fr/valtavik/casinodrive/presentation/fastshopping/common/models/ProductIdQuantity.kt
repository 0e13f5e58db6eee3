/*
 * Pairs a product id with the quantity to add to the basket.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.models

data class ProductIdQuantity(val productId: String, val quantity: Int)
