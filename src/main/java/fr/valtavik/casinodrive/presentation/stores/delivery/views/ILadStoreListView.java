/*
 * Contract the delivery store screen fulfils so its presenter can show the zones matching a
 * search, the stores of a chosen zone, a zone-not-found message or an HTML page, or leave the
 * screen.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.presentation.common.views.IBaseView;

import java.util.List;

public interface ILadStoreListView extends IBaseView {

    void showWebPage(String html, String title);

    void finish();

    void showZoneNotFound();

    void showZones(List<TransportZoneEntity> zones, boolean minLengthReached);

    void showStores(List<StoreEntity> storeEntities);
}
