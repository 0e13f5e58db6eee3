/*
 * Provides ICatalogHomePresenter by delegating twice: first to catalogHomePresenterProvider for
 * the concrete CatalogHomePresenter, then to ProductModule.bindCatalogHomePresenter for the
 * interface view of it.
 */
package fr.valtavik.casinodrive.presentation.catalog.common.dependencyinjection;

import dagger.internal.Preconditions;

import fr.valtavik.casinodrive.presentation.catalog.home.presenters.CatalogHomePresenter;
import fr.valtavik.casinodrive.presentation.catalog.home.presenters.ICatalogHomePresenter;

import javax.inject.Provider;

public final class ProductModule_ProvideCatalogHomePresenterFactory implements Provider<ICatalogHomePresenter> {
  private final ProductModule module;

  /**
   * Held as a Provider rather than a ready instance, so a lookup happens on each get() and no
   * concrete presenter is built when the factory is.
   */
  private final Provider<CatalogHomePresenter> catalogHomePresenterProvider;

  public ProductModule_ProvideCatalogHomePresenterFactory(
      ProductModule module, Provider<CatalogHomePresenter> catalogHomePresenterProvider) {
    this.module = module;
    this.catalogHomePresenterProvider = catalogHomePresenterProvider;
  }

  @Override
  public ICatalogHomePresenter get() {
    return provideCatalogHomePresenter(module, catalogHomePresenterProvider.get());
  }

  public static ProductModule_ProvideCatalogHomePresenterFactory create(
      ProductModule module, Provider<CatalogHomePresenter> catalogHomePresenterProvider) {
    return new ProductModule_ProvideCatalogHomePresenterFactory(module, catalogHomePresenterProvider);
  }

  public static ICatalogHomePresenter provideCatalogHomePresenter(
      ProductModule module, CatalogHomePresenter catalogHomePresenter) {
    // A null from the bind method becomes an immediate NullPointerException here, instead of a
    // null presenter reaching the caller of get().
    return Preconditions.checkNotNull(
        module.bindCatalogHomePresenter(catalogHomePresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
