/*
 * Connects FastOrderProductAdapter's 26 view fields to the views of an inflated row and releases
 * them again. The constructor looks up each field's id in the source view and assigns the result
 * straight into the adapter's package-visible fields; unbind drops the target and sets each of
 * those fields back to null. ButterKnife.bind in the adapter's inflate finds this class by the
 * adapter's class name plus the _ViewBinding suffix, so the class name, the field names and the
 * ids must stay in step with the adapter's @BindView declarations.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;

public class FastOrderProductAdapter_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private FastOrderProductAdapter target;

  /**
   * Each findRequiredViewAsType call throws an exception naming the field when the id is absent
   * from the row or the view has another type, so a layout missing any of these ids fails while
   * the row is inflated rather than later in render.
   */
  public FastOrderProductAdapter_ViewBinding(FastOrderProductAdapter target, View source) {
    this.target = target;

    // Fields are written directly, which requires them to stay non-private in the adapter and this
    // class to share the adapter's package.
    target.mPictosRecyclerView =
      Utils.findRequiredViewAsType(source, R.id.item_product_rv_picto, "field 'mPictosRecyclerView'", RecyclerView.class);
    target.mFavoriteImageView =
      Utils.findRequiredViewAsType(source, R.id.item_product_iv_fav, "field 'mFavoriteImageView'", ImageView.class);
    target.mFavoriteImageViewSwipe =
      Utils.findRequiredViewAsType(source, R.id.item_product_iv_fav_swipe, "field 'mFavoriteImageViewSwipe'", ImageView.class);
    target.mPromoRelativeLayout =
      Utils.findRequiredViewAsType(source, R.id.item_product_rl_promo, "field 'mPromoRelativeLayout'", RelativeLayout.class);
    target.mPromoPrice =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_price, "field 'mPromoPrice'", TextView.class);
    target.mPromoNumber =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_number, "field 'mPromoNumber'", TextView.class);
    target.mProductImageView =
      Utils.findRequiredViewAsType(source, R.id.item_product_iv_product, "field 'mProductImageView'", ImageView.class);
    target.mPromoImageView =
      Utils.findRequiredViewAsType(source, R.id.item_product_iv_promo, "field 'mPromoImageView'", ImageView.class);
    target.mInstitutionalImageView =
      Utils.findRequiredViewAsType(source, R.id.item_product_iv_institutional, "field 'mInstitutionalImageView'", ImageView.class);
    target.mBrandTextView =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_brand, "field 'mBrandTextView'", TextView.class);
    target.mNameTextView =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_name, "field 'mNameTextView'", TextView.class);
    target.mQuantityPriceTextView =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_quantity_price, "field 'mQuantityPriceTextView'", TextView.class);
    target.mPriceTextView =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_price, "field 'mPriceTextView'", TextView.class);
    target.mOriginalPriceTextView =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_original_price, "field 'mOriginalPriceTextView'", TextView.class);
    target.mCounterView =
      Utils.findRequiredViewAsType(source, R.id.item_product_cv, "field 'mCounterView'", CounterView.class);
    target.mNotAvailableTextView =
      Utils.findRequiredViewAsType(source, R.id.item_product_tv_product_not_available, "field 'mNotAvailableTextView'", TextView.class);
    target.mLastItemSpace =
      Utils.findRequiredViewAsType(source, R.id.product_list_last_item_space, "field 'mLastItemSpace'", Space.class);
    // mClickableArea and mQuantityMaxLayer are declared as plain View, so they are fetched without
    // a type check; mQuantityMaxLayer does the same at its own lookup.
    target.mClickableArea = Utils.findRequiredView(source, R.id.item_product_clickable_area, "field 'mClickableArea'");
    target.mNutriScoreImageView =
      Utils.findRequiredViewAsType(source, R.id.item_product_iv_nutri_score, "field 'mNutriScoreImageView'", ImageView.class);
    target.mConditionningImageView =
      Utils.findRequiredViewAsType(source, R.id.item_product_iv_conditionning, "field 'mConditionningImageView'", ImageView.class);
    target.mMixButton =
      Utils.findRequiredViewAsType(source, R.id.item_product_mix_bt, "field 'mMixButton'", ImageView.class);
    target.mQuantityMaxLayer =
      Utils.findRequiredView(source, R.id.item_product_quantity_max_layer, "field 'mQuantityMaxLayer'");
    target.mOriginView = Utils.findRequiredViewAsType(source, R.id.origin_view, "field 'mOriginView'", OriginView.class);
    target.mMarketPlaceShopIcon =
      Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_shop_icon, "field 'mMarketPlaceShopIcon'", ImageView.class);
    target.mMarketPlaceSellerLabel =
      Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_text, "field 'mMarketPlaceSellerLabel'", TextView.class);
    target.mMarketPlaceSellerValue =
      Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_shop_name, "field 'mMarketPlaceSellerValue'", TextView.class);
  }

  /**
   * A second unbind throws IllegalStateException instead of clearing the fields twice.
   */
  @Override
  public void unbind() {
    // Copied to a local so the target field can be cleared first while the adapter's fields are
    // still reached through the local.
    FastOrderProductAdapter target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each of the 26 fields set in the constructor is nulled here, leaving the adapter without
    // references to the row's views; render must not run after this.
    target.mPictosRecyclerView = null;
    target.mFavoriteImageView = null;
    target.mFavoriteImageViewSwipe = null;
    target.mPromoRelativeLayout = null;
    target.mPromoPrice = null;
    target.mPromoNumber = null;
    target.mProductImageView = null;
    target.mPromoImageView = null;
    target.mInstitutionalImageView = null;
    target.mBrandTextView = null;
    target.mNameTextView = null;
    target.mQuantityPriceTextView = null;
    target.mPriceTextView = null;
    target.mOriginalPriceTextView = null;
    target.mCounterView = null;
    target.mNotAvailableTextView = null;
    target.mLastItemSpace = null;
    target.mClickableArea = null;
    target.mNutriScoreImageView = null;
    target.mConditionningImageView = null;
    target.mMixButton = null;
    target.mQuantityMaxLayer = null;
    target.mOriginView = null;
    target.mMarketPlaceShopIcon = null;
    target.mMarketPlaceSellerLabel = null;
    target.mMarketPlaceSellerValue = null;
  }
}
