/*
 * Supplies StoreChoicePresenter instances by taking each of the three interactors from its
 * provider and passing them to the constructor. Each get() call asks every provider anew and
 * builds a fresh presenter. newInstance() lets callers build a presenter from dependencies they
 * already hold.
 */
package fr.valtavik.casinodrive.presentation.stores.typechoice.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SendMessageInteractor;

import javax.inject.Provider;

public final class StoreChoicePresenter_Factory implements Provider<StoreChoicePresenter> {
  private final Provider<SendMessageInteractor> sendMessageInteractorProvider;

  private final Provider<GetContributionsInteractor> getContributionsInteractorProvider;

  private final Provider<GetWoosmapStoresWithQueryInteractor>
      getWoosmapStoresWithQueryInteractorProvider;

  public StoreChoicePresenter_Factory(
      Provider<SendMessageInteractor> sendMessageInteractorProvider,
      Provider<GetContributionsInteractor> getContributionsInteractorProvider,
      Provider<GetWoosmapStoresWithQueryInteractor> getWoosmapStoresWithQueryInteractorProvider) {
    this.sendMessageInteractorProvider = sendMessageInteractorProvider;
    this.getContributionsInteractorProvider = getContributionsInteractorProvider;
    this.getWoosmapStoresWithQueryInteractorProvider = getWoosmapStoresWithQueryInteractorProvider;
  }

  /**
   * The argument order matches the presenter constructor: message interactor, then contributions
   * interactor, then store-query interactor.
   */
  public static StoreChoicePresenter newInstance(
      SendMessageInteractor sendMessageInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetWoosmapStoresWithQueryInteractor getWoosmapStoresWithQueryInteractor) {
    return new StoreChoicePresenter(
        sendMessageInteractor,
        getContributionsInteractor,
        getWoosmapStoresWithQueryInteractor);
  }

  @Override
  public StoreChoicePresenter get() {
    // Providers are read when get() is called, not at construction, so each provider's own scoping
    // decides whether interactors are shared between presenters.
    return newInstance(
        sendMessageInteractorProvider.get(),
        getContributionsInteractorProvider.get(),
        getWoosmapStoresWithQueryInteractorProvider.get());
  }
}
