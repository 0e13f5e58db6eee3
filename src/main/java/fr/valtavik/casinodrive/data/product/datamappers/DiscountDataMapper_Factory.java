/*
 * Supplies DiscountDataMapper instances through Provider. It shares one lazily created factory,
 * while get and newInstance each build a new mapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class DiscountDataMapper_Factory implements Provider<DiscountDataMapper> {
  @Override
  public DiscountDataMapper get() {
    return new DiscountDataMapper();
  }

  public static DiscountDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountDataMapper newInstance() {
    return new DiscountDataMapper();
  }

  private static final class InstanceHolder {
    private static final DiscountDataMapper_Factory INSTANCE = new DiscountDataMapper_Factory();
  }
}
