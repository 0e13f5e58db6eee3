/*
 * Fetches a list of EcoCasino entries for a basket's line items from repository.getEcoCasino, for
 * a father store, store and shipping condition. configure stores the four inputs, and
 * createObservable passes them through unchanged when the observable is built.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.EcoCasino;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import java.util.List;

import rx.Observable;

public class GetEcoCasinoInteractor extends UseCase<List<EcoCasino>> {
    private IProductRepository repository;
    private String fatherStoreId;
    private String storeId;
    private String shipCond;
    /**
     * Holds the caller's list itself, not a copy, so any changes made to it after configure are
     * what the repository receives.
     */
    private List<LineItem> lineItems;

    /**
     * Protected, so it is built by GetEcoCasinoInteractor_Factory.
     */
    protected GetEcoCasinoInteractor(final IThreadExecutor threadExecutor, final IPostExecutionThread postExecutionThread, final IProductRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<List<EcoCasino>> createObservable() {
        // If configure has not run, null inputs reach the repository.
        return this.repository.getEcoCasino(this.fatherStoreId, this.storeId, this.shipCond, this.lineItems);
    }

    public void configure(final String fatherStoreId, final String storeId, final String shipCond, final List<LineItem> lineItem) {
        this.fatherStoreId = fatherStoreId;
        this.storeId = storeId;
        this.shipCond = shipCond;
        this.lineItems = lineItem;

    }
}
