/*
 * Looks up the six views of a store row in the inflated item view and assigns them to
 * StoreViewHolder's fields, then nulls them all on unbind. Each lookup is required, so a layout
 * lacking any of these ids fails at bind time rather than leaving a null field.
 */
package fr.valtavik.casinodrive.presentation.stores.storelist.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class StoreAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.StoreViewHolder target;

  /**
   * Runs once per holder, from its constructor through ButterKnife.bind; the assignment order
   * carries no meaning.
   */
  public StoreAdapter$StoreViewHolder_ViewBinding(StoreAdapter.StoreViewHolder target, View source) {
    this.target = target;

    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.store_item_iv_logo, "field 'mLogoImageView'", ImageView.class);
    target.mShipCondImageView = Utils.findRequiredViewAsType(source, R.id.store_item_iv_ship_cond, "field 'mShipCondImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.store_item_tv_name, "field 'mNameTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.store_item_tv_address, "field 'mAddressTextView'", TextView.class);
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.store_item_tv_distance, "field 'mDistanceTextView'", TextView.class);
    target.mShipCondTextView = Utils.findRequiredViewAsType(source, R.id.store_item_tv_ship_cond, "field 'mShipCondTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above and throw instead of
    // nulling the fields twice.
    this.target = null;

    target.mLogoImageView = null;
    target.mShipCondImageView = null;
    target.mNameTextView = null;
    target.mAddressTextView = null;
    target.mDistanceTextView = null;
    target.mShipCondTextView = null;
  }
}
