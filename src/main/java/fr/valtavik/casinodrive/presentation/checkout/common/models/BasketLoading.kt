/*
 * Holds one mutable flag telling whether the basket is loading.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.models

data class BasketLoading (var basketLoading: Boolean)
