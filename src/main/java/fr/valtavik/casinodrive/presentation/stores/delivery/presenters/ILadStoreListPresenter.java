/*
 * Declares what a presenter for ILadStoreListView must do: load the stores of a transport zone,
 * search by name, load contributions and act on a chosen store, on top of the view handling from
 * IBasePresenter.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.presenters;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.data.stores.entities.TransportZoneEntity;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.stores.delivery.views.ILadStoreListView;

public interface ILadStoreListPresenter extends IBasePresenter<ILadStoreListView> {

    void loadStoresForZone(TransportZoneEntity abstractZone);

    void searchByName(String query);

    void loadContributions();

    void setStore(StoreEntity store);
}
