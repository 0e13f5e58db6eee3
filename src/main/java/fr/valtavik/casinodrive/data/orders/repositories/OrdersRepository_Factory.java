/*
 * Provides OrdersRepository instances, building a new one on every get() from a
 * NetworkOrdersDataStore pulled from the injected provider at that moment. The static create() and
 * newInstance() let callers build the factory, or the repository itself, without an instance.
 */
package fr.valtavik.casinodrive.data.orders.repositories;

import fr.valtavik.casinodrive.data.orders.repositories.datasource.NetworkOrdersDataStore;

import javax.inject.Provider;

public final class OrdersRepository_Factory implements Provider<OrdersRepository> {
  private final Provider<NetworkOrdersDataStore> networkOrdersDataStoreProvider;

  public OrdersRepository_Factory(Provider<NetworkOrdersDataStore> networkOrdersDataStoreProvider) {
    this.networkOrdersDataStoreProvider = networkOrdersDataStoreProvider;
  }

  @Override
  public OrdersRepository get() {
    // The store provider is asked on each call, so whether repositories share a store depends on
    // that provider's scope.
    return newInstance(networkOrdersDataStoreProvider.get());
  }

  public static OrdersRepository_Factory create(
      Provider<NetworkOrdersDataStore> networkOrdersDataStoreProvider) {
    return new OrdersRepository_Factory(networkOrdersDataStoreProvider);
  }

  public static OrdersRepository newInstance(NetworkOrdersDataStore networkOrdersDataStore) {
    return new OrdersRepository(networkOrdersDataStore);
  }
}
