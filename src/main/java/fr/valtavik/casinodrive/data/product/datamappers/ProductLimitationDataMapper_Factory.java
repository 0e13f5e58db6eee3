/*
 * Supplies ProductLimitationDataMapper to Dagger. With no dependencies, create() returns a single
 * shared factory held in the InstanceHolder class, loaded on first use, while every get() or
 * newInstance() call returns a new mapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import dagger.internal.Factory;

public final class ProductLimitationDataMapper_Factory implements Factory<ProductLimitationDataMapper> {
  @Override
  public ProductLimitationDataMapper get() {
    return newInstance();
  }

  public static ProductLimitationDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductLimitationDataMapper newInstance() {
    return new ProductLimitationDataMapper();
  }

  private static final class InstanceHolder {
    private static final ProductLimitationDataMapper_Factory INSTANCE = new ProductLimitationDataMapper_Factory();
  }
}
