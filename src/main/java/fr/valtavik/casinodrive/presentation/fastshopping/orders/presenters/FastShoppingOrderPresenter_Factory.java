/*
 * Builds order list presenters for dependency injection. get() takes a fresh orders interactor and
 * contributions interactor from their providers and returns a new presenter. newInstance builds
 * one directly from values the caller already holds.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FastShoppingOrderPresenter_Factory implements Provider<FastShoppingOrderPresenter> {
  private Provider<GetOrdersInteractor> ordersInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  public FastShoppingOrderPresenter_Factory(
      Provider<GetOrdersInteractor> ordersInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider) {
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
  }

  public static FastShoppingOrderPresenter newInstance(
      GetOrdersInteractor ordersInteractor, GetContributionsInteractor contributionsInteractor) {
    // Argument order matches the presenter constructor: orders first, then contributions.
    return new FastShoppingOrderPresenter(ordersInteractor, contributionsInteractor);
  }

  @Override
  public FastShoppingOrderPresenter get() {
    return newInstance(
        ordersInteractorProvider.get(), contributionsInteractorProvider.get());
  }
}
