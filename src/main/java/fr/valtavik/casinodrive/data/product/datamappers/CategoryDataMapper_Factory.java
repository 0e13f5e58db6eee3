/*
 * Supplies CategoryDataMapper instances via Provider. With no dependencies, it exposes one shared
 * factory from a lazily loaded holder class, and each get or newInstance call returns a fresh
 * mapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class CategoryDataMapper_Factory implements Provider<CategoryDataMapper> {
  @Override
  public CategoryDataMapper get() {
    return new CategoryDataMapper();
  }

  public static CategoryDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryDataMapper newInstance() {
    return new CategoryDataMapper();
  }

  private static final class InstanceHolder {
    private static final CategoryDataMapper_Factory INSTANCE = new CategoryDataMapper_Factory();
  }
}
