/*
 * Connects the eight view fields of a seller order row holder (three product previews, four texts
 * and the nested delivery-method list) to the row's child views, and clears them on unbind.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class MarketPlaceOrderAdapter$MarketPlaceOrderViewHolder_ViewBinding implements Unbinder {
  private MarketPlaceOrderAdapter.MarketPlaceOrderViewHolder target;

  /**
   * Every lookup is required: an id absent from source or bound to a view of another type fails
   * with an exception whose message names the field, so the layout must contain all eight ids.
   */
  public MarketPlaceOrderAdapter$MarketPlaceOrderViewHolder_ViewBinding(MarketPlaceOrderAdapter.MarketPlaceOrderViewHolder target, View source) {
    this.target = target;

    target.mProduct1Mppreview = Utils.findRequiredViewAsType(source, R.id.product_1_mp_iv, "field 'mProduct1Mppreview'", ImageView.class);
    target.mProduct2Mppreview = Utils.findRequiredViewAsType(source, R.id.product_2_mp_iv, "field 'mProduct2Mppreview'", ImageView.class);
    target.mProduct3Mppreview = Utils.findRequiredViewAsType(source, R.id.product_3_mp_iv, "field 'mProduct3Mppreview'", ImageView.class);
    target.mDeliveryCountMarketplace = Utils.findRequiredViewAsType(source, R.id.delivery_count_marketplace_tv, "field 'mDeliveryCountMarketplace'", TextView.class);
    target.mSellerName = Utils.findRequiredViewAsType(source, R.id.marketplace_seller_tv, "field 'mSellerName'", TextView.class);
    target.mProductMarketplaceCount = Utils.findRequiredViewAsType(source, R.id.product_count_marketplace_tv, "field 'mProductMarketplaceCount'", TextView.class);
    target.mTotalPriceOrderMarketplace = Utils.findRequiredViewAsType(source, R.id.order_total_price_marketplace_tv, "field 'mTotalPriceOrderMarketplace'", TextView.class);
    // The nested RecyclerView is bound like any other view; its adapter and layout manager are set
    // later by the holder.
    target.mDeliveryModeMarketplaceRv = Utils.findRequiredViewAsType(source, R.id.delivery_marketplace_rv, "field 'mDeliveryModeMarketplaceRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target before nulling the fields makes a second unbind throw Bindings
    // already cleared rather than repeat the work.
    MarketPlaceOrderAdapter.MarketPlaceOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProduct1Mppreview = null;
    target.mProduct2Mppreview = null;
    target.mProduct3Mppreview = null;
    target.mDeliveryCountMarketplace = null;
    target.mSellerName = null;
    target.mProductMarketplaceCount = null;
    target.mTotalPriceOrderMarketplace = null;
    target.mDeliveryModeMarketplaceRv = null;
  }
}
