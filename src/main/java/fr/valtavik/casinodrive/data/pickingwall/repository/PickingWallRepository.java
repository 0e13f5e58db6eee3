/*
 * Implements the domain picking-wall repository by sending wall fetches to the network store and
 * keeping the deep-link wall id in the cache store's public field. A value set through
 * setDeeplinkPickingWallId is returned by getDeeplinkPickingWallId only while both calls use the
 * same cache instance.
 */
package fr.valtavik.casinodrive.data.pickingwall.repository;

import fr.valtavik.casinodrive.data.pickingwall.entities.PickingWallEntity;
import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.NetworkPickingWallDataStore;
import fr.valtavik.casinodrive.data.pickingwall.repository.datasource.PickingWallCacheDataStrore;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import rx.Observable;

public class PickingWallRepository implements IPickingWallRepository
{
    private final NetworkPickingWallDataStore mNetworkPickingWallDataStore;
    private PickingWallCacheDataStrore mPickingWallCacheDataStrore;

    public PickingWallRepository(PickingWallCacheDataStrore pickingWallCacheDataStrore, NetworkPickingWallDataStore networkPickingWallDataStore)
    {
        mPickingWallCacheDataStrore = pickingWallCacheDataStrore;
        mNetworkPickingWallDataStore = networkPickingWallDataStore;
    }

    @Override
    public String getDeeplinkPickingWallId()
    {
        // Null until setDeeplinkPickingWallId has been called on this cache instance.
        return mPickingWallCacheDataStrore.pickingWallIdDeeplink;
    }

    @Override
    public Observable<PickingWallEntity> getPickingWall(String wallId)
    {
        // Nothing is cached here; each call goes to the network store.
        return mNetworkPickingWallDataStore.getPickingWall(wallId);
    }

    @Override
    public void setDeeplinkPickingWallId(String wallId)
    {
        mPickingWallCacheDataStrore.pickingWallIdDeeplink = wallId;
    }
}
