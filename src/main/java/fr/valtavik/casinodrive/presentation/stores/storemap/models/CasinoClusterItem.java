package fr.valtavik.casinodrive.presentation.stores.storemap.models;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.StoreEntity;

/**
 * Class representing a store. It is used in the cluster manager as a {@link ClusterItem}.
 */
public class CasinoClusterItem implements ClusterItem {

  private String imageUrl;
  private final LatLng position;
  private StoreEntity storeEntity;

  public CasinoClusterItem(StoreEntity store, Context context) {
    // A store without an address is not rejected; it is pinned at latitude 0, longitude 0.
    if (store.getAddress() != null) {
      position = new LatLng(store.getAddress().getLatitude(),
          store.getAddress().getLongitude());
    } else {
      position = new LatLng(0, 0);
    }
    storeEntity = store;
    // The brand fills the store_pin_logo format string to build the logo URL. The context is used
    // only here and is not kept.
    imageUrl = context.getString(R.string.store_pin_logo, store.getBrand());
  }

  public String getImageUrl() {
    return imageUrl;
  }

  @Override public LatLng getPosition() {
    return position;
  }

  public StoreEntity getStoreEntity() {
    return storeEntity;
  }

  /**
   * No title nor snippet, so a marker opens no info window; a tap shows the store details.
   */
  @Override public String getTitle() {
    return null;
  }

  @Override public String getSnippet() {
    return null;
  }
}
