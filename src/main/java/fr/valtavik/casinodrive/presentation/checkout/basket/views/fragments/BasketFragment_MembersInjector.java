/*
 * Lets a dependency injector set the basket fragment's presenter field directly, from outside the
 * class.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.basket.presenters.IBasketPresenter;

public final class BasketFragment_MembersInjector {
	public static void injectPresenter(BasketFragment instance, IBasketPresenter presenter) {
        instance.presenter = presenter; }
}
