/*
 * Builds StoreMapPresenter instances for dependency injection. The constructor keeps one provider
 * per presenter dependency. get() draws a value from each provider on every call and passes them,
 * in constructor order, to newInstance, which only calls the presenter constructor. Each get()
 * therefore yields a new presenter; whether its interactors are shared depends on the providers
 * given.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.presenters;

import fr.valtavik.casinodrive.domain.basket.interactors.ResetLocaBasketInteractor;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.ResetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetDriveStoreInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetMapsLocationInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryAndCoordinateInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetWoosmapStoresWithQueryInteractor;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, while get() narrows its return to StoreMapPresenter through a
 * covariant override.
 */
public final class StoreMapPresenter_Factory implements Provider {
  private Provider<ResetLocaBasketInteractor> resetLocaBasketInteractorProvider;

  private Provider<ResetCatalogInteractor> resetCatalogInteractorProvider;

  private Provider<GetMapsLocationInteractor> mapsLocationInteractorProvider;

  private Provider<GetDriveStoreInteractor> driveStoreInteractorProvider;

  /**
   * Supplies the coordinate search interactor used by the nearby, paged and bounds searches.
   */
  private Provider<GetWoosmapStoresWithQueryAndCoordinateInteractor> woosmapCoordinateInteractorProvider;

  private Provider<GetContributionsInteractor> contributionsInteractorProvider;

  private Provider<GetWoosmapStoresWithQueryInteractor> woosmapQueryInteractorProvider;

  /**
   * Providers are stored, not invoked, so no interactor is obtained until get() runs.
   */
  public StoreMapPresenter_Factory(
      Provider<ResetLocaBasketInteractor> resetLocaBasketInteractorProvider,
      Provider<ResetCatalogInteractor> resetCatalogInteractorProvider,
      Provider<GetMapsLocationInteractor> mapsLocationInteractorProvider,
      Provider<GetDriveStoreInteractor> driveStoreInteractorProvider,
      Provider<GetWoosmapStoresWithQueryAndCoordinateInteractor> woosmapCoordinateInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider,
      Provider<GetWoosmapStoresWithQueryInteractor> woosmapQueryInteractorProvider) {
    this.resetLocaBasketInteractorProvider = resetLocaBasketInteractorProvider;
    this.resetCatalogInteractorProvider = resetCatalogInteractorProvider;
    this.mapsLocationInteractorProvider = mapsLocationInteractorProvider;
    this.driveStoreInteractorProvider = driveStoreInteractorProvider;
    this.woosmapCoordinateInteractorProvider = woosmapCoordinateInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
    this.woosmapQueryInteractorProvider = woosmapQueryInteractorProvider;
  }

  /**
   * Calls each provider once per call, in the order of the presenter constructor's parameters; the
   * contributions provider goes sixth, between the coordinate search and query search interactors,
   * matching that constructor.
   */
  @Override
  public StoreMapPresenter get() {
    return newInstance(
        resetLocaBasketInteractorProvider.get(),
        resetCatalogInteractorProvider.get(),
        mapsLocationInteractorProvider.get(),
        driveStoreInteractorProvider.get(),
        woosmapCoordinateInteractorProvider.get(),
        contributionsInteractorProvider.get(),
        woosmapQueryInteractorProvider.get());
  }

  /**
   * Static entry point that builds the presenter from ready instances without providers; it adds
   * nothing to the constructor call.
   */
  public static StoreMapPresenter newInstance(
      ResetLocaBasketInteractor resetLocaBasketInteractor,
      ResetCatalogInteractor resetCatalogInteractor,
      GetMapsLocationInteractor mapsLocationInteractor,
      GetDriveStoreInteractor driveStoreInteractor,
      GetWoosmapStoresWithQueryAndCoordinateInteractor woosmapCoordinateInteractor,
      GetContributionsInteractor getContributionsInteractor,
      GetWoosmapStoresWithQueryInteractor woosmapQueryInteractor) {
    return new StoreMapPresenter(
        resetLocaBasketInteractor,
        resetCatalogInteractor,
        mapsLocationInteractor,
        driveStoreInteractor,
        woosmapCoordinateInteractor,
        getContributionsInteractor,
        woosmapQueryInteractor);
  }
}
