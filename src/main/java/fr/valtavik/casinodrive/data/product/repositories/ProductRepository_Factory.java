/*
 * Supplies ProductRepository instances for javax.inject injection. It holds a provider for each
 * data store, and each get() asks both providers for an instance and builds a new repository from
 * them. The static create method builds the factory itself. newInstance builds a repository
 * directly from data stores already in hand and is what get() uses.
 */
package fr.valtavik.casinodrive.data.product.repositories;

import fr.valtavik.casinodrive.data.product.repositories.datasource.DatabaseProductDataStore;
import fr.valtavik.casinodrive.data.product.repositories.datasource.NetworkProductDataStore;

import javax.inject.Provider;

public final class ProductRepository_Factory implements Provider<ProductRepository> {
  private final Provider<NetworkProductDataStore> networkProductDataStoreProvider;

  private final Provider<DatabaseProductDataStore> databaseProductDataStoreProvider;

  public ProductRepository_Factory(
      Provider<NetworkProductDataStore> networkProductDataStoreProvider,
      Provider<DatabaseProductDataStore> databaseProductDataStoreProvider) {
    this.networkProductDataStoreProvider = networkProductDataStoreProvider;
    this.databaseProductDataStoreProvider = databaseProductDataStoreProvider;
  }

  @Override
  public ProductRepository get() {
    // Nothing is cached here, so whether one repository is shared depends on the code that holds
    // this factory.
    return newInstance(networkProductDataStoreProvider.get(), databaseProductDataStoreProvider.get());
  }

  public static ProductRepository_Factory create(
      Provider<NetworkProductDataStore> networkProductDataStoreProvider,
      Provider<DatabaseProductDataStore> databaseProductDataStoreProvider) {
    return new ProductRepository_Factory(networkProductDataStoreProvider, databaseProductDataStoreProvider);
  }

  public static ProductRepository newInstance(NetworkProductDataStore networkProductDataStore,
      DatabaseProductDataStore databaseProductDataStore) {
    return new ProductRepository(networkProductDataStore, databaseProductDataStore);
  }
}
