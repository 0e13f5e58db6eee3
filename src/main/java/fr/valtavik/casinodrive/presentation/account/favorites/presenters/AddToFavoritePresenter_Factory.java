/*
 * Builds AddToFavoritePresenter instances as a javax.inject Provider. It holds one provider per
 * interactor, and get() pulls a value from each, in constructor order, then hands them to
 * newInstance. Each get() call constructs a new presenter; whether the interactors are shared
 * depends on the providers passed in.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.domain.favorites.interactors.AddProductToFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.CreateFavoriteInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.GetFavoritesInteractor;

import javax.inject.Provider;

public final class AddToFavoritePresenter_Factory
        implements Provider<AddToFavoritePresenter> {
    private Provider<GetFavoritesInteractor> getFavoritesInteractorProvider;

    private Provider<AddProductToFavoriteInteractor> addProductToFavoriteInteractorProvider;

    private Provider<CreateFavoriteInteractor> createFavoriteInteractorProvider;

    public AddToFavoritePresenter_Factory(Provider<GetFavoritesInteractor> getFavoritesInteractorProvider,
                                          Provider<AddProductToFavoriteInteractor> addProductToFavoriteInteractorProvider,
                                          Provider<CreateFavoriteInteractor> createFavoriteInteractorProvider) {
        this.getFavoritesInteractorProvider = getFavoritesInteractorProvider;
        this.addProductToFavoriteInteractorProvider = addProductToFavoriteInteractorProvider;
        this.createFavoriteInteractorProvider = createFavoriteInteractorProvider;
    }

    /**
     * Static shortcut equivalent to calling the constructor with the same three providers.
     */
    public static AddToFavoritePresenter_Factory create(Provider<GetFavoritesInteractor> getFavoritesInteractorProvider,
                                                        Provider<AddProductToFavoriteInteractor> addProductToFavoriteInteractorProvider,
                                                        Provider<CreateFavoriteInteractor> createFavoriteInteractorProvider) {
        return new AddToFavoritePresenter_Factory(getFavoritesInteractorProvider,
                addProductToFavoriteInteractorProvider,
                createFavoriteInteractorProvider);
    }

    @Override
    public AddToFavoritePresenter get() {
        // The providers are queried at every call, not at construction, so the factory can be
        // built before the interactors exist.
        return newInstance(
                getFavoritesInteractorProvider.get(),
                addProductToFavoriteInteractorProvider.get(),
                createFavoriteInteractorProvider.get());
    }

    /**
     * Wires already-built interactors directly, bypassing the providers; the argument order must
     * match the presenter constructor.
     */
    public static AddToFavoritePresenter newInstance(GetFavoritesInteractor getFavoritesInteractor,
                                                     AddProductToFavoriteInteractor addProductToFavoriteInteractor,
                                                     CreateFavoriteInteractor createFavoriteInteractor) {
        return new AddToFavoritePresenter(getFavoritesInteractor,
                addProductToFavoriteInteractor,
                createFavoriteInteractor);
    }
}
