/*
 * Supplies CornersDataMapper instances via Provider and obtains the BrandAutoCompleteDataMapper
 * from its own provider.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class CornersDataMapper_Factory implements Provider<CornersDataMapper> {
  private final Provider<BrandAutoCompleteDataMapper> brandAutoCompleteDataMapperProvider;

  public CornersDataMapper_Factory(
      Provider<BrandAutoCompleteDataMapper> brandAutoCompleteDataMapperProvider) {
    this.brandAutoCompleteDataMapperProvider = brandAutoCompleteDataMapperProvider;
  }

  @Override
  public CornersDataMapper get() {
    // The dependency is fetched anew on each get, so sharing is decided by the injected provider.
    return new CornersDataMapper(brandAutoCompleteDataMapperProvider.get());
  }

  public static CornersDataMapper_Factory create(
      Provider<BrandAutoCompleteDataMapper> brandAutoCompleteDataMapperProvider) {
    // Returns a new factory on each call because each one wraps the given provider; no shared
    // instance is kept.
    return new CornersDataMapper_Factory(brandAutoCompleteDataMapperProvider);
  }

  public static CornersDataMapper newInstance(
      BrandAutoCompleteDataMapper brandAutoCompleteDataMapper) {
    // Builds the mapper directly from a ready dependency without any provider.
    return new CornersDataMapper(brandAutoCompleteDataMapper);
  }
}
