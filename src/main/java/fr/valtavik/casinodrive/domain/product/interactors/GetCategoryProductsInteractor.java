/*
 * Requests a category's products from repository.loadCategoryProducts and emits the results as
 * DataState-wrapped categories. configure sets the father store id, shipping condition, address,
 * category and forceRefresh flag. createObservable passes all five on unchanged when the
 * observable is built.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.data.common.entities.DataState;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

public class GetCategoryProductsInteractor extends UseCase {
    private Category category;
    /**
     * Passed straight to the repository; this class does no caching of its own.
     */
    private boolean forceRefresh;
    private IProductRepository repository;
    private String fatherStoreId;
    private String shipCond;
    private String url;

    /**
     * Protected, so it is built through GetCategoryProductsInteractor_Factory in the same package.
     */
    protected GetCategoryProductsInteractor(final IThreadExecutor threadExecutor, final IPostExecutionThread postExecutionThread, final IProductRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<DataState<Category>> createObservable() {
        // The fields are read at build time, so configure must be called first; until then all
        // references are null and forceRefresh is false.
        return this.repository.loadCategoryProducts(this.fatherStoreId, this.shipCond, this.url, this.category, this.forceRefresh);
    }

    public void configure(final String fatherStoreId, final String shipCond, final String url, final Category category, final boolean forceRefresh) {
        this.fatherStoreId = fatherStoreId;
        this.shipCond = shipCond;
        this.url = url;
        this.category = category;
        this.forceRefresh = forceRefresh;

    }

}
