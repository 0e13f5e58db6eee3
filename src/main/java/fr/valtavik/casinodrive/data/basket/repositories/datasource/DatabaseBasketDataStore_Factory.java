/*
 * Supplies DatabaseBasketDataStore instances for dependency injection from two javax.inject
 * Providers, one for the DatabaseHelper and one for the mapper.
 */
package fr.valtavik.casinodrive.data.basket.repositories.datasource;

import fr.valtavik.casinodrive.data.basket.database.datamappers.BasketDatabaseDataMapper;
import fr.valtavik.casinodrive.data.common.database.DatabaseHelper;

import javax.inject.Provider;

public final class DatabaseBasketDataStore_Factory implements Provider<DatabaseBasketDataStore> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<BasketDatabaseDataMapper> basketDatabaseDataMapperProvider;

  public DatabaseBasketDataStore_Factory(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BasketDatabaseDataMapper> basketDatabaseDataMapperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.basketDatabaseDataMapperProvider = basketDatabaseDataMapperProvider;
  }

  /**
   * Wraps the two providers in a new factory without resolving them or building a store.
   */
  public static DatabaseBasketDataStore_Factory create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<BasketDatabaseDataMapper> basketDatabaseDataMapperProvider) {
    return new DatabaseBasketDataStore_Factory(
        databaseHelperProvider, basketDatabaseDataMapperProvider);
  }

  public static DatabaseBasketDataStore newInstance(
      DatabaseHelper databaseHelper, BasketDatabaseDataMapper basketDatabaseDataMapper) {
    return new DatabaseBasketDataStore(databaseHelper, basketDatabaseDataMapper);
  }

  @Override
  public DatabaseBasketDataStore get() {
    // Each call asks both providers for a value and builds a new DatabaseBasketDataStore. Whether
    // the helper and mapper are shared between stores depends on the providers passed in.
    return newInstance(databaseHelperProvider.get(), basketDatabaseDataMapperProvider.get());
  }
}
