/*
 * Provider that creates a ContributionSlidersActionDataMapper on each get, supplying a
 * ProductDataMapper taken from the wrapped provider at call time. The create method builds the
 * factory, and newInstance builds the mapper without any provider.
 */
package fr.valtavik.casinodrive.data.contribution.datamappers;

import fr.valtavik.casinodrive.data.product.datamappers.ProductDataMapper;

import javax.inject.Provider;

public final class ContributionSlidersActionDataMapper_Factory
  implements Provider<ContributionSlidersActionDataMapper> {
  private final Provider<ProductDataMapper> mProductDataMapperProvider;

  public ContributionSlidersActionDataMapper_Factory(
      Provider<ProductDataMapper> mProductDataMapperProvider) {
    this.mProductDataMapperProvider = mProductDataMapperProvider;
  }

  @Override
  public ContributionSlidersActionDataMapper get() {
    // The wrapped provider is not touched until the first get, and it is consulted again on every
    // later call.
    return newInstance(mProductDataMapperProvider.get());
  }

  public static ContributionSlidersActionDataMapper_Factory create(
      Provider<ProductDataMapper> mProductDataMapperProvider) {
    return new ContributionSlidersActionDataMapper_Factory(mProductDataMapperProvider);
  }

  public static ContributionSlidersActionDataMapper newInstance(
      ProductDataMapper productDataMapper) {
    return new ContributionSlidersActionDataMapper(productDataMapper);
  }
}
