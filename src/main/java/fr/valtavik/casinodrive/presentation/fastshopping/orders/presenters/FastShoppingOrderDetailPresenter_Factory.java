/*
 * Builds order detail presenters for dependency injection by implementing javax.inject.Provider.
 * Each dependency has its own provider, and get() asks every provider for a fresh value, then
 * builds a new presenter from those values. newInstance lets callers that already hold the six
 * interactors build a presenter directly. The presenter constructor takes the set-basket
 * interactor before the invoice interactor, and both methods keep that order.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderDetailInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrderInvoiceInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FastShoppingOrderDetailPresenter_Factory implements Provider<FastShoppingOrderDetailPresenter> {
  /**
   * One provider per constructor argument, read only in get().
   */
  private Provider<GetOrderDetailInteractor> orderDetailInteractorProvider;

  private Provider<GetProductsByIdsInteractor> productsByIdsInteractorProvider;

  private Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;

  private Provider<GetOrderInvoiceInteractor> orderInvoiceInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;

  public FastShoppingOrderDetailPresenter_Factory(
      Provider<GetOrderDetailInteractor> orderDetailInteractorProvider,
      Provider<GetProductsByIdsInteractor> productsByIdsInteractorProvider,
      Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
      Provider<GetOrderInvoiceInteractor> orderInvoiceInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider) {
    this.orderDetailInteractorProvider = orderDetailInteractorProvider;
    this.productsByIdsInteractorProvider = productsByIdsInteractorProvider;
    this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
    this.orderInvoiceInteractorProvider = orderInvoiceInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.updateLocalBasketInteractorProvider = updateLocalBasketInteractorProvider;
  }

  /**
   * Arguments go to the constructor in its own order. Swapping the basket and invoice interactors
   * here would still compile only if their types matched, which they do not.
   */
  public static FastShoppingOrderDetailPresenter newInstance(
      GetOrderDetailInteractor orderDetailInteractor,
      GetProductsByIdsInteractor productsByIdsInteractor,
      SetBasketItemInteractor setBasketItemInteractor,
      GetOrderInvoiceInteractor orderInvoiceInteractor,
      GetContributionsInteractor contributionsInteractor,
      UpdateLocalBasketInteractor updateLocalBasketInteractor) {
    return new FastShoppingOrderDetailPresenter(
        orderDetailInteractor,
        productsByIdsInteractor,
        setBasketItemInteractor,
        orderInvoiceInteractor,
        contributionsInteractor,
        updateLocalBasketInteractor);
  }

  @Override
  public FastShoppingOrderDetailPresenter get() {
    // Each call creates a new presenter, so no state is shared between the presenters it returns.
    return newInstance(
        orderDetailInteractorProvider.get(),
        productsByIdsInteractorProvider.get(),
        setBasketItemInteractorProvider.get(),
        orderInvoiceInteractorProvider.get(),
        contributionsInteractorProvider.get(),
        updateLocalBasketInteractorProvider.get());
  }
}
