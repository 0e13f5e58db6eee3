/*
 * Provider for NetworkStoresDataStore. It builds a new store around a RestAPI pulled from the
 * injected provider each time get is called.
 */
package fr.valtavik.casinodrive.data.stores.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;

import javax.inject.Provider;

public final class NetworkStoresDataStore_Factory implements Provider<NetworkStoresDataStore> {
	private final Provider<RestAPI> restAPIProvider;

	public NetworkStoresDataStore_Factory(Provider<RestAPI> restAPIProvider) {

		this.restAPIProvider = restAPIProvider;
	}

	@Override
	public NetworkStoresDataStore get() {
		// A new store is created on every call. The RestAPI's lifetime is decided by whatever
		// provider is passed in.
		NetworkStoresDataStore instance = new NetworkStoresDataStore(restAPIProvider.get());

		return instance;
	}

	public static NetworkStoresDataStore_Factory create(Provider<RestAPI> restAPIProvider) {
		return new NetworkStoresDataStore_Factory(restAPIProvider);
	}

	/**
	 * Bypasses the provider and wraps the given RestAPI directly.
	 */
	public static NetworkStoresDataStore newInstance(RestAPI restAPI) {
		return new NetworkStoresDataStore(restAPI);
	}
}
