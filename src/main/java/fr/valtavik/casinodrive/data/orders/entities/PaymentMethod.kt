/*
 * Holds one payment method with its payment modes, a card flag and a mutable selection flag.
 */
package fr.valtavik.casinodrive.data.orders.entities

data class PaymentMethod(val id: String, val isCreditCard : Boolean, val paymentModeEntity: List<PaymentModeEntity>, var isSelected: Boolean)
