/*
 * Loads a single seller by id from the product repository. setParameters stores the id, and
 * createObservable forwards it to loadSeller when called, so the id must be set first. An id that
 * was never set is passed as null.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Seller;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

public class GetSellerInteractor extends UseCase {

    private IProductRepository productRepository;

    private String sellerId;

    protected GetSellerInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                          IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<Seller> createObservable() {
        return productRepository.loadSeller(sellerId);
    }

    /**
     * A later call replaces the stored id, so a reused instance asks for the last seller set.
     */
    public void setParameters(String sellerId) {
        this.sellerId = sellerId;
    }
}
