/*
 * Provider for StoreCacheDataStore. create() hands out one shared factory through a lazily loaded
 * holder class, while get() still builds a new store on every call.
 */
package fr.valtavik.casinodrive.data.stores.repositories.datasource;

import javax.inject.Provider;

public final class StoreCacheDataStore_Factory implements Provider<StoreCacheDataStore> {

	@Override
	public StoreCacheDataStore get() {
		// Every get creates an empty cache, so sharing one cache has to come from the scope this
		// provider is bound in.
		StoreCacheDataStore instance = new StoreCacheDataStore();

		return instance;
	}

	public static StoreCacheDataStore_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static StoreCacheDataStore newInstance() {
		return new StoreCacheDataStore();
	}

	private static final class InstanceHolder {
		/**
		 * The holder class is initialized on first access, which makes INSTANCE a lazily created,
		 * thread-safe singleton.
		 */
		private static final StoreCacheDataStore_Factory INSTANCE = new StoreCacheDataStore_Factory();
	}
}
