/*
 * Holds a nullable minimum basket amount that qualifies for free shipping.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.models

data class BasketCasinoDeliveryPrice(
	var freeShippingMinAmount : Double?
)
