/*
 * Implements the maps repository by passing each location-name lookup straight to the network maps
 * data store. It returns that store's Observable of Address results unchanged, with no caching or
 * mapping here.
 */
package fr.valtavik.casinodrive.data.stores.repositories;

import android.location.Address;

import fr.valtavik.casinodrive.data.stores.repositories.datasource.NetworkMapsDataStore;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;

import java.util.List;

import rx.Observable;

public class MapsRepository implements IMapsRepository {

    private final NetworkMapsDataStore mNetworkMapsDataStore;


    public MapsRepository(NetworkMapsDataStore networkMapsDataStore) {
        mNetworkMapsDataStore = networkMapsDataStore;
    }


    @Override
    public Observable<List<Address>> getLocation(String locationName) {
        return mNetworkMapsDataStore.getLocation(locationName);
    }
}
