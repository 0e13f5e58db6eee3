/*
 * Provider for NetworkMapsDataStore that builds the store from a RestAPI provider, pulling a fresh
 * RestAPI from it on each get.
 */
package fr.valtavik.casinodrive.data.stores.repositories.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;

import javax.inject.Provider;

public final class NetworkMapsDataStore_Factory implements Provider<NetworkMapsDataStore> {
	private final Provider<RestAPI> restAPIProvider;

	public NetworkMapsDataStore_Factory(Provider<RestAPI> restAPIProvider) {

		this.restAPIProvider = restAPIProvider;
	}

	@Override
	public NetworkMapsDataStore get() {
		// Calls restAPIProvider.get() every time, so each get returns a new store that does not
		// share any state.
		NetworkMapsDataStore instance = new NetworkMapsDataStore(restAPIProvider.get());

		return instance;
	}

	public static NetworkMapsDataStore_Factory create(Provider<RestAPI> restAPIProvider) {
		return new NetworkMapsDataStore_Factory(restAPIProvider);
	}

	/**
	 * Builds a store directly from a RestAPI without going through a provider.
	 */
	public static NetworkMapsDataStore newInstance(RestAPI restAPI) {
		return new NetworkMapsDataStore(restAPI);
	}
}
