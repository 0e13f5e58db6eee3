/*
 * Saves the four deeplink values passed to setParameters into the stores repository as one
 * InitDeeplinkEntity, then returns an observable that has already completed.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;

import rx.Completable;
import rx.Observable;

public class SetInitDeeplinkInteractor extends UseCase {

    private IStoresRepository storesRepository;

    private String deeplinkStoreId;
    private String deeplinkDeliveryType;
    private String deeplinkCity;
    private String deeplinkZipCode;


    public SetInitDeeplinkInteractor(IThreadExecutor threadExecutor,
            IPostExecutionThread postExecutionThread,
            IStoresRepository storesRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
    }

    @Override
    protected Observable createObservable() {
        // The repository write happens when createObservable is called, not on subscription, so
        // building the observable already saves the entity. Any field left unset is passed as
        // null.
        storesRepository.setInitStoreDeeplink(new InitDeeplinkEntity(deeplinkStoreId, deeplinkDeliveryType, deeplinkCity, deeplinkZipCode));
        return Completable.complete().toObservable();
    }

    /**
     * The argument order, store id then delivery type, city and zip code, matches the
     * InitDeeplinkEntity constructor.
     */
    public void setParameters(String storeId, String deliveryType, String city, String zipCode) {
        deeplinkStoreId = storeId;
        deeplinkDeliveryType = deliveryType;
        deeplinkCity = city;
        deeplinkZipCode = zipCode;
    }
}
