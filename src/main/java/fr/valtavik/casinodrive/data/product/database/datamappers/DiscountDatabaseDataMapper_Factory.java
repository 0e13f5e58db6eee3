/*
 * Provider that returns a new DiscountDatabaseDataMapper on every get call. Since the mapper needs
 * no dependencies, create hands out one shared factory, which the nested holder class builds
 * lazily on first use.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class DiscountDatabaseDataMapper_Factory implements Provider<DiscountDatabaseDataMapper> {
  @Override
  public DiscountDatabaseDataMapper get() {
    return newInstance();
  }

  public static DiscountDatabaseDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountDatabaseDataMapper newInstance() {
    return new DiscountDatabaseDataMapper();
  }

  private static final class InstanceHolder {
    private static final DiscountDatabaseDataMapper_Factory INSTANCE = new DiscountDatabaseDataMapper_Factory();
  }
}
