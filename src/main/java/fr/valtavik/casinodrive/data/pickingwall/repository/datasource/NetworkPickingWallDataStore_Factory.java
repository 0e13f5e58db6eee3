/*
 * Provider that builds a new NetworkPickingWallDataStore on each get call, asking its RestAPI
 * provider for the API at that moment.
 */
package fr.valtavik.casinodrive.data.pickingwall.repository.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;

import javax.inject.Provider;

public final class NetworkPickingWallDataStore_Factory implements Provider<NetworkPickingWallDataStore> {
  private final Provider<RestAPI> mRestAPIProvider;

  public NetworkPickingWallDataStore_Factory(Provider<RestAPI> mRestAPIProvider) {
    this.mRestAPIProvider = mRestAPIProvider;
  }

  @Override
  public NetworkPickingWallDataStore get() {
    return newInstance(mRestAPIProvider.get());
  }

  public static NetworkPickingWallDataStore_Factory create(Provider<RestAPI> mRestAPIProvider) {
    return new NetworkPickingWallDataStore_Factory(mRestAPIProvider);
  }

  /**
   * Builds a store from an API already in hand, without going through a provider.
   */
  public static NetworkPickingWallDataStore newInstance(RestAPI mRestAPI) {
    return new NetworkPickingWallDataStore(mRestAPI);
  }
}
