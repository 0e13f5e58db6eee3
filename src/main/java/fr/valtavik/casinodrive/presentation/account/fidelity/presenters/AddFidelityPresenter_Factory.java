/*
 * Supplies AddFidelityPresenter instances for injection: get() asks each provider for an
 * interactor and builds a new presenter through newInstance, so every call yields a separate
 * presenter.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.AddLoyaltyInteractor;

import javax.inject.Provider;

public final class AddFidelityPresenter_Factory implements Provider<AddFidelityPresenter> {

    private Provider<GetContributionsInteractor> interactorProvider;
    private Provider<AddLoyaltyInteractor> loyaltyInteractorProvider;

    public AddFidelityPresenter_Factory(Provider<GetContributionsInteractor> interactorProvider, Provider<AddLoyaltyInteractor> loyaltyInteractorProvider) {
        this.interactorProvider = interactorProvider;
        this.loyaltyInteractorProvider = loyaltyInteractorProvider;
    }

    @Override
    public AddFidelityPresenter get() {
        // Both providers are queried on every call, so whether the interactors are shared depends
        // on how those providers were bound.
        return newInstance(interactorProvider.get(), loyaltyInteractorProvider.get());
    }

    /**
     * Builds a presenter directly from interactors, bypassing the providers.
     */
    public static AddFidelityPresenter newInstance(GetContributionsInteractor interactor, AddLoyaltyInteractor loyaltyInteractor) {
        return new AddFidelityPresenter(interactor, loyaltyInteractor);
    }
}
