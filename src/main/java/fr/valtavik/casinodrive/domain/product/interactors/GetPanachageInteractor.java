package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import java.util.List;

import rx.Observable;

/**
 * Loads a panachage product list for one product and store. setParameters has to be called
 * before the use case runs, because createObservable passes the fields as they are and any unset
 * one reaches the repository as null.
 */
public class GetPanachageInteractor extends UseCase {

    private IProductRepository productRepository;
    private String storeId;
    private String shipCond;
    private String fatherStoreId;
    private String sigmaId;

    protected GetPanachageInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                     IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<List<Product>> createObservable() {
        return productRepository.getPanachage(storeId, fatherStoreId, shipCond, sigmaId);
    }

    /**
     * Arguments come in the order store, father store, shipping condition, sigma id, which is the
     * order the repository call takes.
     */
    public void setParameters(String storeId, String fatherStoreId, String shipCond, String sigmaId) {
        this.storeId = storeId;
        this.shipCond = shipCond;
        this.sigmaId = sigmaId;
        this.fatherStoreId = fatherStoreId;
    }
}
