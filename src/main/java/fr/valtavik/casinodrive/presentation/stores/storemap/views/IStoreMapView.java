/*
 * Declares, on top of IBaseView, the operations a store map screen must provide: showing one store
 * or a list of stores, centering the map, showing a private-store dialog, and going home.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.views;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface IStoreMapView extends IBaseView{

    void displayStore(StoreEntity mStore);
    void searchAroundLastLocation();
    void goToHome();
    void showStores(List<StoreEntity> stores, boolean needRecenter);
    void showPrivateStoreDialog(StoreEntity store);
    void centerMap(double lat, double lon);
}
