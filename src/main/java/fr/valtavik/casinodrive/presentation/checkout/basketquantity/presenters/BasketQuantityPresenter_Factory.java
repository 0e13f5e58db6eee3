/*
 * Builds BasketQuantityPresenter objects for dependency injection from four interactor providers
 * that are held since construction. Each call to get asks every provider for a value at that
 * moment and passes the four results, in constructor order, to newInstance, so each call yields a
 * new presenter. newInstance can also be called directly with ready interactors.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.GetBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;

import javax.inject.Provider;

public final class BasketQuantityPresenter_Factory implements Provider {
    /**
     * Providers are kept rather than their values, so each get call fetches its interactors only
     * when a presenter is built.
     */
    private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;
    private Provider<GetContributionsInteractor> getContributionsInteractorProvider;
    private Provider<GetBasketInteractor> getBasketInteractorProvider;
    private Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

    public BasketQuantityPresenter_Factory(
            Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
            Provider<GetContributionsInteractor> getContributionsInteractorProvider,
            Provider<GetBasketInteractor> getBasketInteractorProvider,
            Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider) {
        this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
        this.getContributionsInteractorProvider = getContributionsInteractorProvider;
        this.getBasketInteractorProvider = getBasketInteractorProvider;
        this.updateLocalBasketInteractorProvider = updateLocalBasketInteractorProvider;
    }

    @Override
    public BasketQuantityPresenter get() {
        return newInstance(setBasketItemInteractorProvider.get(), getContributionsInteractorProvider.get(),
                getBasketInteractorProvider.get(), updateLocalBasketInteractorProvider.get());
    }

    /**
     * Argument order matches the BasketQuantityPresenter constructor, and get relies on that order
     * when passing the provider values.
     */
    public static BasketQuantityPresenter newInstance(SetBasketItemInteractor setBasketItemInteractor, GetContributionsInteractor getContributionsInteractor, GetBasketInteractor getBasketInteractor, UpdateLocalBasketInteractor updateLocalBasketInteractor) {
        return new BasketQuantityPresenter(setBasketItemInteractor, getContributionsInteractor, getBasketInteractor, updateLocalBasketInteractor);
    }
}
