/*
 * Provider that builds a new StoresRepository on each get(). It takes a network data store and a
 * cache data store from the injected providers at that time. Whether those providers return shared
 * instances depends on how they are bound, which this class does not control. The static create
 * and newInstance let wiring code build the factory or the repository directly.
 */
package fr.valtavik.casinodrive.data.stores.repositories;

import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkStoresDataStore;
import fr.valtavik.casinodrive.data.stores.repositories.datasource.StoreCacheDataStore;

import javax.inject.Provider;

public final class StoresRepository_Factory implements Provider {
  private final Provider<NetworkStoresDataStore> networkStoresDataStoreProvider;

  private final Provider<StoreCacheDataStore> storeCacheDataStoreProvider;

  public StoresRepository_Factory(Provider<NetworkStoresDataStore> networkStoresDataStoreProvider,
      Provider<StoreCacheDataStore> storeCacheDataStoreProvider) {
    this.networkStoresDataStoreProvider = networkStoresDataStoreProvider;
    this.storeCacheDataStoreProvider = storeCacheDataStoreProvider;
  }

  public static StoresRepository_Factory create(
      Provider<NetworkStoresDataStore> networkStoresDataStoreProvider,
      Provider<StoreCacheDataStore> storeCacheDataStoreProvider) {
    return new StoresRepository_Factory(networkStoresDataStoreProvider, storeCacheDataStoreProvider);
  }

  /**
   * Builds a repository from ready instances without consulting either provider.
   */
  public static StoresRepository newInstance(NetworkStoresDataStore networkStoresDataStore,
      StoreCacheDataStore storeCacheDataStore) {
    return new StoresRepository(networkStoresDataStore, storeCacheDataStore);
  }

  @Override
  public StoresRepository get() {
    // The network provider is asked first and the cache provider second, matching the
    // constructor's argument order.
    return newInstance(networkStoresDataStoreProvider.get(), storeCacheDataStoreProvider.get());
  }
}
