/*
 * Forwards a request for the next products of a category to repository.loadCategoryNextProducts
 * and emits DataState-wrapped categories. configure stores the father store id, shipping
 * condition, address and category. createObservable reads them when the observable is built, so
 * configure must come first, or the previous or null values are passed.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.data.common.entities.DataState;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

public class GetCategoryNextProductsInteractor extends UseCase {
    private Category category;
    private IProductRepository repository;
    private String fatherStoreId;
    private String shipCond;
    private String url;

    /**
     * Protected, so it is built by the factory in this package.
     */
    protected GetCategoryNextProductsInteractor(final IThreadExecutor threadExecutor, final IPostExecutionThread postExecutionThread, final IProductRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable<DataState<Category>> createObservable() {
        // The category passed is the same object configure received.
        return this.repository.loadCategoryNextProducts(this.fatherStoreId, this.shipCond, this.url, this.category);
    }

    public void configure(final String fatherStoreId, final String shipCond, final String url, final Category category) {
        this.fatherStoreId = fatherStoreId;
        this.shipCond = shipCond;
        this.url = url;
        this.category = category;

    }
}
