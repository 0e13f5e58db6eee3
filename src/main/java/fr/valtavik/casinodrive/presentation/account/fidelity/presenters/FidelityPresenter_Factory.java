/*
 * Supplies FidelityPresenter instances for injection: get() pulls a GetContributionsInteractor
 * from the provider and builds a new presenter through newInstance; create is a static shortcut
 * for building the factory itself.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;

import javax.inject.Provider;

public final class FidelityPresenter_Factory implements Provider<FidelityPresenter> {

    private final Provider<GetContributionsInteractor> interactorProvider;

    public FidelityPresenter_Factory(Provider<GetContributionsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static FidelityPresenter_Factory create(Provider<GetContributionsInteractor> interactorProvider) {
        return new FidelityPresenter_Factory(interactorProvider);
    }

    @Override
    public FidelityPresenter get() {
        return newInstance(interactorProvider.get());
    }

    public static FidelityPresenter newInstance(GetContributionsInteractor interactor) {
        return new FidelityPresenter(interactor);
    }
}
