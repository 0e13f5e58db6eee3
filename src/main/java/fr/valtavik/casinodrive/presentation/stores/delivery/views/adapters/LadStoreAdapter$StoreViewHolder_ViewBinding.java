/*
 * Binds the three views of one store row to the holder's fields when constructed and clears them
 * again in unbind. A second unbind throws IllegalStateException instead of clearing nothing.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class LadStoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private LadStoreAdapter.StoreViewHolder target;

  public LadStoreAdapter$StoreViewHolder_ViewBinding(LadStoreAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout has no view with this id or the view has another type,
    // so these ids and the item layout must stay in step.
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.lad_store_item_iv_logo, "field 'mLogoImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.lad_store_item_tv_name, "field 'mNameTextView'", TextView.class);
    target.mLastSeparator = Utils.findRequiredView(source, R.id.lad_store_item_view_last_separator, "field 'mLastSeparator'");
  }

  @Override
  public void unbind() {
    LadStoreAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.mLogoImageView = null;
    target.mNameTextView = null;
    target.mLastSeparator = null;
  }
}
