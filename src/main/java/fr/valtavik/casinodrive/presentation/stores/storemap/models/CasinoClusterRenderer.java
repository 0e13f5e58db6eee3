package fr.valtavik.casinodrive.presentation.stores.storemap.models;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.utils.media.ImageUtils;

/**
 * How to render marker on map, and their groups (clusters)
 */
public class CasinoClusterRenderer extends DefaultClusterRenderer<CasinoClusterItem> {

  /**
   * Kept for reading the cluster color and for loading logo bitmaps.
   */
  private Context context;

  /**
   * Constructor.
   *
   * @param map Map view for marker styling.
   */
  public CasinoClusterRenderer(Context context, final GoogleMap map,
      ClusterManager<CasinoClusterItem> clusterManager) {
    super(context, map, clusterManager);
    this.context = context;
    new com.google.maps.android.ui.IconGenerator(context);
  }

  /**
   * Gets the color of the icon for each cluster.
   *
   * @param clusterSize Number of items in the cluster.
   * @return Color in RGB int.
   */
  @Override protected int getColor(int clusterSize) {
    // Every cluster gets the same green, whatever clusterSize is.
    return context.getResources().getColor(R.color.green_casino);
  }

  /**
   * Called with a cluster and its marker.
   *
   * @param cluster Cluster.
   * @param marker Marker of the cluster.
   */
  @Override protected void onClusterRendered(Cluster<CasinoClusterItem> cluster,
      Marker marker) {
    super.onClusterRendered(cluster, marker);
  }

  /**
   * Convert the item to marker options.
   *
   * @param item Cluster item.
   * @param markerOptions Marker options which will be modified.
   */
  @Override protected void onBeforeClusterItemRendered(CasinoClusterItem item,
      MarkerOptions markerOptions) {
    // Each store marker starts with the default pin. The logo request below replaces it later, so
    // a slow or failed load still leaves a visible pin.
    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.default_pin));
    super.onBeforeClusterItemRendered(item, markerOptions);
  }

  /**
   * Fired with the marker of a single item; loads the store logo as its icon.
   *
   * @param clusterItem Cluster item.
   * @param marker Marker to be modified.
   */
  @Override protected void onClusterItemRendered(CasinoClusterItem clusterItem,
      Marker marker) {
    super.onClusterItemRendered(clusterItem, marker);
    // The listener may run after this method has returned, so the marker is checked again inside
    // the callback before its icon changes.
    ImageUtils.loadBitmap(context, clusterItem.getImageUrl(),
        marker.getId(), new ImageUtils.OnImageLoadedListener() {
          @Override public void onImageLoaded(String imageUrl, Bitmap bitmap) {
            // An exception while replacing the icon is logged and not rethrown, so the marker
            // keeps its current icon.
            try {
              if (getCluster(marker) != null || getClusterItem(marker) != null) {
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(bitmap));
              }
            } catch (Exception ex) {
              ITApplication.logException(ex);
            }
          }
        });
  }
}
