/*
 * Clears the held product catalog in three places: the repository, the static current catalog in
 * Statics, and the preference flag set through setIsCatalogRetrievedOnce. All of the clearing
 * happens inside createObservable itself, and the observable it returns only signals that the work
 * is done.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Observable;

public class ResetCatalogInteractor  extends UseCase {

    private final IProductRepository productRepository;

    public ResetCatalogInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread, IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable createObservable() {
        // These calls run as soon as createObservable is invoked, before anyone subscribes, so the
        // work is not deferred to subscription.
        productRepository.resetCatalog();
        Statics.setCurrentCatalog(null);
        PreferencesHelper.setIsCatalogRetrievedOnce(false);
        // Emits one null item and then completes. Subscribers get a signal, not data.
        return Observable.just(null);
    }
}
