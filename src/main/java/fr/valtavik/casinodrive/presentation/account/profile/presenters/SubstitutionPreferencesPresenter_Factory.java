/*
 * Supplies SubstitutionPreferencesPresenter instances for injection. get pulls one interactor from
 * each of the three providers and builds a new presenter on every call. newInstance builds one
 * directly from interactors already at hand.
 */
package fr.valtavik.casinodrive.presentation.account.profile.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetPreferencesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetPreferencesInteractor;

import javax.inject.Provider;

public final class SubstitutionPreferencesPresenter_Factory implements Provider<SubstitutionPreferencesPresenter> {
  private Provider<GetPreferencesInteractor> getPreferencesProvider;

  private Provider<SetPreferencesInteractor> setPreferencesProvider;

  private Provider<GetContributionsInteractor> getContributionsProvider;

  public SubstitutionPreferencesPresenter_Factory(
      Provider<GetPreferencesInteractor> getPreferencesProvider,
      Provider<SetPreferencesInteractor> setPreferencesProvider,
      Provider<GetContributionsInteractor> getContributionsProvider) {
    this.getPreferencesProvider = getPreferencesProvider;
    this.setPreferencesProvider = setPreferencesProvider;
    this.getContributionsProvider = getContributionsProvider;
  }

  @Override
  public SubstitutionPreferencesPresenter get() {
    // The providers are read on each call, not at construction, so their own scoping decides
    // whether presenters share interactors.
    return newInstance(getPreferencesProvider.get(), setPreferencesProvider.get(), getContributionsProvider.get());
  }

  public static SubstitutionPreferencesPresenter newInstance(
      GetPreferencesInteractor getPreferencesInteractor,
      SetPreferencesInteractor setPreferencesInteractor,
      GetContributionsInteractor getContributionsInteractor) {
    // Argument order matches the presenter constructor: get, set, then contributions interactor.
    return new SubstitutionPreferencesPresenter(getPreferencesInteractor, setPreferencesInteractor, getContributionsInteractor);
  }
}
