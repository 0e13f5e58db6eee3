package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

/**
 * Fetches a single product. The father store, shipping condition and url all go to the
 * repository, and any value not set through setParameters is passed as null.
 */
public class GetProductDetailsInteractor extends UseCase {

    private IProductRepository productRepository;
    private String fatherStoreId;
    private String url;
    private String shipCond;

    protected GetProductDetailsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                          IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<Product> createObservable() {
        return productRepository.getProduct(fatherStoreId, shipCond, url);
    }

    /**
     * The shipping condition is the second argument here and is also second in the repository call,
     * between the father store id and the url.
     */
    public void setParameters(String fatherStoreId, String shipCond, String url) {
        this.url = url;
        this.shipCond = shipCond;
        this.fatherStoreId = fatherStoreId;
    }
}
