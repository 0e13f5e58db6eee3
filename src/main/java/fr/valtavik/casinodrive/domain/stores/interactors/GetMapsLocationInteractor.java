/*
 * Looks up Android Address results for a text address through the maps repository, using the
 * address last given to setParameters.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import android.location.Address;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IMapsRepository;

import java.util.List;

import rx.Observable;

public class GetMapsLocationInteractor extends UseCase {

    // the address to search
    String address;

    /**
     * Package-private, like address, so code in the same package can reach it directly.
     */
    IMapsRepository mapsRepository;

    public GetMapsLocationInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IMapsRepository mapsRepository) {
        super(threadExecutor, postExecutionThread);
        this.mapsRepository = mapsRepository;
    }

    @Override
    protected Observable<List<Address>> createObservable() {
        // When no address has been set, null is returned instead of an observable, so any caller
        // of createObservable must handle a null result.
        if(address == null) return null;

        return mapsRepository.getLocation(address);
    }

    public void setParameters(String address) {
        this.address = address;
    }
}
