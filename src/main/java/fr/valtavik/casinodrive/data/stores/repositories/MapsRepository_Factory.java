/*
 * Provider that builds a new MapsRepository on each get(), taking the data store from the injected
 * provider at that moment. The field networkBasketDataStoreProvider holds the NetworkMapsDataStore
 * provider. The static create and newInstance let wiring code build the factory or the repository
 * directly.
 */
package fr.valtavik.casinodrive.data.stores.repositories;

import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkMapsDataStore;

import javax.inject.Provider;

public final class MapsRepository_Factory implements Provider {
  private final Provider<NetworkMapsDataStore> networkBasketDataStoreProvider;

  public MapsRepository_Factory(Provider<NetworkMapsDataStore> networkBasketDataStoreProvider) {
    this.networkBasketDataStoreProvider = networkBasketDataStoreProvider;
  }

  public static MapsRepository_Factory create(
      Provider<NetworkMapsDataStore> networkBasketDataStoreProvider) {
    return new MapsRepository_Factory(networkBasketDataStoreProvider);
  }

  /**
   * Builds a repository from a ready data store without consulting any provider.
   */
  public static MapsRepository newInstance(NetworkMapsDataStore networkBasketDataStore) {
    return new MapsRepository(networkBasketDataStore);
  }

  @Override
  public MapsRepository get() {
    return newInstance(networkBasketDataStoreProvider.get());
  }
}
