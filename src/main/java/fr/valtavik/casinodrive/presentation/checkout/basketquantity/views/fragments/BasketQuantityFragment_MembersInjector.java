/*
 * Assigns the given presenter to a BasketQuantityFragment's package-private presenter field; that
 * field must not be private for this direct assignment to compile.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments;

import fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters.IBasketQuantityPresenter;

public final class BasketQuantityFragment_MembersInjector {

  public static void injectPresenter(BasketQuantityFragment instance,
      IBasketQuantityPresenter presenter) {
    instance.presenter = presenter;
  }
}
