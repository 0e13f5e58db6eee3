/*
 * Runs a product search for a store. setSearchParams stores the store id, query and shipping
 * condition. createObservable then strips accents from the query and passes all three values to
 * the repository's search, returning its Observable of Category. The thread executor and
 * post-execution thread go to the UseCase base constructor.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.models.Category;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.regex.Pattern;

import rx.Observable;

public class SearchProductsInteractor extends UseCase {

    private String fatherStoreId;
    private String query;
    private String shipCond;

    private IProductRepository repository;

    protected SearchProductsInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
                             IProductRepository productRepository) {

        super(threadExecutor, postExecutionThread);
        repository = productRepository;
    }

    @Override
    protected Observable<Category> createObservable() {

        // NFD splits each accented letter into its base letter plus separate combining marks, so
        // "pâté" becomes p, a, circumflex mark, t, e, acute mark; a null query makes normalize
        // throw.
        String strTemp = Normalizer.normalize(query, Normalizer.Form.NFD);
        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

        // Deleting every run of combining marks leaves the bare letters, so "pâté" reaches the
        // repository as "pate".
        String strFinal = pattern.matcher(strTemp).replaceAll("");

        return repository.search(fatherStoreId, shipCond, strFinal);
    }

    /**
     * Must be called before createObservable, which reads fatherStoreId, query and shipCond.
     */
    public void setSearchParams(String fatherStoreId, String query, ArrayList<String> filterids, String sortId, String shipCond) {

        this.fatherStoreId = fatherStoreId;
        this.query = query;
        this.shipCond = shipCond;
    }
}
