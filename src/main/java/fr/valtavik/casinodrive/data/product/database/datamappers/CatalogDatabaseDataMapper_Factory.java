/*
 * Provider that builds a new CatalogDatabaseDataMapper on each get call, using whatever category
 * mapper its provider returns. Each new mapper starts in light mode.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class CatalogDatabaseDataMapper_Factory implements Provider<CatalogDatabaseDataMapper> {
  private final Provider<CategoryDatabaseDataMapper> categoryDatabaseDataMapperProvider;

  public CatalogDatabaseDataMapper_Factory(Provider<CategoryDatabaseDataMapper> categoryDatabaseDataMapperProvider) {
    this.categoryDatabaseDataMapperProvider = categoryDatabaseDataMapperProvider;
  }

  @Override
  public CatalogDatabaseDataMapper get() {
    // If the category provider returns a shared instance, every catalog mapper built here resets
    // that instance's loading type whenever it maps with categories.
    return newInstance(categoryDatabaseDataMapperProvider.get());
  }

  public static CatalogDatabaseDataMapper_Factory create(
      Provider<CategoryDatabaseDataMapper> categoryDatabaseDataMapperProvider) {
    return new CatalogDatabaseDataMapper_Factory(categoryDatabaseDataMapperProvider);
  }

  public static CatalogDatabaseDataMapper newInstance(
      CategoryDatabaseDataMapper categoryDatabaseDataMapper) {
    return new CatalogDatabaseDataMapper(categoryDatabaseDataMapper);
  }
}
