/*
 * Supplies ProductImageDatabaseDataMapper objects via javax.inject.Provider; create() returns one
 * shared factory, and get() calls newInstance(), which builds a new mapper each time.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class ProductImageDatabaseDataMapper_Factory implements Provider<ProductImageDatabaseDataMapper> {
  @Override
  public ProductImageDatabaseDataMapper get() {
    return newInstance();
  }

  public static ProductImageDatabaseDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductImageDatabaseDataMapper newInstance() {
    return new ProductImageDatabaseDataMapper();
  }

  /**
   * The JVM initializes this holder class lazily and thread-safely, so INSTANCE is built once, on
   * the first create() call.
   */
  private static final class InstanceHolder {
    private static final ProductImageDatabaseDataMapper_Factory INSTANCE = new ProductImageDatabaseDataMapper_Factory();
  }
}
