/*
 * Builds NetworkUsersDataStore instances as a javax.inject Provider, taking the RestAPI from
 * another Provider supplied at construction.
 */
package fr.valtavik.casinodrive.data.users.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;

import javax.inject.Provider;

public final class NetworkUsersDataStore_Factory implements Provider<NetworkUsersDataStore> {
  private final Provider<RestAPI> restAPIProvider;

  public NetworkUsersDataStore_Factory(Provider<RestAPI> restAPIProvider) {
    this.restAPIProvider = restAPIProvider;
  }

  @Override
  public NetworkUsersDataStore get() {
    // Each call asks restAPIProvider for a RestAPI and constructs a new store, so whether the
    // RestAPI is shared depends on that provider.
    return newInstance(restAPIProvider.get());
  }

  public static NetworkUsersDataStore_Factory create(Provider<RestAPI> restAPIProvider) {
    return new NetworkUsersDataStore_Factory(restAPIProvider);
  }

  public static NetworkUsersDataStore newInstance(RestAPI restAPI) {
    return new NetworkUsersDataStore(restAPI);
  }
}
