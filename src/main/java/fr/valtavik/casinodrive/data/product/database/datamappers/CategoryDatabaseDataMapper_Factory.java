/*
 * Provider that builds a new CategoryDatabaseDataMapper on each get call, pulling one
 * sorting-group, one product and one filter mapper from its three providers at that moment. create
 * wraps the three providers in a new factory, while newInstance builds a mapper from instances
 * already in hand. Each mapper made here starts in Light mode, so callers who want children or
 * full content must call setLoadingType before mapping.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class CategoryDatabaseDataMapper_Factory implements Provider<CategoryDatabaseDataMapper> {
  private final Provider<SortingGroupDatabaseDataMapper> sortingGroupDatabaseDataMapperProvider;

  private final Provider<ProductDatabaseDataMapper> productDatabaseDataMapperProvider;

  private final Provider<FilterDatabaseDataMapper> filterDatabaseDataMapperProvider;

  public CategoryDatabaseDataMapper_Factory(
      Provider<SortingGroupDatabaseDataMapper> sortingGroupDatabaseDataMapperProvider,
      Provider<ProductDatabaseDataMapper> productDatabaseDataMapperProvider,
      Provider<FilterDatabaseDataMapper> filterDatabaseDataMapperProvider) {
    this.sortingGroupDatabaseDataMapperProvider = sortingGroupDatabaseDataMapperProvider;
    this.productDatabaseDataMapperProvider = productDatabaseDataMapperProvider;
    this.filterDatabaseDataMapperProvider = filterDatabaseDataMapperProvider;
  }

  @Override
  public CategoryDatabaseDataMapper get() {
    // Arguments follow the constructor's order: sorting groups, products, filters. Because the
    // three provider types differ, swapping them would not compile.
    return newInstance(sortingGroupDatabaseDataMapperProvider.get(), productDatabaseDataMapperProvider.get(), filterDatabaseDataMapperProvider.get());
  }

  public static CategoryDatabaseDataMapper_Factory create(
      Provider<SortingGroupDatabaseDataMapper> sortingGroupDatabaseDataMapperProvider,
      Provider<ProductDatabaseDataMapper> productDatabaseDataMapperProvider,
      Provider<FilterDatabaseDataMapper> filterDatabaseDataMapperProvider) {
    return new CategoryDatabaseDataMapper_Factory(sortingGroupDatabaseDataMapperProvider, productDatabaseDataMapperProvider, filterDatabaseDataMapperProvider);
  }

  public static CategoryDatabaseDataMapper newInstance(
      SortingGroupDatabaseDataMapper sortingGroupDatabaseDataMapper,
      ProductDatabaseDataMapper productDatabaseDataMapper,
      FilterDatabaseDataMapper filterDatabaseDataMapper) {
    return new CategoryDatabaseDataMapper(sortingGroupDatabaseDataMapper, productDatabaseDataMapper, filterDatabaseDataMapper);
  }
}
