/*
 * Supplies CreateFidelityPresenter instances for injection: get() pulls a contributions interactor
 * and a create-loyalty interactor from the providers and builds a new presenter through
 * newInstance each time.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.CreateLoyaltyInteractor;

import javax.inject.Provider;

public final class CreateFidelityPresenter_Factory implements Provider<CreateFidelityPresenter> {

    private Provider<GetContributionsInteractor> interactorProvider;
    private Provider<CreateLoyaltyInteractor> loyaltyInteractorProvider;

    public CreateFidelityPresenter_Factory(Provider<GetContributionsInteractor> interactorProvider, Provider<CreateLoyaltyInteractor> loyaltyInteractorProvider) {
        this.interactorProvider = interactorProvider;
        this.loyaltyInteractorProvider = loyaltyInteractorProvider;
    }

    @Override
    public CreateFidelityPresenter get() {
        // The providers are queried on every call; whether the interactors are shared depends on
        // their bindings.
        return newInstance(interactorProvider.get(), loyaltyInteractorProvider.get());
    }

    /**
     * Builds a presenter directly from interactors, without the providers.
     */
    public static CreateFidelityPresenter newInstance(GetContributionsInteractor interactor, CreateLoyaltyInteractor loyaltyInteractor) {
        return new CreateFidelityPresenter(interactor, loyaltyInteractor);
    }
}
