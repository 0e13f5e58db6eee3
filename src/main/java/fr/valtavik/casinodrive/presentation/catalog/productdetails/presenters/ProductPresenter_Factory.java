/*
 * Builds ProductPresenter instances for dependency injection. It holds one javax.inject Provider
 * per constructor argument and, on each get, asks every provider for a value and hands the values
 * to newInstance in constructor order. The constructor and create only store the providers, while
 * newInstance builds a presenter from interactors that are already resolved. The factory keeps no
 * state beyond the seven providers, so each get call builds a new presenter.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductDetailsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductFromDeepLinkInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByEanInteractor;

import javax.inject.Provider;

public final class ProductPresenter_Factory implements Provider<ProductPresenter> {
  /**
   * One provider per ProductPresenter constructor parameter; the order matters because newInstance
   * passes its arguments by position.
   */
  private final Provider<GetProductDetailsInteractor> productDetailsInteractorProvider;
  private final Provider<GetRemoteBasketInteractor> remoteBasketInteractorProvider;
  private final Provider<SetBasketItemInteractor> setBasketItemInteractorProvider;
  private final Provider<GetContributionsInteractor> contributionsInteractorProvider;
  private final Provider<GetProductsByEanInteractor> productsByEanInteractorProvider;
  private final Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider;
  private final Provider<GetProductFromDeepLinkInteractor> deepLinkInteractorProvider;

  /**
   * Only stores the providers; no interactor is requested until get runs.
   */
  public ProductPresenter_Factory(Provider<GetProductDetailsInteractor> productDetailsInteractorProvider,
      Provider<GetRemoteBasketInteractor> remoteBasketInteractorProvider,
      Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetProductsByEanInteractor> productsByEanInteractorProvider,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider,
      Provider<GetProductFromDeepLinkInteractor> deepLinkInteractorProvider) {
    this.productDetailsInteractorProvider = productDetailsInteractorProvider;
    this.remoteBasketInteractorProvider = remoteBasketInteractorProvider;
    this.setBasketItemInteractorProvider = setBasketItemInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.productsByEanInteractorProvider = productsByEanInteractorProvider;
    this.updateLocalBasketInteractorProvider = updateLocalBasketInteractorProvider;
    this.deepLinkInteractorProvider = deepLinkInteractorProvider;
  }

  @Override
  public ProductPresenter get() {
    // Every provider is asked for a value on each call; whether two presenters share an interactor
    // depends on what each provider returns, not on this factory.
    return newInstance(productDetailsInteractorProvider.get(), remoteBasketInteractorProvider.get(), setBasketItemInteractorProvider.get(), contributionsInteractorProvider.get(), productsByEanInteractorProvider.get(), updateLocalBasketInteractorProvider.get(), deepLinkInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static ProductPresenter_Factory create(Provider<GetProductDetailsInteractor> productDetailsInteractorProvider,
      Provider<GetRemoteBasketInteractor> remoteBasketInteractorProvider,
      Provider<SetBasketItemInteractor> setBasketItemInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetProductsByEanInteractor> productsByEanInteractorProvider,
      Provider<UpdateLocalBasketInteractor> updateLocalBasketInteractorProvider,
      Provider<GetProductFromDeepLinkInteractor> deepLinkInteractorProvider) {
    return new ProductPresenter_Factory(productDetailsInteractorProvider, remoteBasketInteractorProvider, setBasketItemInteractorProvider, contributionsInteractorProvider, productsByEanInteractorProvider, updateLocalBasketInteractorProvider, deepLinkInteractorProvider);
  }

  /**
   * The parameter order matches ProductPresenter's constructor, in which the set-basket,
   * contributions and local-basket interactors sit between the remote-basket and EAN ones, so
   * swapping two of the same kind of argument would mis-wire the presenter.
   */
  public static ProductPresenter newInstance(GetProductDetailsInteractor productDetailsInteractor,
      GetRemoteBasketInteractor remoteBasketInteractor,
      SetBasketItemInteractor setBasketItemInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetProductsByEanInteractor getProductsByEanInteractor,
      UpdateLocalBasketInteractor updateLocalBasketInteractor,
      GetProductFromDeepLinkInteractor getProductFromDeepLinkInteractor) {
    return new ProductPresenter(productDetailsInteractor, remoteBasketInteractor, setBasketItemInteractor, getContributionsInteractor, getProductsByEanInteractor, updateLocalBasketInteractor, getProductFromDeepLinkInteractor);
  }
}
