package fr.valtavik.casinodrive.presentation.stores.storelist.presenters;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.stores.storelist.views.IStoreListView;

public interface IStoreListPresenter extends IBasePresenter<IStoreListView> {
    
    void searchStoreByCode(String code);

    /**
     * showNotFound shows a not-found error on an empty result; searchMoreIfEmptyResult
     * keeps widening the radius while nothing is found.
     */
    void searchStoresAround(double latitude, double longitude, boolean showNotFound, boolean searchMoreIfEmptyResult);

    boolean isStoreListNullOrEmpty();

    void loadStoreWithDistance(String storeId, float distanceWithUser, float distanceWithCurrentLocation);

    void setStore(StoreEntity store);
}
