/*
 * Binds the views of one favorite-product row into the fields of FavoriteProductAdapter, and later
 * releases them. The constructor looks up each id in the given row view and assigns the result
 * straight into the adapter's fields. The adapter must therefore keep these fields non-private and
 * in the same package. unbind is the reverse step and may run only once per binding. After it
 * runs, every field it touched is null again.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.adapters;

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

public class FavoriteProductAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields this binding fills. It is set to null by unbind, and that null is how
   * a second unbind call is detected.
   */
  private FavoriteProductAdapter target;

  /**
   * source must be the inflated row layout and must contain every id below.
   * Utils.findRequiredViewAsType throws if an id is absent or the view is not of the requested
   * class. The quoted field name is used in that error message. So a layout change that drops or
   * retypes one of these views fails here, at bind time, rather than later.
   */
  public FavoriteProductAdapter_ViewBinding(FavoriteProductAdapter target, View source) {
    this.target = target;

    target.mPictosRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_rv_picto, "field 'mPictosRecyclerView'", RecyclerView.class);
    target.mFavoriteImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_fav, "field 'mFavoriteImageView'", ImageView.class);
    target.mPromoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_product_rl_promo, "field 'mPromoRelativeLayout'", RelativeLayout.class);
    target.mPromoPrice = Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_price, "field 'mPromoPrice'", TextView.class);
    target.mPromoNumber = Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_number, "field 'mPromoNumber'", TextView.class);
    target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_product, "field 'mProductImageView'", ImageView.class);
    target.mPromoImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_promo, "field 'mPromoImageView'", ImageView.class);
    target.mInstitutionalImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_institutional, "field 'mInstitutionalImageView'", ImageView.class);
    target.mDeleteSwipeButton = Utils.findRequiredViewAsType(source, R.id.item_product_iv_del, "field 'mDeleteSwipeButton'", ImageView.class);
    target.mFavSwipeButton = Utils.findRequiredViewAsType(source, R.id.item_product_iv_fav_swipe, "field 'mFavSwipeButton'", ImageView.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_brand, "field 'mBrandTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_name, "field 'mNameTextView'", TextView.class);
    target.mQuantityPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_quantity_price, "field 'mQuantityPriceTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_price, "field 'mPriceTextView'", TextView.class);
    target.mOriginalPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_original_price, "field 'mOriginalPriceTextView'", TextView.class);
    target.mCounterView = Utils.findRequiredViewAsType(source, R.id.item_product_cv, "field 'mCounterView'", CounterView.class);
    target.mNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_product_not_available, "field 'mNotAvailableTextView'", TextView.class);
    // Unlike the other lookups, this id does not use the item_product prefix. The row layout still
    // has to include it, or binding throws.
    target.mLastItemSpace = Utils.findRequiredViewAsType(source, R.id.product_list_last_item_space, "field 'mLastItemSpace'", Space.class);
    // findRequiredView is used without a class here, so the field only needs to be a plain View.
    // The same applies to mQuantityMaxLayer and marketPlaceIconLayout.
    target.mClickableArea = Utils.findRequiredView(source, R.id.item_product_clickable_area, "field 'mClickableArea'");
    target.mNutriScoreImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_nutri_score, "field 'mNutriScoreImageView'", ImageView.class);
    target.mConditionningImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_conditionning, "field 'mConditionningImageView'", ImageView.class);
    target.mMixButton = Utils.findRequiredViewAsType(source, R.id.item_product_mix_bt, "field 'mMixButton'", ImageView.class);
    target.mQuantityMaxLayer = Utils.findRequiredView(source, R.id.item_product_quantity_max_layer, "field 'mQuantityMaxLayer'");
    target.mOriginView = Utils.findRequiredViewAsType(source, R.id.origin_view, "field 'mOriginView'", OriginView.class);
    target.sellByMPLabel = Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_text, "field 'sellByMPLabel'", TextView.class);
    target.sellByMPValue = Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_shop_name, "field 'sellByMPValue'", TextView.class);
    target.marketPlaceIconLayout = Utils.findRequiredView(source, R.id.item_product_marketplace_shop, "field 'marketPlaceIconLayout'");
  }

  @Override
  public void unbind() {
    FavoriteProductAdapter target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first. The local copy is then used to null out the
    // adapter's fields.
    this.target = null;

    // Nulling each field leaves the adapter holding no references to the row's views. Any adapter
    // code that runs after unbind must expect these fields to be null.
    target.mPictosRecyclerView = null;
    target.mFavoriteImageView = null;
    target.mPromoRelativeLayout = null;
    target.mPromoPrice = null;
    target.mPromoNumber = null;
    target.mProductImageView = null;
    target.mPromoImageView = null;
    target.mInstitutionalImageView = null;
    target.mDeleteSwipeButton = null;
    target.mFavSwipeButton = null;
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
    target.sellByMPLabel = null;
    target.sellByMPValue = null;
    target.marketPlaceIconLayout = null;
  }
}
