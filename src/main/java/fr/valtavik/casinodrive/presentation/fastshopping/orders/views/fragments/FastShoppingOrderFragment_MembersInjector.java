/*
 * Sets the fragment's presenter field directly, so that field must stay non-private and in this
 * package.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments;

import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderPresenter;

public final class FastShoppingOrderFragment_MembersInjector {
  public static void injectPresenter(FastShoppingOrderFragment instance, IFastShoppingOrderPresenter presenter) {
    instance.presenter = presenter;
  }

}
