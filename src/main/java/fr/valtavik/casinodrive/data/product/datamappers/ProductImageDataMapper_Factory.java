/*
 * Supplies ProductImageDataMapper to Dagger. The mapper has no dependencies, so one factory
 * instance is shared, created by the holder class on the first create(), while get() still builds
 * a new mapper on each call.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import dagger.internal.Factory;

public final class ProductImageDataMapper_Factory implements Factory<ProductImageDataMapper> {
  @Override
  public ProductImageDataMapper get() {
    return newInstance();
  }

  public static ProductImageDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductImageDataMapper newInstance() {
    return new ProductImageDataMapper();
  }

  private static final class InstanceHolder {
    private static final ProductImageDataMapper_Factory INSTANCE = new ProductImageDataMapper_Factory();
  }
}
