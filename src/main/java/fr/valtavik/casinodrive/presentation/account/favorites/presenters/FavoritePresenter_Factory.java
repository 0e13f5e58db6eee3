/*
 * Provides FavoritePresenter instances through javax.inject: the three stored providers are
 * resolved on every get() and passed to newInstance, giving a new presenter per call.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.DeleteFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.GetFavoritesInteractor;

import javax.inject.Provider;

public final class FavoritePresenter_Factory
        implements Provider<FavoritePresenter> {
    private Provider<GetFavoritesInteractor> getFavoritesInteractorProvider;

    private Provider<DeleteFavoriteInteractor> deleteFavoriteInteractorProvider;

    private Provider<GetContributionsInteractor> getContributionsInteractorProvider;

    /**
     * Keeps the providers only; resolution waits for get().
     */
    public FavoritePresenter_Factory(Provider<GetFavoritesInteractor> getFavoritesInteractorProvider,
                                     Provider<DeleteFavoriteInteractor> deleteFavoriteInteractorProvider,
                                     Provider<GetContributionsInteractor> getContributionsInteractorProvider) {
        this.getFavoritesInteractorProvider = getFavoritesInteractorProvider;
        this.deleteFavoriteInteractorProvider = deleteFavoriteInteractorProvider;
        this.getContributionsInteractorProvider = getContributionsInteractorProvider;
    }

    @Override
    public FavoritePresenter get() {
        return newInstance(
                getFavoritesInteractorProvider.get(),
                deleteFavoriteInteractorProvider.get(),
                getContributionsInteractorProvider.get());
    }

    /**
     * The argument order follows the presenter constructor: list fetch, list delete,
     * contributions.
     */
    public static FavoritePresenter newInstance(GetFavoritesInteractor getFavoritesInteractor,
                                                DeleteFavoriteInteractor deleteFavoriteInteractor,
                                                GetContributionsInteractor getContributionsInteractor) {
        return new FavoritePresenter(getFavoritesInteractor,
                deleteFavoriteInteractor,
                getContributionsInteractor);
    }
}
