package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

/**
 * Loads a category for a seller and sort order. It emits a Category, not a bare product list.
 */
public class GetProductsInteractor extends UseCase {

    private IProductRepository productRepository;

    private String categoryId;
    private String sellerId;
    private String sortOrder;

    protected GetProductsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                    IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<Category> createObservable() {
        return productRepository.loadProducts(categoryId, sellerId, sortOrder);
    }

    /**
     * All three values go to loadProducts in this same order. The fields keep the last values set
     * until this is called again.
     */
    public void setParameters(String categoryId, String sellerId, String sortOrder) {
        this.categoryId = categoryId;
        this.sellerId = sellerId;
        this.sortOrder = sortOrder;
    }
}
