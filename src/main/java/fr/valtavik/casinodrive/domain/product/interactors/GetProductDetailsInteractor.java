package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import rx.Observable;

/**
 * Fetches a single product. The id, seller and EAN all go to the repository, and any value not set
 * through setParameters is passed as null.
 */
public class GetProductDetailsInteractor extends UseCase {

    private IProductRepository productRepository;
    private String productId;
    private String productEan;
    private String productSellerId;

    protected GetProductDetailsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                          IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<Product> createObservable() {
        return productRepository.getProduct(productId, productSellerId, productEan);
    }

    /**
     * The seller id is the second argument here and is also second in the repository call, between
     * the product id and the EAN.
     */
    public void setParameters(String productId, String sellerId, String productEan) {
        this.productEan = productEan;
        this.productSellerId = sellerId;
        this.productId = productId;
    }
}
