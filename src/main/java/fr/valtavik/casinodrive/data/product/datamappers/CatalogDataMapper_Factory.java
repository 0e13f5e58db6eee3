/*
 * Supplies CatalogDataMapper instances via Provider and takes the CategoryDataMapper dependency
 * from another provider.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class CatalogDataMapper_Factory implements Provider<CatalogDataMapper> {
  private final Provider<CategoryDataMapper> categoryDataMapperProvider;

  public CatalogDataMapper_Factory(Provider<CategoryDataMapper> categoryDataMapperProvider) {
    this.categoryDataMapperProvider = categoryDataMapperProvider;
  }

  @Override
  public CatalogDataMapper get() {
    // The category mapper is requested here on each get rather than in the constructor, so whether
    // it is shared or new is left to the injected provider.
    return new CatalogDataMapper(categoryDataMapperProvider.get());
  }

  public static CatalogDataMapper_Factory create(Provider<CategoryDataMapper> categoryDataMapperProvider) {
    return new CatalogDataMapper_Factory(categoryDataMapperProvider);
  }

  /**
   * Builds the mapper directly from a dependency that is already obtained, with no provider
   * involved.
   */
  public static CatalogDataMapper newInstance(CategoryDataMapper categoryDataMapper) {
    return new CatalogDataMapper(categoryDataMapper);
  }
}
