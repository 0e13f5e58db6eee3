/*
 * Fetches either Woosmap stores or Woosmap cities from the stores repository, chosen by the
 * WoosmapStoreType set through setParameters.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetWoosmapStoresInteractor extends UseCase {

    private final IStoresRepository storesRepository;

    /**
     * Must be set before createObservable runs: a switch on a null enum throws
     * NullPointerException.
     */
    private WoosmapStoreType storeType;

    public GetWoosmapStoresInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {

        // For example, CITIES calls getWoosmapCities, while STORES calls getWoosmapStores.
        switch (storeType) {

            case STORES:
                return storesRepository.getWoosmapStores();
            case CITIES:
                return storesRepository.getWoosmapCities();
            // Any constant added to the enum later would fall back to the stores request.
            default:
                return storesRepository.getWoosmapStores();
        }
    }

    /**
     * Only records the type; the repository is not called until createObservable runs.
     */
    public void setParameters(WoosmapStoreType storeType) {

        this.storeType = storeType;
    }
}
