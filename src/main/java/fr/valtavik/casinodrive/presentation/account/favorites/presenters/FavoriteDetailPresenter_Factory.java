/*
 * Supplies FavoriteDetailPresenter instances as a javax.inject Provider. It stores five providers,
 * one per constructor parameter, and get() resolves each at call time before delegating to
 * newInstance, so every call yields a new presenter. The provider order matches the presenter
 * constructor: delete, product lookup, basket item, contributions, local basket update.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.favorites.interactors.DeleteProductFromFavoriteInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;

import javax.inject.Provider;

public final class FavoriteDetailPresenter_Factory
        implements Provider<FavoriteDetailPresenter> {
    private Provider<DeleteProductFromFavoriteInteractor> deleteProductFromFavoriteInteractorProvider;

    private Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider;

    private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

    private Provider<GetContributionsInteractor> getContributionsInteractorProvider;

    private Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public FavoriteDetailPresenter_Factory(Provider<DeleteProductFromFavoriteInteractor> deleteProductFromFavoriteInteractorProvider,
                                           Provider<GetProductsByIdsInteractor> getProductsByIdsInteractorProvider,
                                           Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
                                           Provider<GetContributionsInteractor> getContributionsInteractorProvider,
                                           Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider) {
        this.deleteProductFromFavoriteInteractorProvider = deleteProductFromFavoriteInteractorProvider;
        this.getProductsByIdsInteractorProvider = getProductsByIdsInteractorProvider;
        this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
        this.getContributionsInteractorProvider = getContributionsInteractorProvider;
        this.updateLocalBasketInteractorProvider = updateLocalBasketInteractorProvider;
    }

    @Override
    public FavoriteDetailPresenter get() {
        // Each provider is asked in turn; if any of them throws, no presenter is built.
        return newInstance(
                deleteProductFromFavoriteInteractorProvider.get(),
                getProductsByIdsInteractorProvider.get(),
                setBasketItemInteractorProvider.get(),
                getContributionsInteractorProvider.get(),
                updateLocalBasketInteractorProvider.get());
    }

    /**
     * Lets callers that already hold interactors build the presenter without providers; the
     * SetBasketItemInteractor passed here is shared by the presenter with its base.
     */
    public static FavoriteDetailPresenter newInstance(DeleteProductFromFavoriteInteractor deleteProductFromFavoriteInteractor,
                                                      GetProductsByIdsInteractor getProductsByIdsInteractor,
                                                      SetBasketItemInteractor setBasketItemInteractor,
                                                      GetContributionsInteractor getContributionsInteractor,
                                                      UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        return new FavoriteDetailPresenter(deleteProductFromFavoriteInteractor,
                getProductsByIdsInteractor,
                setBasketItemInteractor,
                getContributionsInteractor,
                updateLocalBasketInteractor);
    }
}
