/*
 * Builds CheckoutPresenter instances as a javax.inject Provider by holding one Provider for each
 * of the four interactors. Each get call pulls one instance from every provider and passes them to
 * the presenter constructor, so every call yields a new presenter. Whether the interactors are
 * shared between presenters depends on what their providers return.
 */
package fr.valtavik.casinodrive.presentation.checkout.checkout.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SimulateBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetAddressesInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;

import javax.inject.Provider;

public final class CheckoutPresenter_Factory implements Provider<CheckoutPresenter> {
  private final Provider<GetUserInteractor> userInteractorProvider;

  private final Provider<SimulateBasketInteractor> simulateBasketInteractorProvider;

  private final Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private final Provider<GetAddressesInteractor> addressesInteractorProvider;

  public CheckoutPresenter_Factory(
      Provider<GetUserInteractor> userInteractorProvider,
      Provider<SimulateBasketInteractor> simulateBasketInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetAddressesInteractor> addressesInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.simulateBasketInteractorProvider = simulateBasketInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.addressesInteractorProvider = addressesInteractorProvider;
  }

  @Override
  public CheckoutPresenter get() {
    // Provider order matches the constructor's parameters: user, simulate basket, contributions,
    // then addresses. Each type is distinct, so a swapped argument would not compile.
    return newCheckoutPresenter(
        userInteractorProvider.get(),
        simulateBasketInteractorProvider.get(),
        contributionsInteractorProvider.get(),
        addressesInteractorProvider.get());
  }

  /**
   * Stores the providers without calling them, so no interactor is created until get runs.
   */
  public static CheckoutPresenter_Factory create(
      Provider<GetUserInteractor> userInteractorProvider,
      Provider<SimulateBasketInteractor> simulateBasketInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetAddressesInteractor> addressesInteractorProvider) {
    return new CheckoutPresenter_Factory(
        userInteractorProvider,
        simulateBasketInteractorProvider,
        contributionsInteractorProvider,
        addressesInteractorProvider);
  }

  /** Proxies {@link CheckoutPresenter#CheckoutPresenter(GetUserInteractor, SimulateBasketInteractor, GetContributionsInteractor, GetAddressesInteractor)}. */
  public static CheckoutPresenter newCheckoutPresenter(
      GetUserInteractor useCase,
      SimulateBasketInteractor basketInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetAddressesInteractor userAddressesInteractor) {
    // A direct construction path that skips the providers and takes already built interactors.
    return new CheckoutPresenter(
        useCase, basketInteractor, getContributionsInteractor, userAddressesInteractor);
  }
}
