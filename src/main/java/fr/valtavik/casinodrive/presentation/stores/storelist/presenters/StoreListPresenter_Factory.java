/*
 * Supplies StoreListPresenter instances for dependency injection. The factory keeps one
 * javax.inject.Provider for each of the seven interactors the presenter needs. Each get() call
 * asks every provider for a value and passes the results to the static newStoreListPresenter,
 * which calls the StoreListPresenter constructor. Nothing is cached here, so each get() builds a
 * new presenter; whether the interactors are shared depends on what the providers return.
 */
package fr.valtavik.casinodrive.presentation.stores.storelist.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetMapsLocationInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryAndCoordinateInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;

import javax.inject.Provider;

public final class StoreListPresenter_Factory implements Provider<StoreListPresenter> {
  /**
   * The provider fields are assigned only in the constructor and are never null-checked, so a null
   * provider fails with NullPointerException at get(), not at construction.
   */
  private  Provider<ResetLocaBasketInteractor> resetBasketProvider;
  private  Provider<ResetCatalogInteractor> resetCatalogProvider;
  private  Provider<GetMapsLocationInteractor> mapsLocationProvider;
  private  Provider<GetDriveStoreInteractor> driveStoreProvider;
  private  Provider<GetWoosmapStoresWithQueryAndCoordinateInteractor>
          storesWithQueryAndCoordinateProvider;
  private  Provider<GetContributionsInteractor> contributionsProvider;
  private  Provider<GetWoosmapStoresWithQueryInteractor> storesWithQueryProvider;

  public StoreListPresenter_Factory(
      Provider<ResetLocaBasketInteractor> resetBasketProvider,
      Provider<ResetCatalogInteractor> resetCatalogProvider,
      Provider<GetMapsLocationInteractor> mapsLocationProvider,
      Provider<GetDriveStoreInteractor> driveStoreProvider,
      Provider<GetWoosmapStoresWithQueryAndCoordinateInteractor> storesWithQueryAndCoordinateProvider,
      Provider<GetContributionsInteractor> contributionsProvider,
      Provider<GetWoosmapStoresWithQueryInteractor> storesWithQueryProvider) {
    this.resetBasketProvider = resetBasketProvider;
    this.resetCatalogProvider = resetCatalogProvider;
    this.mapsLocationProvider = mapsLocationProvider;
    this.driveStoreProvider = driveStoreProvider;
    this.storesWithQueryAndCoordinateProvider = storesWithQueryAndCoordinateProvider;
    this.contributionsProvider = contributionsProvider;
    this.storesWithQueryProvider = storesWithQueryProvider;
  }

  @Override
  public StoreListPresenter get() {

    // Java evaluates arguments left to right, so the providers are queried in the order listed.
    // Because all seven parameter types differ, passing a value in the wrong position would not
    // compile.
    return StoreListPresenter_Factory.newStoreListPresenter(
            resetBasketProvider.get(),
            resetCatalogProvider.get(),
            mapsLocationProvider.get(),
            driveStoreProvider.get(),
            storesWithQueryAndCoordinateProvider.get(),
            contributionsProvider.get(),
            storesWithQueryProvider.get());
  }

  /**
   * Builds a presenter straight from ready-made interactors without touching any provider.
   */
  public static StoreListPresenter newStoreListPresenter(
          ResetLocaBasketInteractor resetBasketInteractor,
          ResetCatalogInteractor resetCatalogInteractor,
          GetMapsLocationInteractor mapsLocationInteractor,
          GetDriveStoreInteractor driveStoreInteractor,
          GetWoosmapStoresWithQueryAndCoordinateInteractor
                  withQueryAndCoordinateInteractor,
          GetContributionsInteractor contributionInteractor,
          GetWoosmapStoresWithQueryInteractor withQueryInteractor) {
    // Passes the interactors through unchanged and unchecked, in the same order as the parameters.
    return new StoreListPresenter(resetBasketInteractor, resetCatalogInteractor,
            mapsLocationInteractor, driveStoreInteractor,
            withQueryAndCoordinateInteractor,
            contributionInteractor, withQueryInteractor);
  }
}
