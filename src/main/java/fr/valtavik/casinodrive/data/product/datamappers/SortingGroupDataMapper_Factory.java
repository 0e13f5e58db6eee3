/*
 * Supplies SortingGroupDataMapper to Dagger. With no dependencies, create() hands out one shared
 * factory built on first use in InstanceHolder, and each get() returns a new mapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import dagger.internal.Factory;

public final class SortingGroupDataMapper_Factory implements Factory<SortingGroupDataMapper> {
  @Override
  public SortingGroupDataMapper get() {
    return newInstance();
  }

  public static SortingGroupDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortingGroupDataMapper newInstance() {
    return new SortingGroupDataMapper();
  }

  private static final class InstanceHolder {
    private static final SortingGroupDataMapper_Factory INSTANCE = new SortingGroupDataMapper_Factory();
  }
}
