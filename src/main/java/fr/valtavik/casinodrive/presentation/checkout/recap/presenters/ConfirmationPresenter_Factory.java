/*
 * Builds ConfirmationPresenter instances for javax.inject from three providers of its interactors.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.ResetBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;

import javax.inject.Provider;

public final class ConfirmationPresenter_Factory implements Provider<ConfirmationPresenter> {
  private Provider<ResetBasketInteractor> resetBasketProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<GetOrdersInteractor> ordersProvider;

  public ConfirmationPresenter_Factory(
      Provider<ResetBasketInteractor> resetBasketProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<GetOrdersInteractor> ordersProvider) {
    this.resetBasketProvider = resetBasketProvider;
    this.contributionsProvider = contributionsProvider;
    this.ordersProvider = ordersProvider;
  }

  /**
   * Every call to get pulls a value from each provider and builds a new presenter. Whether those
   * interactors are shared depends on the providers.
   */
  @Override
  public ConfirmationPresenter get() {
    return newConfirmationPresenter(
        resetBasketProvider.get(), contributionsProvider.get(), ordersProvider.get());
  }

  /** Proxies {@link ConfirmationPresenter#ConfirmationPresenter(ResetBasketInteractor, GetContributionsInteractor, GetOrdersInteractor)}. */
  public static ConfirmationPresenter newConfirmationPresenter(
      ResetBasketInteractor resetBasketInteractor,
      GetContributionsInteractor contributionsInteractor,
      GetOrdersInteractor getOrdersInteractor) {
    return new ConfirmationPresenter(resetBasketInteractor, contributionsInteractor, getOrdersInteractor);
  }
}
