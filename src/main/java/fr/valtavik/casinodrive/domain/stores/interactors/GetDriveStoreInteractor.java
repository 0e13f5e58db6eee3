/*
 * Fetches one drive store from the stores repository by an id set beforehand through
 * setParameters.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetDriveStoreInteractor extends UseCase {

    private final IStoresRepository storesRepository;

    /**
     * Null until setParameters is called; it is read only when createObservable runs, so set it
     * first.
     */
    private String storeId;

    public GetDriveStoreInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {

        return storesRepository.getDriveStore(storeId);
    }

    /**
     * Only stores the id; nothing is fetched until the observable is created.
     */
    public void setParameters(String storeId) {

        this.storeId = storeId;
    }
}
