/*
 * Fetches one picking wall by id from the picking-wall repository and converts the emitted entity
 * into the domain PickingWall model through its toPickingwall method.
 */
package fr.valtavik.casinodrive.domain.pickingwall.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.pickingwall.model.PickingWall;
import fr.valtavik.casinodrive.domain.pickingwall.repositories.IPickingWallRepository;

import rx.Observable;

public class GetPickingWallInteractor extends UseCase {

    private IPickingWallRepository repository;

    /**
     * Set through setParameters before createObservable runs. It is passed to the repository
     * unchanged, so a value never set goes through as null.
     */
    private String pickingWallId;

    public GetPickingWallInteractor(IThreadExecutor threadExecutor,
                                    IPostExecutionThread postExecutionThread,
                                    IPickingWallRepository repository) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override
    protected Observable<PickingWall> createObservable() {
        return repository.getPickingWall(pickingWallId)
                .map(entity -> entity.toPickingwall());
    }

    public void setParameters(String pickingWallId) {
        this.pickingWallId = pickingWallId;
    }
}
