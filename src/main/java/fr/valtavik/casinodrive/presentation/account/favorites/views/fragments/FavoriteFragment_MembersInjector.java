/*
 * Assigns a supplied presenter to the fragment's presenter field, which must stay non-private for
 * this same-package access.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoritePresenter;

public final class FavoriteFragment_MembersInjector {
  public static void injectPresenter(FavoriteFragment instance,
      IFavoritePresenter presenter) {
    instance.presenter = presenter;
  }
}
