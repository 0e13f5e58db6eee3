/*
 * Connects the two text fields of a shipping-cost row holder to the row's child views and clears
 * them on unbind, which may run only once per binding.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class DeliveryPriceAdapter$DeliveryPriceViewHolder_ViewBinding implements Unbinder {
  private DeliveryPriceAdapter.DeliveryPriceViewHolder target;

  public DeliveryPriceAdapter$DeliveryPriceViewHolder_ViewBinding(DeliveryPriceAdapter.DeliveryPriceViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails with an exception naming the field.
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_delivery_price_tv_slot, "field 'mDeliveryPriceTextView'", TextView.class);
    target.mDeliveryMinPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_delivery_min_price_tv_slot, "field 'mDeliveryMinPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryPriceAdapter.DeliveryPriceViewHolder target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliveryPriceTextView = null;
    target.mDeliveryMinPriceTextView = null;
  }
}
