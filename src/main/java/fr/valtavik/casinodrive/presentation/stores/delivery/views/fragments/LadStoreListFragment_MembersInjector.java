/*
 * Sets the fragment's presenter field directly, so that field must remain visible within this
 * package.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments;

import fr.valtavik.casinodrive.presentation.stores.delivery.presenters.ILadStoreListPresenter;

public final class LadStoreListFragment_MembersInjector {
  public static void injectPresenter(LadStoreListFragment instance,
      ILadStoreListPresenter presenter) {
    instance.presenter = presenter;
  }
}
