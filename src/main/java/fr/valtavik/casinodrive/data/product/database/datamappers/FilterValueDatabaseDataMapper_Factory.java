/*
 * Supplies FilterValueDatabaseDataMapper objects through javax.inject.Provider: create() always
 * hands back one shared factory, while get() and newInstance() build a fresh stateless mapper on
 * every call.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class FilterValueDatabaseDataMapper_Factory implements Provider<FilterValueDatabaseDataMapper> {
  @Override
  public FilterValueDatabaseDataMapper get() {
    return newInstance();
  }

  public static FilterValueDatabaseDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterValueDatabaseDataMapper newInstance() {
    return new FilterValueDatabaseDataMapper();
  }

  /**
   * Nested holder idiom: the JVM initializes this class, and so the single factory, lazily and
   * thread-safely on first use by create().
   */
  private static final class InstanceHolder {
    private static final FilterValueDatabaseDataMapper_Factory INSTANCE = new FilterValueDatabaseDataMapper_Factory();
  }
}
