/*
 * Connects the view fields of a delivery-method row holder to the child views of its row, and
 * clears them again on unbind. The constructor fills six fields from the given source view, and
 * unbind nulls the same six and can run only once per binding.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class DeliveryModeMarketPlaceAdapter$DeliveryModeMarketPlaceViewHolder_ViewBinding implements Unbinder {
  private DeliveryModeMarketPlaceAdapter.DeliveryModeMarketPlaceViewHolder target;

  /**
   * Each lookup fails with an exception whose message names the field when the id is absent from
   * source or the view has another type, so a layout missing any of these ids cannot be bound.
   */
  public DeliveryModeMarketPlaceAdapter$DeliveryModeMarketPlaceViewHolder_ViewBinding(DeliveryModeMarketPlaceAdapter.DeliveryModeMarketPlaceViewHolder target,
      View source) {
    this.target = target;

    target.mDeliveryMode = Utils.findRequiredViewAsType(source, R.id.marketplace_delivery_mode_tv, "field 'mDeliveryMode'", TextView.class);
    target.mDeliveryDelay = Utils.findRequiredViewAsType(source, R.id.delivery_delay_tv, "field 'mDeliveryDelay'", TextView.class);
    target.mDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.price_marketplace_delivery_tv, "field 'mDeliveryPrice'", TextView.class);
    target.mItemDeliveryContainer = Utils.findRequiredView(source, R.id.item_delivery_mode_ly, "field 'mItemDeliveryContainer'");
    target.mItemRadioButton = Utils.findRequiredViewAsType(source, R.id.item_delivery_mode_rb, "field 'mItemRadioButton'", RadioButton.class);
    target.mDeliveryIv = Utils.findRequiredViewAsType(source, R.id.marketplace_delivery_iv, "field 'mDeliveryIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeliveryModeMarketPlaceAdapter.DeliveryModeMarketPlaceViewHolder target = this.target;
    // Forgetting the holder before clearing makes a second unbind throw here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeliveryMode = null;
    target.mDeliveryDelay = null;
    target.mDeliveryPrice = null;
    target.mItemDeliveryContainer = null;
    target.mItemRadioButton = null;
    target.mDeliveryIv = null;
  }
}
