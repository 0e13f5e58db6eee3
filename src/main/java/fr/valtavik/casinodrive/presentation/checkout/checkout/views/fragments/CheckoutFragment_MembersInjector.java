/*
 * Sets the presenter by writing CheckoutFragment's field directly, so that field must stay
 * non-private.
 */
package fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.checkout.presenters.ICheckoutPresenter;

public final class CheckoutFragment_MembersInjector {

  public static void injectPresenter(CheckoutFragment instance, ICheckoutPresenter presenter) {
    instance.presenter = presenter;
  }
}
