/*
 * Assigns the given presenter directly to the fragment's presenter field with no checks, so the
 * fragment gets its presenter from the caller.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments;

import fr.valtavik.casinodrive.presentation.catalog.productlist.presenters.IProductListPresenter;

public final class ProductListFragment_MembersInjector {
  public static void injectPresenter(ProductListFragment instance, IProductListPresenter presenter) {
    instance.presenter = presenter;
  }
}
