/*
 * Provider that builds a new order detail presenter on each get call, taking one value from each
 * of five interactor providers. Because the class holds the providers and not their values, each
 * get asks them again, and their own scoping decides whether interactors are shared between
 * presenters. The static newAccountOrderDetailPresenter builds a presenter from interactors that
 * are already available, with no providers involved.
 */
package fr.valtavik.casinodrive.presentation.account.order.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.CancelOrderInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderByIdInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderInvoiceInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;

import javax.inject.Provider;

public final class AccountOrderDetailPresenter_Factory implements Provider<AccountOrderDetailPresenter> {
  private Provider<GetOrderInvoiceInteractor> orderInvoiceProvider;

  private Provider<GetOrderByIdInteractor> orderByIdProvider;

  private Provider<CancelOrderInteractor> cancelOrderProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<GetProductsByIdsInteractor> productsProvider;

  public AccountOrderDetailPresenter_Factory(Provider<GetOrderInvoiceInteractor> orderInvoiceProvider, Provider<GetOrderByIdInteractor> orderByIdProvider, Provider<CancelOrderInteractor> cancelOrderProvider, Provider<GetContributionsInteractor> contributionsProvider, Provider<GetProductsByIdsInteractor> productsProvider) {
    this.orderInvoiceProvider = orderInvoiceProvider;
    this.orderByIdProvider = orderByIdProvider;
    this.cancelOrderProvider = cancelOrderProvider;
    this.contributionsProvider = contributionsProvider;
    this.productsProvider = productsProvider;
  }

  @Override
  public AccountOrderDetailPresenter get() {
    // Arguments follow the constructor's order: invoice, by-id, cancel, contributions, products.
    // Swapping any two that share a type would fail to compile, but the order still has to match
    // the constructor.
    return newAccountOrderDetailPresenter(orderInvoiceProvider.get(), orderByIdProvider.get(), cancelOrderProvider.get(), contributionsProvider.get(), productsProvider.get());
  }

  /**
   * Calls the constructor directly and adds no logic, so callers holding plain interactors can
   * skip the providers.
   */
  public static AccountOrderDetailPresenter newAccountOrderDetailPresenter(GetOrderInvoiceInteractor orderInvoiceInteractor, GetOrderByIdInteractor orderByIdInteractor, CancelOrderInteractor cancelOrderInteractor, GetContributionsInteractor contributionsInteractor, GetProductsByIdsInteractor productsInteractor) {
    return new AccountOrderDetailPresenter(orderInvoiceInteractor, orderByIdInteractor, cancelOrderInteractor, contributionsInteractor, productsInteractor);
  }
}
