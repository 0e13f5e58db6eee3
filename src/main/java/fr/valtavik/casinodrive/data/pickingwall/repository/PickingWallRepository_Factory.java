/*
 * Provider that builds a new PickingWallRepository on every get call, taking a cache store and a
 * network store from the two providers it was given. create and newInstance are static ways to
 * build the factory or a repository directly.
 */
package fr.valtavik.casinodrive.data.pickingwall.repository;

import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.NetworkPickingWallDataStore;
import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.PickingWallCacheDataStrore;

import javax.inject.Provider;

public final class PickingWallRepository_Factory implements Provider<PickingWallRepository> {
  private final Provider<PickingWallCacheDataStrore> mPickingWallCacheDataStroreProvider;

  private final Provider<NetworkPickingWallDataStore> networkPickingWallDataStoreProvider;

  public PickingWallRepository_Factory(
      Provider<PickingWallCacheDataStrore> mPickingWallCacheDataStroreProvider,
      Provider<NetworkPickingWallDataStore> networkPickingWallDataStoreProvider) {
    this.mPickingWallCacheDataStroreProvider = mPickingWallCacheDataStroreProvider;
    this.networkPickingWallDataStoreProvider = networkPickingWallDataStoreProvider;
  }

  @Override
  public PickingWallRepository get() {
    // The cache store comes first, matching the repository constructor's parameter order. Whether
    // repositories share one cache instance depends on what its provider returns.
    return newInstance(mPickingWallCacheDataStroreProvider.get(), networkPickingWallDataStoreProvider.get());
  }

  public static PickingWallRepository_Factory create(
      Provider<PickingWallCacheDataStrore> mPickingWallCacheDataStroreProvider,
      Provider<NetworkPickingWallDataStore> networkPickingWallDataStoreProvider) {
    return new PickingWallRepository_Factory(mPickingWallCacheDataStroreProvider, networkPickingWallDataStoreProvider);
  }

  public static PickingWallRepository newInstance(PickingWallCacheDataStrore mPickingWallCacheDataStrore, NetworkPickingWallDataStore networkPickingWallDataStore) {
    return new PickingWallRepository(mPickingWallCacheDataStrore, networkPickingWallDataStore);
  }
}
