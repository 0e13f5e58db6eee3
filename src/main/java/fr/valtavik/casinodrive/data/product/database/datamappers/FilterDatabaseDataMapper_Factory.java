/*
 * Provider that builds a new FilterDatabaseDataMapper on each get call, taking the filter-value
 * mapper from its provider at that moment. create wraps a provider in a new factory, and
 * newInstance builds a mapper from an instance already in hand.
 */
package fr.valtavik.casinodrive.data.product.database.datamappers;

import javax.inject.Provider;

public final class FilterDatabaseDataMapper_Factory implements Provider<FilterDatabaseDataMapper> {
  private final Provider<FilterValueDatabaseDataMapper> filterValueDataMapperProvider;

  public FilterDatabaseDataMapper_Factory(
      Provider<FilterValueDatabaseDataMapper> filterValueDataMapperProvider) {
    this.filterValueDataMapperProvider = filterValueDataMapperProvider;
  }

  @Override
  public FilterDatabaseDataMapper get() {
    return newInstance(filterValueDataMapperProvider.get());
  }

  public static FilterDatabaseDataMapper_Factory create(
      Provider<FilterValueDatabaseDataMapper> filterValueDataMapperProvider) {
    return new FilterDatabaseDataMapper_Factory(filterValueDataMapperProvider);
  }

  public static FilterDatabaseDataMapper newInstance(
      FilterValueDatabaseDataMapper filterValueDataMapper) {
    return new FilterDatabaseDataMapper(filterValueDataMapper);
  }
}
