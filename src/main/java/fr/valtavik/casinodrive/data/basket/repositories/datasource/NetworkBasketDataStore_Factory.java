/*
 * Provides NetworkBasketDataStore instances for dependency injection, holding one Provider for
 * RestAPI and one for BasketDataMapper.
 */
package fr.valtavik.casinodrive.data.basket.repositories.datasource;

import fr.valtavik.casinodrive.data.basket.datamappers.BasketDataMapper;
import fr.valtavik.casinodrive.data.common.network.RestAPI;

import javax.inject.Provider;

public final class NetworkBasketDataStore_Factory implements Provider<NetworkBasketDataStore> {
  private final Provider<RestAPI> restAPIProvider;

  private final Provider<BasketDataMapper> basketDataMapperProvider;

  public NetworkBasketDataStore_Factory(
      Provider<RestAPI> restAPIProvider, Provider<BasketDataMapper> basketDataMapperProvider) {
    this.restAPIProvider = restAPIProvider;
    this.basketDataMapperProvider = basketDataMapperProvider;
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static NetworkBasketDataStore_Factory create(
      Provider<RestAPI> restAPIProvider, Provider<BasketDataMapper> basketDataMapperProvider) {
    return new NetworkBasketDataStore_Factory(restAPIProvider, basketDataMapperProvider);
  }

  /**
   * Builds a store directly from ready instances; get() calls this after resolving both providers.
   */
  public static NetworkBasketDataStore newInstance(RestAPI restAPI, BasketDataMapper mapper) {
    return new NetworkBasketDataStore(restAPI, mapper);
  }

  @Override
  public NetworkBasketDataStore get() {
    // Resolves both providers on every call, so each get() returns a new NetworkBasketDataStore.
    return newInstance(restAPIProvider.get(), basketDataMapperProvider.get());
  }
}
