/*
 * Holds a single mutable public deeplink field with no synchronization; it stays null until
 * assigned.
 */
package fr.valtavik.casinodrive.data.stores.repositories.datasource;

import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;

public class StoreCacheDataStore {

	public InitDeeplinkEntity initStoreDeeplink;

}
