/*
 * Supplies FilterDataMapper instances via Provider and obtains the FilterValueDataMapper from its
 * own provider.
 */
package fr.valtavik.casinodrive.data.product.datamappers;

import javax.inject.Provider;

public final class FilterDataMapper_Factory implements Provider<FilterDataMapper> {
  private final Provider<FilterValueDataMapper> filterValueDataMapperProvider;

  public FilterDataMapper_Factory(
      Provider<FilterValueDataMapper> filterValueDataMapperProvider) {
    this.filterValueDataMapperProvider = filterValueDataMapperProvider;
  }

  @Override
  public FilterDataMapper get() {
    // The value mapper is requested on each get, so whether mappers share it depends on the
    // injected provider.
    return new FilterDataMapper(filterValueDataMapperProvider.get());
  }

  public static FilterDataMapper_Factory create(
      Provider<FilterValueDataMapper> filterValueDataMapperProvider) {
    // A new factory is made per call because each wraps its own provider.
    return new FilterDataMapper_Factory(filterValueDataMapperProvider);
  }

  public static FilterDataMapper newInstance(FilterValueDataMapper filterValueDataMapper) {
    return new FilterDataMapper(filterValueDataMapper);
  }
}
