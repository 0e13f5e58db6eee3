/*
 * Hands out the deeplink saved in the stores repository once, clearing the stored value as it is
 * read.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class ConsumInitDeeplinkInteractor extends UseCase {

    private IStoresRepository repository;

    public ConsumInitDeeplinkInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IStoresRepository repository) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    @Override
    protected Observable createObservable() {

        final InitDeeplinkEntity deeplink = this.repository.getInitStoreDeeplink();
        // The clear runs inside createObservable rather than at subscription, so the saved entry
        // is consumed as soon as the observable is built, even if nobody subscribes to it.
        this.repository.setInitStoreDeeplink(null);

        return Observable.just(deeplink);
    }
}
