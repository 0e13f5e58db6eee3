/*
 * Writes a supplied presenter directly into the fragment's presenter field, which is why that
 * field is package-visible and not private.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import fr.valtavik.casinodrive.presentation.account.favorites.presenters.IFavoriteDetailPresenter;

public final class FavoriteDetailFragment_MembersInjector {
    public static void injectPresenter(FavoriteDetailFragment instance, IFavoriteDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
