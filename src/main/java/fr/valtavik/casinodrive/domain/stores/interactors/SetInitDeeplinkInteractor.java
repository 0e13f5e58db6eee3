package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Completable;
import rx.Observable;

/**
 * Stores the store deeplink data from setParameters in the repository.
 */
public class SetInitDeeplinkInteractor extends UseCase {

    private IStoresRepository storesRepository;

    private String deeplinkType;
    private String deeplinkStoreId;
    private String deeplinkZipCode;
    private String deeplinkCity;


    public SetInitDeeplinkInteractor(IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {
        // This runs as soon as createObservable is called, not on subscription, using whatever
        // parameters are set then.
        storesRepository.setInitStoreDeeplink(new InitDeeplinkEntity(deeplinkType, deeplinkStoreId, deeplinkZipCode, deeplinkCity));
        return Completable.complete().toObservable();
    }

    /**
     * The argument order, type then store id, zip code and city, matches the InitDeeplinkEntity
     * constructor.
     */
    public void setParameters(String storeType, String storeId, String zipCode, String city) {
        deeplinkType = storeType;
        deeplinkStoreId = storeId;
        deeplinkZipCode = zipCode;
        deeplinkCity = city;
    }
}
