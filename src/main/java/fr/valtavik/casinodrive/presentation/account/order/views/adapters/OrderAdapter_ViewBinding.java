/*
 * Fills and clears the view fields of an OrderAdapter row. The constructor looks up each field's
 * view by id in the given root and casts it, failing with the quoted field name if a view is
 * missing or of another type. unbind nulls every field and drops the target.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class OrderAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private OrderAdapter target;

  public OrderAdapter_ViewBinding(OrderAdapter target, View source) {
    this.target = target;

    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.item_account_order_status_img, "field 'mStatusIcon'", ImageView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.item_account_order_price_tv, "field 'mPriceTv'", TextView.class);
    target.mIdTv = Utils.findRequiredViewAsType(source, R.id.item_account_order_number, "field 'mIdTv'", TextView.class);
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.item_account_order_status_label, "field 'mStatusLabel'", TextView.class);
    target.mNbItems = Utils.findRequiredViewAsType(source, R.id.item_account_order_nb_items, "field 'mNbItems'", TextView.class);
    target.mDeliveryType = Utils.findRequiredViewAsType(source, R.id.item_account_order_delivery_type, "field 'mDeliveryType'", TextView.class);
    target.mVendorName = Utils.findRequiredViewAsType(source, R.id.item_account_order_vendor_name, "field 'mVendorName'", TextView.class);
    target.mSeparator = Utils.findRequiredViewAsType(source, R.id.item_account_order_separator, "field 'mSeparator'", TextView.class);
    target.mStatusContainer = Utils.findRequiredViewAsType(source, R.id.item_account_order_status_container, "field 'mStatusContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter target = this.target;
    // A second unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the row afterwards.
    this.target = null;

    target.mStatusIcon = null;
    target.mPriceTv = null;
    target.mIdTv = null;
    target.mStatusLabel = null;
    target.mNbItems = null;
    target.mDeliveryType = null;
    target.mVendorName = null;
    target.mSeparator = null;
    target.mStatusContainer = null;
  }
}
