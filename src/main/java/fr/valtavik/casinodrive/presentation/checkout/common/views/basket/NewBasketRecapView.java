/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views.basket;

public class NewBasketRecapView {
}
