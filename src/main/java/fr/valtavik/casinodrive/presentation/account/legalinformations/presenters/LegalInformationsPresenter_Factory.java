/*
 * Dagger provider that builds a new legal information presenter on each get call, taking the
 * contributions interactor from its provider at that moment. newInstance performs the same
 * construction for a caller that already holds an interactor.
 */
package fr.valtavik.casinodrive.presentation.account.legalinformations.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;

import javax.inject.Provider;

public final class LegalInformationsPresenter_Factory implements Provider<LegalInformationsPresenter> {
  private Provider<GetContributionsInteractor> interactorProvider;

  public LegalInformationsPresenter_Factory(Provider<GetContributionsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LegalInformationsPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static LegalInformationsPresenter newInstance(GetContributionsInteractor interactor) {
    return new LegalInformationsPresenter(interactor);
  }
}
