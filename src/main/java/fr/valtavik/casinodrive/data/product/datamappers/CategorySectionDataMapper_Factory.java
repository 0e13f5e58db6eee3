/*
 * Supplies CategorySectionDataMapper instances via Provider, holding one provider for each
 * dependency: the filter, sorting group, product and applied filter mappers. Each create call
 * returns a new factory because it carries these providers, unlike the single shared factories
 * kept for mappers without dependencies.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class CategorySectionDataMapper_Factory implements Provider<CategorySectionDataMapper> {
  /**
   * Providers are stored as given and are called only when get builds a mapper.
   */
  private final Provider<FilterDataMapper> filterDataMapperProvider;

  private final Provider<SortingGroupDataMapper> sortingGroupDataMapperProvider;

  private final Provider<ProductDataMapper> productDataMapperProvider;

  private final Provider<FilterAppliedDataMapper> filterAppliedDataMapperProvider;

  public CategorySectionDataMapper_Factory(Provider<FilterDataMapper> filterDataMapperProvider,
      Provider<SortingGroupDataMapper> sortingGroupDataMapperProvider,
      Provider<ProductDataMapper> productDataMapperProvider,
      Provider<FilterAppliedDataMapper> filterAppliedDataMapperProvider) {
    this.filterDataMapperProvider = filterDataMapperProvider;
    this.sortingGroupDataMapperProvider = sortingGroupDataMapperProvider;
    this.productDataMapperProvider = productDataMapperProvider;
    this.filterAppliedDataMapperProvider = filterAppliedDataMapperProvider;
  }

  @Override
  public CategorySectionDataMapper get() {
    // Each get asks all four providers in constructor order. A provider that makes new objects
    // therefore gives every built mapper its own dependencies.
    return new CategorySectionDataMapper(
        filterDataMapperProvider.get(),
        sortingGroupDataMapperProvider.get(),
        productDataMapperProvider.get(),
        filterAppliedDataMapperProvider.get());
  }

  public static CategorySectionDataMapper_Factory create(
      Provider<FilterDataMapper> filterDataMapperProvider,
      Provider<SortingGroupDataMapper> sortingGroupDataMapperProvider,
      Provider<ProductDataMapper> productDataMapperProvider,
      Provider<FilterAppliedDataMapper> filterAppliedDataMapperProvider) {
    return new CategorySectionDataMapper_Factory(filterDataMapperProvider, sortingGroupDataMapperProvider, productDataMapperProvider, filterAppliedDataMapperProvider);
  }

  public static CategorySectionDataMapper newInstance(FilterDataMapper filterDataMapper,
      SortingGroupDataMapper sortingGroupDataMapper, ProductDataMapper productDataMapper,
      FilterAppliedDataMapper filterAppliedDataMapper) {
    // Direct construction from ready dependencies; the argument order must match the mapper's
    // constructor.
    return new CategorySectionDataMapper(filterDataMapper, sortingGroupDataMapper, productDataMapper, filterAppliedDataMapper);
  }
}
