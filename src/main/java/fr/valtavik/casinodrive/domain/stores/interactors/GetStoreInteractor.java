/*
 * Fetches a single store from the stores repository by an id set through setParameters, always
 * asking with the fixed second argument "All".
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetStoreInteractor extends UseCase {

    private IStoresRepository storesRepository;

    /**
     * Read only when createObservable runs; null if setParameters was never called.
     */
    private String storeId;

    public GetStoreInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {
        return storesRepository.getStore(storeId, "All");
    }

    /**
     * Records the id only; no repository call is made here.
     */
    public void setParameters(String storeId) {

        this.storeId = storeId;
    }
}
