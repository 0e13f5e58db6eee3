/*
 * Turns a search text into autocomplete results from the product repository for a father store and
 * shipping condition. configure stores the three inputs. createObservable, called through UseCase,
 * reads them, strips accents from the text and passes everything to repository.autoComplete.
 */
package fr.valtavik.casinodrive.domain.product.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.product.repositories.IProductRepository;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.text.Normalizer;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * Autocomplete for a father store and shipping condition. configure must run before each
 * execution; the fields
 * otherwise keep the previous values or stay null.
 */
public class AutoCompleteInteractor extends UseCase {
    private String fatherStoreId;
    private String shipCond;
    private String searchText;
    private IProductRepository repository;

    /**
     * Protected, so it is built through AutoCompleteInteractor_Factory in the same package.
     */
    protected AutoCompleteInteractor(final IThreadExecutor threadExecutor, final IPostExecutionThread postExecutionThread, final IProductRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable createObservable() {
        if (StringUtils.isEmpty(this.searchText)) {
            // When StringUtils.isEmpty reports the text empty, the observable completes with no
            // items and the repository is not queried.
            return Observable.empty();
        }

        // Strip accents from the search text before querying
        final String strNormalize = Normalizer.normalize(this.searchText, Normalizer.Form.NFD);
        // NFD splits each accented letter into a base letter plus a combining mark, and this
        // pattern deletes the marks: "Crème brûlée" becomes "Creme brulee".
        final String searchValueString = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(strNormalize).replaceAll("");

        return this.repository.autoComplete(this.fatherStoreId, this.shipCond, searchValueString);
    }

    public void configure(final String fatherStoreId, final String shipCond, final String searchText) {
        this.searchText = searchText;
        this.shipCond = shipCond;
        this.fatherStoreId = fatherStoreId;
    }
}
