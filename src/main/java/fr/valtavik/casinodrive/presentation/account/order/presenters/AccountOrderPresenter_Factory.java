/*
 * Provider for the order list presenter. Each get call builds a new instance from fresh values of
 * the orders and contributions interactor providers, while the static newAccountOrderPresenter
 * builds one from interactors that are already available.
 */
package fr.valtavik.casinodrive.presentation.account.order.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;

import javax.inject.Provider;

public final class AccountOrderPresenter_Factory implements Provider<AccountOrderPresenter> {
  private Provider<GetOrdersInteractor> ordersInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  public AccountOrderPresenter_Factory(Provider<GetOrdersInteractor> ordersInteractorProvider,
      Provider<GetContributionsInteractor> contributionsProvider) {
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.contributionsProvider = contributionsProvider;
  }

  @Override
  public AccountOrderPresenter get() {
    // Each call asks both providers again, so their scoping decides whether interactors are shared
    // between presenters.
    return newAccountOrderPresenter(ordersInteractorProvider.get(), contributionsProvider.get());
  }

  public static AccountOrderPresenter newAccountOrderPresenter(GetOrdersInteractor ordersInteractor,
      GetContributionsInteractor contributionsInteractor) {
    return new AccountOrderPresenter(ordersInteractor, contributionsInteractor);
  }
}
