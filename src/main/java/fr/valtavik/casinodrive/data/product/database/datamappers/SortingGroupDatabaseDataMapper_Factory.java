/*
 * Supplies SortingGroupDatabaseDataMapper objects through javax.inject.Provider; create() returns
 * a single shared factory, and get() delegates to newInstance(), which builds a fresh mapper on
 * each call.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class SortingGroupDatabaseDataMapper_Factory implements Provider<SortingGroupDatabaseDataMapper> {
  @Override
  public SortingGroupDatabaseDataMapper get() {
    return newInstance();
  }

  public static SortingGroupDatabaseDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortingGroupDatabaseDataMapper newInstance() {
    return new SortingGroupDatabaseDataMapper();
  }

  /**
   * The JVM loads this holder lazily and thread-safely, so the one factory is built on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final SortingGroupDatabaseDataMapper_Factory INSTANCE = new SortingGroupDatabaseDataMapper_Factory();
  }
}
