/*
 * Supplies FilterAppliedDataMapper instances through Provider. It shares one factory held in a
 * lazily loaded holder, and every get builds a new mapper.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class FilterAppliedDataMapper_Factory implements Provider<FilterAppliedDataMapper> {
  @Override
  public FilterAppliedDataMapper get() {
    return new FilterAppliedDataMapper();
  }

  public static FilterAppliedDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterAppliedDataMapper newInstance() {
    return new FilterAppliedDataMapper();
  }

  private static final class InstanceHolder {
    private static final FilterAppliedDataMapper_Factory INSTANCE = new FilterAppliedDataMapper_Factory();
  }
}
