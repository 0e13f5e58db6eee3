/*
 * Assigns the presenter field directly, so that field must stay non-private and in this package.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IAddToFavoritePresenter;

public final class AddToFavoriteFragment_MembersInjector {
  public static void injectPresenter(AddToFavoriteFragment instance,
      IAddToFavoritePresenter presenter) {
    instance.presenter = presenter;
  }
}
