/*
 * Builds substitution presenters for dependency injection from three interactor providers.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketILinetemPropertiesInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetPreferencesInteractor;

import javax.inject.Provider;

public final class SubstitutionPresenter_Factory implements Provider<SubstitutionPresenter> {
  private Provider<GetPreferencesInteractor> preferencesInteractorProvider;

  private Provider<SetBasketILinetemPropertiesInteractor> basketInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  public SubstitutionPresenter_Factory(
      Provider<GetPreferencesInteractor> preferencesInteractorProvider,
      Provider<SetBasketILinetemPropertiesInteractor> basketInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider) {
    this.preferencesInteractorProvider = preferencesInteractorProvider;
    this.basketInteractorProvider = basketInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
  }

  /**
   * Asks every provider for an instance on each call, so each get returns a new presenter holding
   * whatever interactors the providers supply at that moment.
   */
  @Override
  public SubstitutionPresenter get() {
    return newInstance(preferencesInteractorProvider.get(), basketInteractorProvider.get(), contributionsInteractorProvider.get());
  }

  /**
   * Static route for building a presenter directly from interactors already in hand; get also goes
   * through it, so both paths construct presenters the same way.
   */
  public static SubstitutionPresenter newInstance(GetPreferencesInteractor preferencesInteractor,
      SetBasketILinetemPropertiesInteractor basketInteractor,
      GetContributionsInteractor contributionsInteractor) {
    return new SubstitutionPresenter(preferencesInteractor, basketInteractor, contributionsInteractor);
  }
}
