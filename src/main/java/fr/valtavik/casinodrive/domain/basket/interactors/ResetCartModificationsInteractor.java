/*
 * Wraps the basket repository's resetCartModifications call as a use case. The result is converted
 * to an Observable so that it runs through the UseCase executor and post-execution thread.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;

import rx.Observable;

public class ResetCartModificationsInteractor extends UseCase<Object> {

    IBasketRepository basketRepository;

    public ResetCartModificationsInteractor(IThreadExecutor executor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository) {
        super(executor, postExecutionThread);
        this.basketRepository = basketRepository;
    }

    @Override protected Observable<Object> createObservable() {
        // The repository call is made each time createObservable runs, not once in the
        // constructor.
        return basketRepository.resetCartModifications().toObservable();
    }
}
