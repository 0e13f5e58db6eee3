/*
 * Connects an order confirmation holder's fields to the views inside its row layout, and clears
 * them again on unbind.
 */
package fr.valtavik.casinodrive.presentation.checkout.recap.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class OrdersConfirmationAdapter$OrderConfirmationViewHolder_ViewBinding implements Unbinder {
  private OrdersConfirmationAdapter.OrderConfirmationViewHolder target;

  /**
   * Each field is looked up by id under source and cast to its type; a missing or wrongly typed
   * view makes the lookup fail, naming the field from its description string.
   */
  public OrdersConfirmationAdapter$OrderConfirmationViewHolder_ViewBinding(OrdersConfirmationAdapter.OrderConfirmationViewHolder target,
      View source) {
    this.target = target;

    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.confirmation_number, "field 'mOrderId'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.confirmation_price_tv, "field 'mPrice'", TextView.class);
    target.mNbItems = Utils.findRequiredViewAsType(source, R.id.confirmation_nb_items, "field 'mNbItems'", TextView.class);
    target.mDeliveryType = Utils.findRequiredViewAsType(source, R.id.confirmation_delivery_type, "field 'mDeliveryType'", TextView.class);
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.confirmation_status_label, "field 'mStatusLabel'", TextView.class);
    target.mAdresseTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'mAdresseTv'", TextView.class);
    target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.confirmation_status_img, "field 'mStatusImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrdersConfirmationAdapter.OrderConfirmationViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderId = null;
    target.mPrice = null;
    target.mNbItems = null;
    target.mDeliveryType = null;
    target.mStatusLabel = null;
    target.mAdresseTv = null;
    target.mStatusImg = null;
  }
}
