/*
 * Supplies EcoCasinoPresenter instances to a javax.inject dependency graph. The three providers
 * are captured at construction, and every get() call asks each one for its interactor and builds a
 * new presenter through newInstance, so get() never hands out the same presenter twice.
 * newInstance can also be called directly when the interactors are already at hand.
 */
package fr.valtavik.casinodrive.presentation.checkout.ecocasino.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetEcoCasinoInteractor;

import javax.inject.Provider;

public final class EcoCasinoPresenter_Factory implements Provider<EcoCasinoPresenter> {
    private Provider<GetEcoCasinoInteractor> ecoCasinoInteractorProvider;
    private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;
    private Provider<GetContributionsInteractor> contributionsInteractorProvider;

    public EcoCasinoPresenter_Factory(Provider<GetEcoCasinoInteractor> ecoCasinoInteractorProvider,
                                      Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
                                      Provider<GetContributionsInteractor> contributionsInteractorProvider) {
        this.ecoCasinoInteractorProvider = ecoCasinoInteractorProvider;
        this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
        this.contributionsInteractorProvider = contributionsInteractorProvider;
    }

    @Override
    public EcoCasinoPresenter get() {
        return newInstance(ecoCasinoInteractorProvider.get(),
                setBasketItemInteractorProvider.get(),
                contributionsInteractorProvider.get());
    }

    /**
     * Passes the arguments to the presenter constructor in the same order; the contributions
     * interactor goes on to the parent presenter.
     */
    public static EcoCasinoPresenter newInstance(GetEcoCasinoInteractor ecoCasinoInteractor,
                                                 SetBasketItemInteractor setBasketItemInteractor,
                                                 GetContributionsInteractor contributionsInteractor) {
        return new EcoCasinoPresenter(ecoCasinoInteractor, setBasketItemInteractor, contributionsInteractor);
    }
}
