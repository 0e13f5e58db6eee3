/*
 * Fetches the list of drive stores from the stores repository; it takes no parameters, so no setup
 * call is needed before use.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetDriveStoresInteractor extends UseCase {

    private final IStoresRepository storesRepository;

    public GetDriveStoresInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {

        // The repository's observable is returned as is, with no mapping or filtering added here.
        return storesRepository.getDriveStores();
    }
}
