/*
 * Runs a text search against Woosmap data, choosing either the cities lookup or the stores lookup
 * on the repository according to the store type. setParameters stores the query and type, and
 * createObservable reads both, so it must be called first.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.enums.WoosmapStoreType;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Observable;

public class GetWoosmapStoresWithQueryInteractor extends UseCase {

    private final IStoresRepository storesRepository;
    private String query;
    private WoosmapStoreType storeType;

    public GetWoosmapStoresWithQueryInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
            IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {
        // CITIES goes to getWoosmapCitiesWithQuery, and every other enum value falls through to
        // the stores lookup. Switching on a null storeType throws NullPointerException before any
        // repository call is made.
        switch (this.storeType) {
            case CITIES:
                return this.storesRepository.getWoosmapCitiesWithQuery(query);
            default:
                return this.storesRepository.getWoosmapStoresWithQuery(query);
        }
    }

    public void setParameters(String query, WoosmapStoreType type) {
        this.query = query;
        this.storeType = type;
    }

}
