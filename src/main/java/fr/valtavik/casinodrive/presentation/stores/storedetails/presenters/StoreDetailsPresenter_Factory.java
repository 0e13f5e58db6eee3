/*
 * Creates StoreDetailsPresenter objects for javax.inject. The constructor keeps four providers,
 * and each get call takes one value from every provider and hands them to newInstance, so every
 * call returns a new presenter with nothing cached here. newInstance can also be called directly
 * when the four interactors are already at hand.
 */
package fr.valtavik.casinodrive.presentation.stores.storedetails.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;

import javax.inject.Provider;

public final class StoreDetailsPresenter_Factory implements Provider {
  private Provider<ResetLocaBasketInteractor> localBasketProvider;

  private Provider<ResetCatalogInteractor> catalogProvider;

  private Provider<GetDriveStoreInteractor> driveStoreProvider;

  private Provider<GetContributionsInteractor> contributionsProvider;

  public StoreDetailsPresenter_Factory(Provider<ResetLocaBasketInteractor> localBasketProvider,
                                       Provider<ResetCatalogInteractor> catalogProvider,
                                       Provider<GetDriveStoreInteractor> driveStoreProvider,
                                       Provider<GetContributionsInteractor> contributionsProvider) {
    this.localBasketProvider = localBasketProvider;
    this.catalogProvider = catalogProvider;
    this.driveStoreProvider = driveStoreProvider;
    this.contributionsProvider = contributionsProvider;
  }

  /**
   * The argument order matches the StoreDetailsPresenter constructor, and all four values are
   * forwarded unchanged.
   */
  public static StoreDetailsPresenter newInstance(
      ResetLocaBasketInteractor localBasketInteractor,
      ResetCatalogInteractor catalogInteractor,
      GetDriveStoreInteractor driveStoreInteractor,
      GetContributionsInteractor contributionsInteractor) {
    return new StoreDetailsPresenter(
        localBasketInteractor, catalogInteractor, driveStoreInteractor, contributionsInteractor);
  }

  @Override
  public StoreDetailsPresenter get() {
    // Each provider is queried once per call, in constructor parameter order.
    return newInstance(
        localBasketProvider.get(),
        catalogProvider.get(),
        driveStoreProvider.get(),
        contributionsProvider.get());
  }
}
