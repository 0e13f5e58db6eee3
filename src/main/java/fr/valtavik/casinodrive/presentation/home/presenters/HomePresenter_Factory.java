/*
 * Builds HomePresenter instances for the dependency injection graph from fifteen interactor
 * providers, one per constructor parameter of HomePresenter. The constructor only stores the
 * providers. Each call to get() asks every provider for an interactor and passes the results, in
 * constructor order, to the static newInstance, which calls the HomePresenter constructor. Because
 * get() always creates a new presenter, whether interactors are shared between presenters depends
 * only on how each provider is scoped. Code that already holds the interactors can call
 * newInstance directly and skip the providers.
 */
package fr.valtavik.casinodrive.presentation.home.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.GetRemoteBasketInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.SetBasketItemInteractor;
import fr.valtavik.casinodrive.domain.basket.interactors.UpdateLocalBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsSlidersInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetAllBoughtProductsInteractor;
import fr.valtavik.casinodrive.domain.orders.interactors.GetOrdersInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetProductsByIdsInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.ConsumInitDeeplinkInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SelectStoreInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetLoyaltyInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.GetUserInteractor;
import fr.valtavik.casinodrive.domain.user.interactors.SetOptinsInteractor;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider, so anything that accepts a Provider of HomePresenter can use
 * this factory to obtain fresh presenters on demand.
 */
public final class HomePresenter_Factory implements Provider<HomePresenter> {
  /**
   * Each provider field is read only in get(); none is resolved while the factory is being
   * constructed.
   */
  private Provider<GetCatalogInteractor> catalogProvider;

  private Provider<GetRemoteBasketInteractor> remoteBasketProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<GetStoreNextTimeSlotInteractor> storeNextTimeSlotProvider;

  private Provider<GetLoyaltyInteractor> loyaltyProvider;

  private Provider<SetBasketItemInteractor> setBasketItemProvider;

  private Provider<GetProductsByIdsInteractor> productsByIdsProvider;

  private Provider<GetOrdersInteractor> ordersProvider;

  private Provider<GetAllBoughtProductsInteractor> allBoughtProductsProvider;

  private Provider<SetOptinsInteractor> setOptinsProvider;

  private Provider<ConsumInitDeeplinkInteractor> consumInitDeeplinkProvider;

  private Provider<SelectStoreInteractor> selectStoreProvider;

  private Provider<GetUserInteractor> userProvider;

  private Provider<GetContributionsSlidersInteractor> contributionsSlidersProvider;

  private Provider<UpdateLocalBasketInteractor> updateLocalBasketProvider;

  /**
   * Stores the fifteen providers without calling them and without null checks, so a null provider
   * only fails, with a NullPointerException, the first time get() runs.
   */
  public HomePresenter_Factory(Provider<GetCatalogInteractor> catalogProvider,
                               Provider<GetRemoteBasketInteractor> remoteBasketProvider,
                               Provider<GetContributionsInteractor> contributionsProvider,
                               Provider<GetStoreNextTimeSlotInteractor> storeNextTimeSlotProvider,
                               Provider<GetLoyaltyInteractor> loyaltyProvider,
                               Provider<SetBasketItemInteractor> setBasketItemProvider,
                               Provider<GetProductsByIdsInteractor> productsByIdsProvider,
                               Provider<GetOrdersInteractor> ordersProvider,
                               Provider<GetAllBoughtProductsInteractor> allBoughtProductsProvider,
                               Provider<SetOptinsInteractor> setOptinsProvider,
                               Provider<ConsumInitDeeplinkInteractor> consumInitDeeplinkProvider,
                               Provider<SelectStoreInteractor> selectStoreProvider,
                               Provider<GetUserInteractor> userProvider,
                               Provider<GetContributionsSlidersInteractor> contributionsSlidersProvider,
                               Provider<UpdateLocalBasketInteractor> updateLocalBasketProvider) {
    this.catalogProvider = catalogProvider;
    this.remoteBasketProvider = remoteBasketProvider;
    this.contributionsProvider = contributionsProvider;
    this.storeNextTimeSlotProvider = storeNextTimeSlotProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.setBasketItemProvider = setBasketItemProvider;
    this.productsByIdsProvider = productsByIdsProvider;
    this.ordersProvider = ordersProvider;
    this.allBoughtProductsProvider = allBoughtProductsProvider;
    this.setOptinsProvider = setOptinsProvider;
    this.consumInitDeeplinkProvider = consumInitDeeplinkProvider;
    this.selectStoreProvider = selectStoreProvider;
    this.userProvider = userProvider;
    this.contributionsSlidersProvider = contributionsSlidersProvider;
    this.updateLocalBasketProvider = updateLocalBasketProvider;
  }

  @Override
  public HomePresenter get() {
    // Resolves every provider anew on each call, in the same order as the HomePresenter
    // constructor's parameters, so two calls give two presenters; whether they also get two
    // interactors of a kind is up to that provider.
    return newInstance(
        catalogProvider.get(),
        remoteBasketProvider.get(),
        contributionsProvider.get(),
        storeNextTimeSlotProvider.get(),
        loyaltyProvider.get(),
        setBasketItemProvider.get(),
        productsByIdsProvider.get(),
        ordersProvider.get(),
        allBoughtProductsProvider.get(),
        setOptinsProvider.get(),
        consumInitDeeplinkProvider.get(),
        selectStoreProvider.get(),
        userProvider.get(),
        contributionsSlidersProvider.get(),
        updateLocalBasketProvider.get());
  }

  /**
   * Static entry point that builds a presenter from ready interactors; get() funnels through here
   * so both paths construct the presenter the same way.
   */
  public static HomePresenter newInstance(
      GetCatalogInteractor catalog,
      GetRemoteBasketInteractor remoteBasket,
      GetContributionsInteractor contributions,
      GetStoreNextTimeSlotInteractor storeNextTimeSlot,
      GetLoyaltyInteractor loyalty,
      SetBasketItemInteractor setBasketItem,
      GetProductsByIdsInteractor productsByIds,
      GetOrdersInteractor orders,
      GetAllBoughtProductsInteractor allBoughtProducts,
      SetOptinsInteractor setOptins,
      ConsumInitDeeplinkInteractor consumInitDeeplink,
      SelectStoreInteractor selectStore,
      GetUserInteractor user,
      GetContributionsSlidersInteractor contributionsSliders,
      UpdateLocalBasketInteractor updateLocalBasket) {
    // All fifteen parameter types differ, so passing the arguments in the wrong order would fail
    // to compile rather than silently swap dependencies.
    return new HomePresenter(catalog, remoteBasket, contributions, storeNextTimeSlot, loyalty, setBasketItem, productsByIds, orders, allBoughtProducts, setOptins, consumInitDeeplink, selectStore, user, contributionsSliders, updateLocalBasket);
  }
}
