/*
 * Connects a LineItemRenderer to the widgets of its inflated row by looking up each view by id
 * under the source view and assigning it straight into the renderer's fields. unbind later clears
 * those same fields. The constructor must run after the row layout is inflated, because every
 * lookup is required and fails at once if an id is missing. The only state is the target
 * reference, which the constructor sets and unbind clears, so each instance can be unbound exactly
 * once.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;

public class LineItemRenderer_ViewBinding implements Unbinder {
  /**
   * The renderer whose fields are filled. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private LineItemRenderer target;

  /**
   * Every lookup searches the tree under source, so source must be the inflated row. The quoted
   * field text is used only in the exception raised when a view is absent or has the wrong class.
   */
  public LineItemRenderer_ViewBinding(LineItemRenderer target, View source) {
    this.target = target;

    // Each lookup assigns directly to a renderer field, so these fields must not be private in
    // LineItemRenderer. The lookups are independent, so their order does not matter.
    target.mPictosRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_rv_picto, "field 'mPictosRecyclerView'", RecyclerView.class);
    target.mFavoriteImageView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_fav, "field 'mFavoriteImageView'", ImageView.class);
    target.mFavoriteImageViewSwipe = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_fav_swipe, "field 'mFavoriteImageViewSwipe'", ImageView.class);
    target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_product, "field 'mProductImageView'", ImageView.class);
    // findRequiredView returns a plain View with no cast, so this lookup, and the others like it,
    // accept any widget class the layout uses for the id.
    target.mMaxQuantityLayer = Utils.findRequiredView(source, R.id.item_lineitem_quantity_max_layer, "field 'mMaxQuantityLayer'");
    target.mPromoImageView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_promo, "field 'mPromoImageView'", ImageView.class);
    target.mInstitutionalImageView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_institutional, "field 'mInstitutionalImageView'", ImageView.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_brand, "field 'mBrandTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_name, "field 'mNameTextView'", TextView.class);
    target.mQuantityPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_quantity_price, "field 'mQuantityPriceTextView'", TextView.class);
    // This field takes the view with id item_lineitem_tv_price, so any rename of that id in the
    // layout must be matched here.
    target.mPriceAfterDiscountTextView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_price, "field 'mPriceAfterDiscountTextView'", TextView.class);
    target.mOriginalPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_original_price, "field 'mOriginalPriceTextView'", TextView.class);
    target.mCounterView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_cv, "field 'mCounterView'", CounterView.class);
    target.mNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_product_not_available, "field 'mNotAvailableTextView'", TextView.class);
    target.mClickableArea = Utils.findRequiredView(source, R.id.item_lineitem_clickable_area, "field 'mClickableArea'");
    target.mRemoveLineItemButton = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_remove, "field 'mRemoveLineItemButton'", ImageView.class);
    target.mPromoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_lineitem_rl_promo, "field 'mPromoRelativeLayout'", RelativeLayout.class);
    target.mPromoPrice = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_promo_price, "field 'mPromoPrice'", TextView.class);
    target.mPromoNumber = Utils.findRequiredViewAsType(source, R.id.item_lineitem_tv_promo_number, "field 'mPromoNumber'", TextView.class);
    target.mNutriScoreImageView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_nutri_score, "field 'mNutriScoreImageView'", ImageView.class);
    target.mConditionningImageView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_iv_conditionning, "field 'mConditionningImageView'", ImageView.class);
    target.mBoostPromoLayout = Utils.findRequiredViewAsType(source, R.id.item_lineitem_boost_promo_layout, "field 'mBoostPromoLayout'", LinearLayout.class);
    target.mBoostPromoTextView = Utils.findRequiredViewAsType(source, R.id.item_lineitem_boost_promo_text, "field 'mBoostPromoTextView'", TextView.class);
    target.mBoostPromoButton = Utils.findRequiredViewAsType(source, R.id.item_lineitem_boost_promo_button, "field 'mBoostPromoButton'", TextView.class);
    // This and the remaining ids do not use the item_lineitem prefix, so a search of the layout by
    // that prefix would miss them. They are still required under source.
    target.mAdditionalButtons = Utils.findRequiredView(source, R.id.bottom_wrapper, "field 'mAdditionalButtons'");
    target.mOriginView = Utils.findRequiredViewAsType(source, R.id.origin_view, "field 'mOriginView'", OriginView.class);
    target.mProductMarketPlacePromoLayout = Utils.findRequiredView(source, R.id.item_lineitem_marketplace_promo, "field 'mProductMarketPlacePromoLayout'");
    target.mProductMarketPlacePromoLabel = Utils.findRequiredViewAsType(source, R.id.item_lineitem_marketplace_promo_label, "field 'mProductMarketPlacePromoLabel'", TextView.class);
    target.mProductMPOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_lineitem_mp_tv_original_price, "field 'mProductMPOriginalPrice'", TextView.class);
    target.lineItemLl = Utils.findRequiredViewAsType(source, R.id.line_item_ll, "field 'lineItemLl'", LinearLayout.class);
    target.mProductMarketPlaceFreeDeliveryIv = Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_free_delivery, "field 'mProductMarketPlaceFreeDeliveryIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared before the fields are
    // reset, which leaves the binding holding no reference to the renderer.
    LineItemRenderer target = this.target;
    // A repeated unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the renderer's references to the row's views. Renderer code that
    // reads these fields after unbind will get null.
    target.mPictosRecyclerView = null;
    target.mFavoriteImageView = null;
    target.mFavoriteImageViewSwipe = null;
    target.mProductImageView = null;
    target.mMaxQuantityLayer = null;
    target.mPromoImageView = null;
    target.mInstitutionalImageView = null;
    target.mBrandTextView = null;
    target.mNameTextView = null;
    target.mQuantityPriceTextView = null;
    target.mPriceAfterDiscountTextView = null;
    target.mOriginalPriceTextView = null;
    target.mCounterView = null;
    target.mNotAvailableTextView = null;
    target.mClickableArea = null;
    target.mRemoveLineItemButton = null;
    target.mPromoRelativeLayout = null;
    target.mPromoPrice = null;
    target.mPromoNumber = null;
    target.mNutriScoreImageView = null;
    target.mConditionningImageView = null;
    target.mBoostPromoLayout = null;
    target.mBoostPromoTextView = null;
    target.mBoostPromoButton = null;
    target.mAdditionalButtons = null;
    target.mOriginView = null;
    target.mProductMarketPlacePromoLayout = null;
    target.mProductMarketPlacePromoLabel = null;
    target.mProductMPOriginalPrice = null;
    target.lineItemLl = null;
    target.mProductMarketPlaceFreeDeliveryIv = null;
  }
}
