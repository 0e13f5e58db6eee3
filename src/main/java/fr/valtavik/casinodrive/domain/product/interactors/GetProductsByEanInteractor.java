/*
 * Looks up a product by its EAN through the product repository. setParameters stores the code and
 * createObservable reads it at the moment it is called, so the code must be set first. An EAN that
 * was never set goes to getProductByEan as null.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

public class GetProductsByEanInteractor extends UseCase {


    private IProductRepository productRepository;
    private String ean;

    protected GetProductsByEanInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                         IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<Product> createObservable() {
        return productRepository.getProductByEan(ean);
    }

    /**
     * Replaces any earlier EAN, so an instance that is reused queries whichever code was set last.
     */
    public void setParameters(String ean) {
        this.ean = ean;
    }
}
