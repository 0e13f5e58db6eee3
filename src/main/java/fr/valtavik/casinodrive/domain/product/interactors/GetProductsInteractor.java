/*
 * Loads the products of one category for a father store and a shipping condition. setParameters
 * stores the three values, and createObservable forwards them to loadProducts. All three fields
 * start as null, so the request only carries real values when setParameters has run before
 * createObservable.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

/**
 * Loads a category for a father store and shipping condition. It emits a Category, not a bare
 * product list.
 */
public class GetProductsInteractor extends UseCase {

    private IProductRepository productRepository;

    private String fatherStoreId;
    private String shipCond;
    private String categoryId;

    protected GetProductsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                    IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<Category> createObservable() {
        // Argument order matches setParameters, so setParameters("A", "B", "C") leads to
        // loadProducts("A", "B", "C"): father store, shipping condition, category.
        return productRepository.loadProducts(fatherStoreId, shipCond, categoryId);
    }

    /**
     * Each call overwrites all three fields at once; no value from an earlier call survives.
     */
    public void setParameters(String fatherStoreId, String shipCond, String categoryId) {
        this.fatherStoreId = fatherStoreId;
        this.shipCond = shipCond;
        this.categoryId = categoryId;
    }
}
