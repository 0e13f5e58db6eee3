/*
 * Supplies UsersRepository instances through javax.inject.Provider: get() takes a
 * NetworkUsersDataStore from the wrapped provider and builds a new repository on every call,
 * caching nothing.
 */
package fr.valtavik.casinodrive.data.users.repositories;

import fr.valtavik.casinodrive.data.users.repositories.datasource.NetworkUsersDataStore;

import javax.inject.Provider;

public final class UsersRepository_Factory implements Provider<UsersRepository> {
  private final Provider<NetworkUsersDataStore> networkUsersDataStoreProvider;

  public UsersRepository_Factory(Provider<NetworkUsersDataStore> networkUsersDataStoreProvider) {
    this.networkUsersDataStoreProvider = networkUsersDataStoreProvider;
  }

  @Override
  public UsersRepository get() {
    return newInstance(networkUsersDataStoreProvider.get());
  }

  public static UsersRepository_Factory create(
      Provider<NetworkUsersDataStore> networkUsersDataStoreProvider) {
    return new UsersRepository_Factory(networkUsersDataStoreProvider);
  }

  /**
   * Builds the repository directly from a given store without any provider; get() routes through
   * here.
   */
  public static UsersRepository newInstance(NetworkUsersDataStore networkUsersDataStore) {
    return new UsersRepository(networkUsersDataStore);
  }
}
