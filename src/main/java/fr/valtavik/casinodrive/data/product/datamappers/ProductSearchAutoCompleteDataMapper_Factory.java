/*
 * Supplies ProductSearchAutoCompleteDataMapper to Dagger. The three Providers given to create or
 * to the constructor are kept, and each get() resolves one corners, page and product mapper and
 * builds a new search mapper from them. The product provider yields the ProductDataMapper, which
 * carries its own five sub-mappers.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSearchAutoCompleteDataMapper_Factory implements Factory<ProductSearchAutoCompleteDataMapper> {
  private final Provider<CornersDataMapper> cornersDataMapperProvider;

  private final Provider<PageDataMapper> pageDataMapperProvider;

  private final Provider<ProductDataMapper> productDataMapperProvider;

  public ProductSearchAutoCompleteDataMapper_Factory(
      Provider<CornersDataMapper> cornersDataMapperProvider,
      Provider<PageDataMapper> pageDataMapperProvider,
      Provider<ProductDataMapper> productDataMapperProvider) {
    this.cornersDataMapperProvider = cornersDataMapperProvider;
    this.pageDataMapperProvider = pageDataMapperProvider;
    this.productDataMapperProvider = productDataMapperProvider;
  }

  @Override
  public ProductSearchAutoCompleteDataMapper get() {
    // The providers are queried in constructor order on every call, and nothing is cached between
    // mappers here.
    return new ProductSearchAutoCompleteDataMapper(
        cornersDataMapperProvider.get(),
        pageDataMapperProvider.get(),
        productDataMapperProvider.get());
  }

  public static ProductSearchAutoCompleteDataMapper_Factory create(
      Provider<CornersDataMapper> cornersDataMapperProvider,
      Provider<PageDataMapper> pageDataMapperProvider,
      Provider<ProductDataMapper> productDataMapperProvider) {
    return new ProductSearchAutoCompleteDataMapper_Factory(
        cornersDataMapperProvider, pageDataMapperProvider, productDataMapperProvider);
  }

  /**
   * Direct construction for callers that already hold the three mappers.
   */
  public static ProductSearchAutoCompleteDataMapper newInstance(
      CornersDataMapper cornersDataMapper,
      PageDataMapper pageDataMapper,
      ProductDataMapper productDataMapper) {
    return new ProductSearchAutoCompleteDataMapper(
        cornersDataMapper, pageDataMapper, productDataMapper);
  }
}
