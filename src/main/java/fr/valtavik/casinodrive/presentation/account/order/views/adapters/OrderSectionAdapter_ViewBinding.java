/*
 * Looks up the title, badge image and badge text of a section row by id, failing with the field
 * name when one is missing or mistyped; unbind clears them and throws on a second call.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class OrderSectionAdapter_ViewBinding implements Unbinder {
  private OrderSectionAdapter target;

  public OrderSectionAdapter_ViewBinding(OrderSectionAdapter target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_account_order_title_tv, "field 'mTitle'", TextView.class);
    target.mOrderCountIv = Utils.findRequiredViewAsType(source, R.id.orderCountIv, "field 'mOrderCountIv'", ImageView.class);
    target.mOrderCountTv = Utils.findRequiredViewAsType(source, R.id.orderCountTv, "field 'mOrderCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSectionAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target dropped first so a repeated unbind is detected.
    this.target = null;

    target.mTitle = null;
    target.mOrderCountIv = null;
    target.mOrderCountTv = null;
  }
}
