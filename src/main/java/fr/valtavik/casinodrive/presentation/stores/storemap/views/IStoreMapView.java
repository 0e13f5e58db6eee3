package fr.valtavik.casinodrive.presentation.stores.storemap.views;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IStoreMapView extends IBaseView{

    void displayStore(StoreEntity mStore);
    void showLoading();
    void clearMarkers();
    void showStores(List<StoreEntity> stores, boolean hasNextPage);
    void selectStore(StoreEntity store);
    /**
     * Coordinates are passed latitude first, then longitude.
     */
    void centerMap(double lat, double lon);
}
