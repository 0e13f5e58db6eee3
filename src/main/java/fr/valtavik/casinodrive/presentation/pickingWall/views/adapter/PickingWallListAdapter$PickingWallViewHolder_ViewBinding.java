/*
 * Connects a picking-wall row holder to its layout: the constructor looks up ten views by id and
 * stores each in the holder field of the same name, and unbind clears those fields once, after
 * which the binding can't be reused.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.views.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class PickingWallListAdapter$PickingWallViewHolder_ViewBinding implements Unbinder {
  private PickingWallListAdapter.PickingWallViewHolder target;

  public PickingWallListAdapter$PickingWallViewHolder_ViewBinding(
      PickingWallListAdapter.PickingWallViewHolder target, View source) {
    // Kept so unbind clears the same holder; a null here marks bindings that were already cleared.
    this.target = target;

    // Each lookup throws, naming the field in its message, when a view is missing or of another
    // type, so the layout needs all ten ids with matching widget classes.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_tv_brand, "field 'tvBrand'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_tv_name, "field 'tvName'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_tv_price_per_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvOldPriceTotal = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_tv_old_price_total, "field 'tvOldPriceTotal'", TextView.class);
    target.ivPromo = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_iv_promo, "field 'ivPromo'", ImageView.class);
    target.tvPromoPrice = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_tv_promo_price, "field 'tvPromoPrice'", TextView.class);
    target.tvPromoNumber = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_promo_number, "field 'tvPromoNumber'", TextView.class);
    target.bQuantity = Utils.findRequiredViewAsType(source, R.id.item_pickingwall_b_quantity, "field 'bQuantity'", Button.class);
  }

  @Override
  public void unbind() {
    PickingWallListAdapter.PickingWallViewHolder target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references any row view.
    target.ivPhoto = null;
    target.tvBrand = null;
    target.tvName = null;
    target.tvPriceUnit = null;
    target.tvPriceTotal = null;
    target.tvOldPriceTotal = null;
    target.ivPromo = null;
    target.tvPromoPrice = null;
    target.tvPromoNumber = null;
    target.bQuantity = null;
  }
}
