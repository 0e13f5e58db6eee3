package fr.valtavik.casinodrive.presentation.account.fidelity.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get(), with a fresh provider lookup per call.
 */
public final class FidelityPresenter_Factory implements Provider<FidelityPresenter> {

    private Provider<GetContributionsInteractor> interactorProvider;

    @Override
    public FidelityPresenter get() {
        return newInstance(interactorProvider.get());
    }

    public static FidelityPresenter newInstance(GetContributionsInteractor interactor) {
        return new FidelityPresenter(interactor);
    }
}
