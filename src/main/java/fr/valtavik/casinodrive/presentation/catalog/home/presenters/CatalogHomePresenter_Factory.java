/*
 * Dependency-injection factory for CatalogHomePresenter. It holds one provider per constructor
 * dependency, and on each get it asks every provider for a value and builds a new presenter from
 * them. The static create and newInstance methods let callers build the factory from providers, or
 * build the presenter from values they already have.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.presenters;

import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.interactors.GetCatalogInteractor;
import fr.valtavik.casinodrive.domain.stores.interactors.GetStoreNextTimeSlotInteractor;

import javax.inject.Provider;

public final class CatalogHomePresenter_Factory implements Provider<CatalogHomePresenter> {
  /**
   * The providers are kept rather than their values, so each get call may receive different
   * interactor instances if a provider creates new ones.
   */
  private final Provider<GetCatalogInteractor> catalogInteractorProvider;

  private final Provider<GetStoreNextTimeSlotInteractor> storeTimeSlotInteractorProvider;

  private final Provider<GetContributionsInteractor> contributionsInteractorProvider;

  public CatalogHomePresenter_Factory(
      Provider<GetCatalogInteractor> catalogInteractorProvider,
      Provider<GetStoreNextTimeSlotInteractor> storeTimeSlotInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.storeTimeSlotInteractorProvider = storeTimeSlotInteractorProvider;
    this.contributionsInteractorProvider = contributionsInteractorProvider;
  }

  @Override
  public CatalogHomePresenter get() {
    // Arguments go in constructor order: catalog, next time slot, then contributions.
    return newInstance(
        catalogInteractorProvider.get(),
        storeTimeSlotInteractorProvider.get(),
        contributionsInteractorProvider.get());
  }

  public static CatalogHomePresenter_Factory create(
      Provider<GetCatalogInteractor> catalogInteractorProvider,
      Provider<GetStoreNextTimeSlotInteractor> storeTimeSlotInteractorProvider,
      Provider<GetContributionsInteractor> contributionsInteractorProvider) {
    return new CatalogHomePresenter_Factory(
        catalogInteractorProvider,
        storeTimeSlotInteractorProvider,
        contributionsInteractorProvider);
  }

  /**
   * Builds the presenter directly from the given values, without going through the providers.
   */
  public static CatalogHomePresenter newInstance(
      GetCatalogInteractor catalogInteractor,
      GetStoreNextTimeSlotInteractor storeNextTimeSlotInteractor,
      GetContributionsInteractor contributionsInteractor) {
    return new CatalogHomePresenter(
        catalogInteractor, storeNextTimeSlotInteractor, contributionsInteractor);
  }
}
