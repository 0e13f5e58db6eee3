/*
 * Fetches Woosmap stores near a point that match a text query, through the stores repository.
 * setParameters stores latitude, longitude, radius, query and store type in fields, and
 * createObservable later passes all five unchanged to getWoosmapStoresWithQueryAndCoordinate. The
 * numeric fields start at zero and the others at null, so setParameters must run before the
 * observable is built; a later call replaces every value.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetWoosmapStoresWithQueryAndCoordinateInteractor extends UseCase {

    private final IStoresRepository storesRepository;
    private double latitude;
    private double longitude;
    private int radius;
    private String query;
    private WoosmapStoreType storeType;


    public GetWoosmapStoresWithQueryAndCoordinateInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {
        // Unlike the query-only interactor, the store type is not used here to choose a repository
        // method; it is simply forwarded with the other four values.
        return this.storesRepository.getWoosmapStoresWithQueryAndCoordinate(latitude, longitude, radius, query, storeType);
    }

    public void setParameters(double latitude, double longitude, int radius, String query, WoosmapStoreType type) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.query = query;
        this.storeType = type;
    }

}
