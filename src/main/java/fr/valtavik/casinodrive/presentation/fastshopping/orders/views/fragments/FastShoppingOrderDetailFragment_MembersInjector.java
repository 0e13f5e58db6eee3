/*
 * Sets the fragment's presenter field directly, so that field must stay non-private and in this
 * package for the assignment to compile.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments;

import fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters.IFastShoppingOrderDetailPresenter;

public final class FastShoppingOrderDetailFragment_MembersInjector {
  public static void injectPresenter(FastShoppingOrderDetailFragment instance, IFastShoppingOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

}
