/*
 * Binds the one address text view of a zone row to its holder field and clears it in unbind. A
 * second unbind throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class LadZoneAdapter$ZoneViewHolder_ViewBinding implements Unbinder {
  private LadZoneAdapter.ZoneViewHolder target;

  public LadZoneAdapter$ZoneViewHolder_ViewBinding(LadZoneAdapter.ZoneViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no TextView with this id, so the id and the item layout must
    // match.
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.item_zone_transport_tv_address, "field 'mAddressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LadZoneAdapter.ZoneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressTextView = null;
  }
}
