/*
 * Fetches the mail subject data for one store from the stores repository, keyed by an id stored
 * through setParameters.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetMailSubjectStoresInteractor extends UseCase {

    private final IStoresRepository storesRepository;

    /**
     * Kept between calls, so a reused interactor queries the last id given until setParameters
     * changes it.
     */
    private String storeId;

    public GetMailSubjectStoresInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {

        // storeId is passed as last set by setParameters; if that was never called, null is
        // passed.
        return storesRepository.getMailSubject(storeId);
    }

    /**
     * Only records the id; the repository is not called until createObservable runs.
     */
    public void setParameters(String storeId) {

        this.storeId = storeId;
    }
}
