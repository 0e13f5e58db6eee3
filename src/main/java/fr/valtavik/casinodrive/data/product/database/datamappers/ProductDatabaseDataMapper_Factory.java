/*
 * Builds ProductDatabaseDataMapper objects through javax.inject.Provider and holds one Provider
 * for each of the four sub-mappers that the mapper's constructor needs. Unlike the no-argument
 * factories, create() returns a new factory on each call, because each factory has to keep its own
 * providers. On each get(), the factory asks every provider for a mapper and passes the four to
 * newInstance. Whether those sub-mappers are shared or fresh depends on the providers supplied.
 * newInstance can also be called directly with mappers already built, skipping the providers.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class ProductDatabaseDataMapper_Factory implements Provider<ProductDatabaseDataMapper> {
  /**
   * The factory stores providers rather than mappers, so sub-mappers are looked up on each get(),
   * not when the factory is built.
   */
  private final Provider<DiscountDatabaseDataMapper> discountDatabaseDataMapperProvider;

  private final Provider<ProductLimitationDatabaseDataMapper> productLimitationDatabaseDataMapperProvider;

  private final Provider<ProductImageDatabaseDataMapper> productImageDatabaseDataMapperProvider;

  private final Provider<OfferDatabaseDataMapper> deliveryModesDataMapperProvider;

  public ProductDatabaseDataMapper_Factory(
      Provider<DiscountDatabaseDataMapper> discountDatabaseDataMapperProvider,
      Provider<ProductLimitationDatabaseDataMapper> productLimitationDatabaseDataMapperProvider,
      Provider<ProductImageDatabaseDataMapper> productImageDatabaseDataMapperProvider,
      Provider<OfferDatabaseDataMapper> deliveryModesDataMapperProvider) {
    this.discountDatabaseDataMapperProvider = discountDatabaseDataMapperProvider;
    this.productLimitationDatabaseDataMapperProvider = productLimitationDatabaseDataMapperProvider;
    this.productImageDatabaseDataMapperProvider = productImageDatabaseDataMapperProvider;
    this.deliveryModesDataMapperProvider = deliveryModesDataMapperProvider;
  }

  @Override
  public ProductDatabaseDataMapper get() {
    // Providers are queried in constructor order: discount, limitation, image, then delivery
    // modes.
    return newInstance(
        discountDatabaseDataMapperProvider.get(),
        productLimitationDatabaseDataMapperProvider.get(),
        productImageDatabaseDataMapperProvider.get(),
        deliveryModesDataMapperProvider.get());
  }

  /**
   * No caching: every call builds a separate factory bound to the given providers.
   */
  public static ProductDatabaseDataMapper_Factory create(
      Provider<DiscountDatabaseDataMapper> discountDatabaseDataMapperProvider,
      Provider<ProductLimitationDatabaseDataMapper> productLimitationDatabaseDataMapperProvider,
      Provider<ProductImageDatabaseDataMapper> productImageDatabaseDataMapperProvider,
      Provider<OfferDatabaseDataMapper> deliveryModesDataMapperProvider) {
    return new ProductDatabaseDataMapper_Factory(discountDatabaseDataMapperProvider, productLimitationDatabaseDataMapperProvider, productImageDatabaseDataMapperProvider, deliveryModesDataMapperProvider);
  }

  /**
   * Parameter order mirrors ProductDatabaseDataMapper's constructor; because all four types
   * differ, a swapped argument fails to compile rather than miswiring silently.
   */
  public static ProductDatabaseDataMapper newInstance(
      DiscountDatabaseDataMapper discountDatabaseDataMapper,
      ProductLimitationDatabaseDataMapper productLimitationDatabaseDataMapper,
      ProductImageDatabaseDataMapper productImageDatabaseDataMapper,
      OfferDatabaseDataMapper deliveryModesDataMapper) {
    return new ProductDatabaseDataMapper(discountDatabaseDataMapper, productLimitationDatabaseDataMapper, productImageDatabaseDataMapper, deliveryModesDataMapper);
  }
}
