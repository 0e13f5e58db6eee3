/*
 * Builds LadStoreListPresenter instances for javax.inject: the constructor stores one Provider per
 * presenter dependency, and each get call asks every Provider for a value and passes them, in
 * constructor order, to newInstance. The static newInstance builds the presenter directly from
 * ready dependencies in the same argument order. No instance is cached here, so each get returns a
 * new presenter.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetLadStoresInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.SearchLadStoreInteractor;

import javax.inject.Provider;

public final class LadStoreListPresenter_Factory implements Provider<LadStoreListPresenter> {
  /**
   * One Provider per constructor argument of LadStoreListPresenter, kept as given and read on
   * every get call.
   */
  private Provider<ResetLocaBasketInteractor> resetBasketProvider;

  private Provider<ResetCatalogInteractor> resetCatalogProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  private Provider<SearchLadStoreInteractor> searchLadStoreProvider;

  private Provider<GetWoosmapStoresWithQueryInteractor> woosmapStoresProvider;

  private Provider<GetLadStoresInteractor> ladStoresProvider;

  public LadStoreListPresenter_Factory(Provider<ResetLocaBasketInteractor> resetBasketProvider,
      Provider<ResetCatalogInteractor> resetCatalogProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<SearchLadStoreInteractor> searchLadStoreProvider,
      Provider<GetWoosmapStoresWithQueryInteractor> woosmapStoresProvider,
      Provider<GetLadStoresInteractor> ladStoresProvider) {
    this.resetBasketProvider = resetBasketProvider;
    this.resetCatalogProvider = resetCatalogProvider;
    this.contributionsProvider = contributionsProvider;
    this.searchLadStoreProvider = searchLadStoreProvider;
    this.woosmapStoresProvider = woosmapStoresProvider;
    this.ladStoresProvider = ladStoresProvider;
  }

  /**
   * Passes the six dependencies straight to the presenter constructor, which forwards the two
   * reset interactors and the contributions interactor to its superclass.
   */
  public static LadStoreListPresenter newInstance(ResetLocaBasketInteractor resetBasketInteractor,
      ResetCatalogInteractor resetCatalogInteractor,
      GetContributionsInteractor contributionsInteractor,
      SearchLadStoreInteractor searchLadStoreInteractor,
      GetWoosmapStoresWithQueryInteractor woosmapStoresInteractor,
      GetLadStoresInteractor ladStoresInteractor) {
    return new LadStoreListPresenter(
        resetBasketInteractor,
        resetCatalogInteractor,
        contributionsInteractor,
        searchLadStoreInteractor,
        woosmapStoresInteractor,
        ladStoresInteractor);
  }

  @Override
  public LadStoreListPresenter get() {
    // Each Provider is asked again on every call, so whether presenters share dependencies depends
    // on the Providers given, not on this factory.
    return newInstance(
        resetBasketProvider.get(),
        resetCatalogProvider.get(),
        contributionsProvider.get(),
        searchLadStoreProvider.get(),
        woosmapStoresProvider.get(),
        ladStoresProvider.get());
  }
}
