package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import java.util.List;

import rx.Observable;

/**
 * Loads recommended products for a list of sigma ids, a father store and a user. The observable is
 * raw, so subscribers get no element type from it. Unlike most sibling interactors, the
 * constructor is public.
 */
public class GetProductsRecommendationInteractor extends UseCase {

    private IProductRepository productRepository;

    private List<String> sigmaIds;
    private String fatherStoreId;

    private String userId;


    public GetProductsRecommendationInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                               IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable createObservable() {
        return productRepository.getProductRecommendation(sigmaIds, fatherStoreId, userId);
    }

    /**
     * The id list is stored by reference, not copied. The values are read only when the observable
     * is built.
     */
    public void setParameters(List<String> sigmaIds, String fatherStoreId, String userId) {
        this.sigmaIds = sigmaIds;
        this.fatherStoreId = fatherStoreId;
        this.userId = userId;

    }
}
