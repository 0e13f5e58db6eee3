package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import java.util.List;

import rx.Observable;

/**
 * Loads a panachage product list for one category and seller. setParameters has to be called
 * before the use case runs, because createObservable passes the fields as they are and any unset
 * one reaches the repository as null.
 */
public class GetPanachageInteractor extends UseCase {

    private IProductRepository productRepository;
    private String panachageCategoryId;
    private String panachageSortOrder;
    private String panachageSellerId;
    private String panachagePageSize;

    protected GetPanachageInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                                     IProductRepository productRepository) {
        super(threadExecutor, postExecutionThread);
        this.productRepository = productRepository;
    }

    @Override
    protected Observable<List<Product>> createObservable() {
        return productRepository.getPanachage(panachageCategoryId, panachageSellerId, panachageSortOrder, panachagePageSize);
    }

    /**
     * Arguments come in the order category, seller, sort order, page size, which is the order the
     * repository call takes. The page size stays a String.
     */
    public void setParameters(String panachageCategoryId, String panachageSellerId, String panachageSortOrder, String panachagePageSize) {
        this.panachageCategoryId = panachageCategoryId;
        this.panachageSortOrder = panachageSortOrder;
        this.panachagePageSize = panachagePageSize;
        this.panachageSellerId = panachageSellerId;
    }
}
