/*
 * Yields the product catalog and keeps the last result in the shared Statics current-catalog slot.
 * configure sets the store ids and two flags. From those flags and from whether that slot is
 * empty, createObservable picks one of three routes: fetch from the repository, reload the local
 * catalog with categories, or re-emit the cached value. The fetch and reload routes write each
 * emitted catalog back to Statics.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Catalog;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.common.models.Statics;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class GetCatalogInteractor extends UseCase {
    private final IProductRepository repository;
    /**
     * When true, the interactor always goes to repository.getCatalog, even if a catalog is cached.
     */
    private boolean forceRefresh;
    /**
     * Asks for the local catalog with categories, which is loaded by fatherStoreId only.
     */
    private boolean withCategories;
    private String fatherStoreId;
    private String storeId;

    public GetCatalogInteractor(final IThreadExecutor threadExecutor, final IPostExecutionThread postExecutionThread, final IProductRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable createObservable() {
        // Reuse the cached catalog unless a refresh is forced or nothing is cached yet
        if (this.forceRefresh || Statics.getCurrentCatalog() == null) {
            // Example: with forceRefresh true and withCategories true, getCatalog runs, and each
            // fetched catalog is dropped and replaced by
            // getLocalCatalogWithCategories(fatherStoreId). With withCategories false, the fetched
            // catalog passes through unchanged.
            return this.repository.getCatalog(this.fatherStoreId, this.storeId).flatMap(new Func1<Catalog, Observable<Catalog>>() {
                @Override
                public Observable<Catalog> call(final Catalog catalog) {
                    if (GetCatalogInteractor.this.withCategories) {
                        return GetCatalogInteractor.this.repository.getLocalCatalogWithCategories(GetCatalogInteractor.this.fatherStoreId);
                    } else {
                        return Observable.just(catalog);
                    }
                }

            }).doOnNext(new Action1<Catalog>() {
                @Override
                public void call(final Catalog catalog) {
                    Statics.setCurrentCatalog(catalog);

                }

            });
        } else if (this.withCategories) {
            return this.repository.getLocalCatalogWithCategories(this.fatherStoreId).doOnNext(new Action1<Catalog>() {
                @Override
                public void call(final Catalog catalog) {
                    Statics.setCurrentCatalog(catalog);

                }

            });
        } else {
            // Observable.just takes the cached value when the observable is built, not at
            // subscription, and no repository call happens on this route.
            return Observable.just(Statics.getCurrentCatalog());
        }

    }

    /**
     * The cache check ignores fatherStoreId and storeId. Only forceRefresh or an empty cache leads
     * to getCatalog.
     */
    public void configure(final String fatherStoreId, final String storeId, final boolean forceRefresh, final boolean withCategories) {
        this.fatherStoreId = fatherStoreId;
        this.forceRefresh = forceRefresh;
        this.withCategories = withCategories;
        this.storeId = storeId;

    }

}
