/*
 * Reads the picking-wall id stored by SetDeeplinkPickingWallIdInteractor, clears it in the
 * repository, and emits the value it read, so a stored deeplink id is handed out once.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import rx.Observable;

public class ConsumDeeplinkPickingWallIdInteractor extends UseCase {

    private IPickingWallRepository repository;

    public ConsumDeeplinkPickingWallIdInteractor(IThreadExecutor threadExecutor,
                                                 IPostExecutionThread postExecutionThread,
                                                 IPickingWallRepository repository) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override protected Observable createObservable() {
        // The read and the clear both happen when createObservable runs, not at subscription,
        // because Observable.just takes a value already computed. The clear must come after the
        // read, or the id would be lost.
        String deeplink = repository.getDeeplinkPickingWallId();
        repository.setDeeplinkPickingWallId(null);

        return Observable.just(deeplink);
    }
}
