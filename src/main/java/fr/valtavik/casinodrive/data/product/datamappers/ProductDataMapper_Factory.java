/*
 * Builds ProductDataMapper instances for Dagger through its Factory interface. The five Providers
 * given to create or to the constructor are stored, and each get() call asks every provider for
 * one instance and passes them to the mapper constructor in its declared order. newInstance skips
 * the providers for callers that already hold the five sub-mappers.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDataMapper_Factory implements Factory<ProductDataMapper> {
  /**
   * Providers are kept unresolved, so each dependency is fetched only when get() runs, not when
   * the factory is built.
   */
  private final Provider<DynamicsGroupsDataMapper> dynamicsGroupsDataMapperProvider;

  private final Provider<DiscountDataMapper> discountDataMapperProvider;

  private final Provider<ProductLimitationDataMapper> productLimitationDataMapperProvider;

  private final Provider<ProductImageDataMapper> productImageDataMapperProvider;

  private final Provider<DeliveryMethodDataMapper> deliveryModesDataMapperProvider;

  public ProductDataMapper_Factory(
      Provider<DynamicsGroupsDataMapper> dynamicsGroupsDataMapperProvider,
      Provider<DiscountDataMapper> discountDataMapperProvider,
      Provider<ProductLimitationDataMapper> productLimitationDataMapperProvider,
      Provider<ProductImageDataMapper> productImageDataMapperProvider,
      Provider<DeliveryMethodDataMapper> deliveryModesDataMapperProvider) {
    this.dynamicsGroupsDataMapperProvider = dynamicsGroupsDataMapperProvider;
    this.discountDataMapperProvider = discountDataMapperProvider;
    this.productLimitationDataMapperProvider = productLimitationDataMapperProvider;
    this.productImageDataMapperProvider = productImageDataMapperProvider;
    this.deliveryModesDataMapperProvider = deliveryModesDataMapperProvider;
  }

  @Override
  public ProductDataMapper get() {
    // Every call builds a new ProductDataMapper; whether the sub-mappers are shared between calls
    // depends on what each provider returns.
    return new ProductDataMapper(
        dynamicsGroupsDataMapperProvider.get(),
        discountDataMapperProvider.get(),
        productLimitationDataMapperProvider.get(),
        productImageDataMapperProvider.get(),
        deliveryModesDataMapperProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor.
   */
  public static ProductDataMapper_Factory create(
      Provider<DynamicsGroupsDataMapper> dynamicsGroupsDataMapperProvider,
      Provider<DiscountDataMapper> discountDataMapperProvider,
      Provider<ProductLimitationDataMapper> productLimitationDataMapperProvider,
      Provider<ProductImageDataMapper> productImageDataMapperProvider,
      Provider<DeliveryMethodDataMapper> deliveryModesDataMapperProvider) {
    return new ProductDataMapper_Factory(
        dynamicsGroupsDataMapperProvider,
        discountDataMapperProvider,
        productLimitationDataMapperProvider,
        productImageDataMapperProvider,
        deliveryModesDataMapperProvider);
  }

  /**
   * Builds the mapper directly from ready instances without using providers; argument order
   * follows the ProductDataMapper constructor.
   */
  public static ProductDataMapper newInstance(
      DynamicsGroupsDataMapper dynamicsGroupsDataMapper,
      DiscountDataMapper discountDataMapper,
      ProductLimitationDataMapper productLimitationDataMapper,
      ProductImageDataMapper productImageDataMapper,
      DeliveryMethodDataMapper deliveryModesDataMapper) {
    return new ProductDataMapper(
        dynamicsGroupsDataMapper,
        discountDataMapper,
        productLimitationDataMapper,
        productImageDataMapper,
        deliveryModesDataMapper);
  }
}
