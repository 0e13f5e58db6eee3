/*
 * Asks the product repository for several products at once from a list of ids and emits them as
 * one list. The ids come from setParameters and are read when createObservable runs, so they must
 * be set before it.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import java.util.List;

import rx.Observable;

public class GetProductsByIdsInteractor extends UseCase {

    private IProductRepository productRepository;

    /**
     * Kept by reference, not copied: ids the caller adds to or removes from its list after
     * setParameters change what the next createObservable sends.
     */
    private List<String> productIds;

    protected GetProductsByIdsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                         IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<List<Product>> createObservable() {
        // A list that was never set reaches getRemoteProductsById as null.
        return productRepository.getRemoteProductsById(productIds);
    }

    public void setParameters(List<String> productIds) {
        this.productIds = productIds;
    }
}
