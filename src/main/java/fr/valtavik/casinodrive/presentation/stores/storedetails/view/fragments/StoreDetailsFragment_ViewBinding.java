/*
 * Links and releases the fragment's StoreDetailsView field. The constructor finds
 * R.id.fragment_store_details_view in the given root view, checks its type and assigns it, and
 * unbind sets the field back to null.
 */
package fr.valtavik.casinodrive.presentation.stores.storedetails.view.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.StoreDetailsView;

public class StoreDetailsFragment_ViewBinding implements Unbinder {
  private StoreDetailsFragment target;

  public StoreDetailsFragment_ViewBinding(StoreDetailsFragment target, View source) {
    this.target = target;

    target.mStoreDetailsView = Utils.findRequiredViewAsType(source, R.id.fragment_store_details_view, "field 'mStoreDetailsView'", StoreDetailsView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreDetailsView = null;
  }
}
