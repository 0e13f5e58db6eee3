/*
 * Thin network data source that forwards a picking-wall id to the RestAPI and returns its
 * Observable unchanged, with no caching or error handling of its own.
 */
package fr.valtavik.casinodrive.data.pickingwall.repository.datasource;

import fr.valtavik.casinodrive.data.common.network.RestAPI;
import fr.valtavik.casinodrive.data.pickingwall.entities.PickingWallEntity;

import rx.Observable;

public class NetworkPickingWallDataStore
{
    private final RestAPI mRestAPI;

    public NetworkPickingWallDataStore(RestAPI restAPI)
    {
        mRestAPI = restAPI;
    }

    public Observable<PickingWallEntity> getPickingWall(String wallId)
    {
        return mRestAPI.getPickingWall(wallId);
    }
}
