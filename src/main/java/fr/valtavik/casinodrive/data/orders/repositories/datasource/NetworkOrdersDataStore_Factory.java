/*
 * Provides NetworkOrdersDataStore instances, building a new one on every get() around a RestAPI
 * taken from the injected provider. The static create() and newInstance() build the factory or the
 * store directly.
 */
package fr.valtavik.casinodrive.data.orders.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;

import javax.inject.Provider;

public final class NetworkOrdersDataStore_Factory implements Provider<NetworkOrdersDataStore> {
  private final Provider<RestAPI> restAPIProvider;

  public NetworkOrdersDataStore_Factory(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  @Override
  public NetworkOrdersDataStore get() {
    // RestAPI is fetched per call, so sharing depends on that provider's scope.
    return newInstance(restAPIProvider.get());
  }

  public static NetworkOrdersDataStore_Factory create(Provider<RestAPI> restAPIProvider) {
    return new NetworkOrdersDataStore_Factory(restAPIProvider);
  }

  public static NetworkOrdersDataStore newInstance(RestAPI restAPI) {
    return new NetworkOrdersDataStore(restAPI);
  }
}
