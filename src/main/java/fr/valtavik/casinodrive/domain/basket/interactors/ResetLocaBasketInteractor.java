/*
 * Clears locally stored basket data through BaseBasketUseCase.resetLocalData and then emits one
 * null item. Subscribers therefore get an onNext signal after the reset finishes.
 */
package fr.valtavik.casinodrive.domain.basket.interactors;

import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

public class ResetLocaBasketInteractor extends BaseBasketUseCase<Object> {

    public ResetLocaBasketInteractor(IThreadExecutor executor, IPostExecutionThread postExecutionThread, IBasketRepository basketRepository, IProductRepository productRepository) {
        super(executor, postExecutionThread, basketRepository, productRepository);
    }

    @Override protected Observable<Object> createObservable() {
        // Observable.just(null) is subscribed only after the Completable completes, so an error
        // from the reset skips the null item.
        return resetLocalData().andThen(Observable.just(null));
    }
}
