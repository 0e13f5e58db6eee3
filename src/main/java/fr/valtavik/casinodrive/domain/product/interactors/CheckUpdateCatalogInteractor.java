package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

/**
 * Asks the repository whether the catalog for a store and father store has been updated.
 */
public class CheckUpdateCatalogInteractor extends UseCase {
    private String fatherStoreId;
    private String storeId;
    private final IProductRepository repository;

    public CheckUpdateCatalogInteractor(final IThreadExecutor threadExecutor, final IPostExecutionThread postExecutionThread, final IProductRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable createObservable() {
        // Reads storeId and fatherStoreId when the observable is built; both are null if
        // configure never ran.
        return this.repository.checkCatalogUpdates(this.storeId, this.fatherStoreId);
    }

    public void configure(final String storeId, final String fatherStoreId) {
        this.fatherStoreId = fatherStoreId;
        this.storeId = storeId;
    }

}
