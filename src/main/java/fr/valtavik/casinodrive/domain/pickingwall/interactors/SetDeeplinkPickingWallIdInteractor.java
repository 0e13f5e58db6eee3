/*
 * Stores a picking-wall id from a deeplink in the picking-wall repository, where
 * ConsumDeeplinkPickingWallIdInteractor later reads and clears it. setParameters supplies the id
 * before createObservable runs.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import rx.Observable;

public class SetDeeplinkPickingWallIdInteractor extends UseCase {

    private IPickingWallRepository repository;

    private String deeplinkPickingWallId;

    public SetDeeplinkPickingWallIdInteractor(IThreadExecutor threadExecutor,
                                               IPostExecutionThread postExecutionThread,
                                               IPickingWallRepository repository) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override protected Observable createObservable() {
        // The write happens as soon as createObservable runs, before anyone subscribes. The
        // returned empty Observable only signals completion and emits no item.
        repository.setDeeplinkPickingWallId(deeplinkPickingWallId);
        return Observable.empty();
    }

    public void setParameters(String deeplinkPickingWallId) {
        this.deeplinkPickingWallId = deeplinkPickingWallId;
    }
}
