/*
 * Declares the operations the store map screen calls on its presenter: searching by store code,
 * around a point or inside map bounds, loading one store with distances, and choosing a store.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.presenters;

import com.google.android.gms.maps.model.LatLngBounds;

import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;
import fr.valtavik.casinodrive.presentation.common.presenters.IBasePresenter;
import fr.valtavik.casinodrive.presentation.stores.storemap.views.IStoreMapView;

public interface IStoreMapPresenter extends IBasePresenter<IStoreMapView> {

  void searchByStoreCode(String storeCode);

  /**
   * showNotFound reports an empty result to the user, and pagingEnabled lets the search widen its
   * radius until stores appear.
   */
  void searchNearby(double latitude, double longitude, boolean showNotFound,
      boolean pagingEnabled);

  boolean isStoreListNullOrEmpty();

  void loadStoreWithDistances(String id, float distanceWithUser,
      float distanceWithCurrentLocation);

  void setStore(StoreEntity store);

  /**
   * Search for stores inside the given bounds
   *
   * @param bounds the given bounds
   */
  void searchInBounds(LatLngBounds bounds);
}
