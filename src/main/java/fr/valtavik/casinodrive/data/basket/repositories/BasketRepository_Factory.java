/*
 * Provides BasketRepository instances for javax.inject: each get() reads one instance from each
 * data store provider and passes them to newInstance, which builds a new repository, so two calls
 * give two repositories that share only what the providers return.
 */
package fr.valtavik.casinodrive.data.basket.repositories;

import fr.valtavik.casinodrive.data.basket.repositories.datasource.DatabaseBasketDataStore;
import fr.valtavik.casinodrive.data.basket.repositories.datasource.NetworkBasketDataStore;

import javax.inject.Provider;

public final class BasketRepository_Factory implements Provider<BasketRepository> {
  private final Provider<DatabaseBasketDataStore> databaseBasketDataStoreProvider;
  private final Provider<NetworkBasketDataStore> networkBasketDataStoreProvider;

  public BasketRepository_Factory(Provider<DatabaseBasketDataStore> databaseBasketDataStoreProvider,
      Provider<NetworkBasketDataStore> networkBasketDataStoreProvider) {
    this.databaseBasketDataStoreProvider = databaseBasketDataStoreProvider;
    this.networkBasketDataStoreProvider = networkBasketDataStoreProvider;
  }

  @Override
  public BasketRepository get() {
    // The database store is read first, then the network store, in the constructor's parameter
    // order.
    return newInstance(databaseBasketDataStoreProvider.get(), networkBasketDataStoreProvider.get());
  }

  public static BasketRepository_Factory create(
      Provider<DatabaseBasketDataStore> databaseBasketDataStoreProvider,
      Provider<NetworkBasketDataStore> networkBasketDataStoreProvider) {
    return new BasketRepository_Factory(databaseBasketDataStoreProvider, networkBasketDataStoreProvider);
  }

  /**
   * Builds a repository directly from instances, with no providers involved.
   */
  public static BasketRepository newInstance(DatabaseBasketDataStore databaseBasketDataStore,
      NetworkBasketDataStore networkBasketDataStore) {
    return new BasketRepository(databaseBasketDataStore, networkBasketDataStore);
  }
}
