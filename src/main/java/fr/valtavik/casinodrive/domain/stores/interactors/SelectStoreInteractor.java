/*
 * Makes a store the current selection after clearing the local basket and cart, using the store
 * id, store type and zip code given to setParameters. A "drive" type loads the store from the
 * repository and saves it with no transport zone. A "delivery" type loads the delivery stores,
 * finds the zone that has that zip code and lists the store id, and saves both. Each success also
 * clears the current catalog; an unknown type, a missing zone or a missing store ends in an error
 * after the reset.
 */
package fr.valtavik.casinodrive.domain.stores.interactors;

import android.util.Log;

import fr.valtavik.casinodrive.data.stores.entities.GetLadStoresResponseEntity;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.domain.basket.repositories.IBasketRepository;
import fr.valtavik.casinodrive.domain.common.executors.IPostExecutionThread;
import fr.valtavik.casinodrive.domain.common.executors.IThreadExecutor;
import fr.valtavik.casinodrive.domain.common.interactors.UseCase;
import fr.valtavik.casinodrive.domain.error.InvalideParameterException;
import fr.valtavik.casinodrive.domain.error.NotFoundException;
import fr.valtavik.casinodrive.domain.stores.repositories.IStoresRepository;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.ListUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import rx.Completable;
import rx.Observable;

public class SelectStoreInteractor extends UseCase {

    /**
     * These are the accepted store-type values; createObservable checks storeType against each
     * entry, so adding a value here widens the matching branch.
     */
    private final String driveTypes[] = {"drive"};
    private final String deliveryTypes[] = {"delivery"};

    private final IStoresRepository storesRepository;
    private final IBasketRepository basketRepository;

    private String storeId;
    private String storeType;
    private String zipCode;

    public SelectStoreInteractor(IThreadExecutor threadExecutor, IPostExecutionThread postExecutionThread,
            IStoresRepository storesRepository, IBasketRepository basketRepository) {
        super(threadExecutor, postExecutionThread);
        this.storesRepository = storesRepository;
        this.basketRepository = basketRepository;
    }

    /**
     * Both type checks compare with a case-sensitive equals on the field, so "Drive" matches
     * neither, and a null storeType throws NullPointerException.
     */
    private boolean isDriveType(String type) {
        return storeType.equals(type);
    }


    private boolean isDeliveryType(String type) {
        return storeType.equals(type);
    }

    private boolean isSelectedStoreId(String id) {
        return id.equals(storeId);
    }

    /**
     * A zone matches only if its store list contains storeId and its zip code equals zipCode
     * exactly.
     */
    private boolean isMatchingTransportZone(TransportZoneEntity transportZoneEntity) {
        boolean hasSelectedStore = ListUtils.anyMatch(transportZoneEntity.getStores(), s -> isSelectedStoreId(s));
        boolean hasZipCode = transportZoneEntity.getZipCode().equals(zipCode);
        return hasSelectedStore && hasZipCode;
    }

    private boolean isSelectedStore(StoreEntity storeEntity) {
        return storeEntity.getStoreId().equals(storeId);
    }

    private Observable selectLadStore(GetLadStoresResponseEntity response) {
        Observable observable;
        // The zone is checked before the store. No zone gives InvalideParameterException, a zone
        // with no matching entry in getStores() gives NotFoundException, and preferences are
        // written only when both are found.
        TransportZoneEntity transportZoneSelected = ListUtils.find(response.getTransportZones(), t -> isMatchingTransportZone(t));
        if (transportZoneSelected != null) {
            StoreEntity storeEntity = ListUtils.find(response.getStores(), s -> isSelectedStore(s));
            if (storeEntity != null) {
                PreferencesHelper.setTransportZoneSelected(transportZoneSelected);
                PreferencesHelper.setShopSelected(storeEntity);
                // The catalog is cleared together with the new selection in both the drive path
                // and the delivery path.
                Statics.setCurrentCatalog(null);
                observable = Completable.complete().toObservable();
            } else {
                Log.e("Deeplink", "No store entity found");
                observable = Completable.error(new NotFoundException()).toObservable();
            }
        } else {
            Log.e("Deeplink", "No transport zone found");
            observable = Completable.error(new InvalideParameterException()).toObservable();
        }
        return observable;
    }

    private Observable selectDriveStore() {
        return storesRepository.getDriveStore(storeId)
                .flatMap(s -> {
                    // A drive selection overwrites any previously saved transport zone with null.
                    PreferencesHelper.setTransportZoneSelected(null);
                    PreferencesHelper.setShopSelected(s);
                    Statics.setCurrentCatalog(null);
                    return Completable.complete().toObservable();
                });
    }

    private Observable selectLadStores() {
        return storesRepository.getLadStores()
                .flatMap(r -> selectLadStore(r));
    }

    private Completable resetBasket() {
        // concat runs the basket reset and then the cart reset, and stops at the first error.
        return Completable.concat(basketRepository.resetLocalBasket(), basketRepository.resetLocalCart());
    }

    @Override
    protected Observable createObservable() {
        Observable observable;
        if (ListUtils.anyMatchInArray(driveTypes, t -> isDriveType(t))) {
            observable = selectDriveStore();
        } else if (ListUtils.anyMatchInArray(deliveryTypes, t -> isDeliveryType(t))) {
            observable = selectLadStores();
        } else {
            Log.e("Deeplink", "Invalid params");
            observable = Completable.error(new InvalideParameterException()).toObservable();
        }
        // The resets run before the selection. If either fails, the selection never starts, and
        // even the invalid-type error is emitted only after the basket has been cleared.
        return resetBasket().andThen(observable);
    }

    /**
     * city is accepted for call-site compatibility but not stored.
     */
    public void setParameters(String storeId, String storeType, String city, String zipCode) {
        this.storeId = storeId;
        this.storeType = storeType;
        this.zipCode = zipCode;
    }

}
