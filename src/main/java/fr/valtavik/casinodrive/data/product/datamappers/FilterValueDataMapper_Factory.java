/*
 * Supplies FilterValueDataMapper instances through Provider. It shares one factory from a lazily
 * loaded holder class, and get and newInstance each return a new mapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class FilterValueDataMapper_Factory implements Provider<FilterValueDataMapper> {
  @Override
  public FilterValueDataMapper get() {
    return new FilterValueDataMapper();
  }

  public static FilterValueDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterValueDataMapper newInstance() {
    return new FilterValueDataMapper();
  }

  private static final class InstanceHolder {
    private static final FilterValueDataMapper_Factory INSTANCE = new FilterValueDataMapper_Factory();
  }
}
