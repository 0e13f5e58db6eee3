/*
 * Provides ProductLimitationDatabaseDataMapper objects through javax.inject.Provider; create()
 * always gives back the same factory, and each get() or newInstance() call constructs a new
 * mapper.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class ProductLimitationDatabaseDataMapper_Factory implements Provider<ProductLimitationDatabaseDataMapper> {
  @Override
  public ProductLimitationDatabaseDataMapper get() {
    return newInstance();
  }

  public static ProductLimitationDatabaseDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductLimitationDatabaseDataMapper newInstance() {
    return new ProductLimitationDatabaseDataMapper();
  }

  /**
   * Holder idiom: the JVM defers building INSTANCE until create() first references it, and does so
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final ProductLimitationDatabaseDataMapper_Factory INSTANCE = new ProductLimitationDatabaseDataMapper_Factory();
  }
}
