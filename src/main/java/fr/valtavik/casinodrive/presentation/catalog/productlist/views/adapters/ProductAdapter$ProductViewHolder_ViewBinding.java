/*
 * Looks up each view of one product item inside the inflated item view and stores it on the
 * matching field of a ProductAdapter.ProductViewHolder, then clears those fields again in unbind.
 * All lookups happen in the constructor. Required lookups through Utils fail with an error naming
 * the field when the id is missing from the layout. Optional lookups and plain findViewById calls
 * leave the field null instead. unbind works once: target is nulled on the first call, so a second
 * call throws.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;

public class ProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; null afterwards is the marker the unbind check
     * relies on.
     */
    private ProductAdapter.ProductViewHolder target;

    public ProductAdapter$ProductViewHolder_ViewBinding(ProductAdapter.ProductViewHolder target, View source) {
        this.target = target;

        // Required lookups cast the found view to the given class, so every layout this holder is
        // used with must contain these ids with compatible view types.
        target.mPictosRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_product_rv_picto, "field 'mPictosRecyclerView'", RecyclerView.class);
        target.mFavoriteImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_fav, "field 'mFavoriteImageView'", ImageView.class);
        // Optional lookups give null when the inflated layout lacks the id; ProductAdapter
        // null-checks mDeleteButtonForFav and mFavoriteImageViewSwipe before touching them.
        target.mDeleteButtonForFav = Utils.findOptionalViewAsType(source, R.id.item_product_iv_del, "field 'mDeleteButtonForFav'", ImageView.class);
        target.mFavoriteImageViewSwipe = Utils.findOptionalViewAsType(source, R.id.item_product_iv_fav_swipe, "field 'mFavoriteImageViewSwipe'", ImageView.class);
        target.mProductImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_product, "field 'mProductImageView'", ImageView.class);
        target.mPromoImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_promo, "field 'mPromoImageView'", ImageView.class);
        target.mPromoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_product_rl_promo, "field 'mPromoRelativeLayout'", RelativeLayout.class);
        target.mInstitutionalImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_institutional, "field 'mInstitutionalImageView'", ImageView.class);
        target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_brand, "field 'mBrandTextView'", TextView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_name, "field 'mNameTextView'", TextView.class);
        target.mQuantityPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_quantity_price, "field 'mQuantityPriceTextView'", TextView.class);
        target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_price, "field 'mPriceTextView'", TextView.class);
        target.mOriginalPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_original_price, "field 'mOriginalPriceTextView'", TextView.class);
        target.mPromoPrice = Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_price, "field 'mPromoPrice'", TextView.class);
        target.mPromoNumber = Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_number, "field 'mPromoNumber'", TextView.class);
        target.mCounterView = Utils.findRequiredViewAsType(source, R.id.item_product_cv, "field 'mCounterView'", CounterView.class);
        target.mNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.item_product_tv_product_not_available, "field 'mNotAvailableTextView'", TextView.class);
        // Plain findViewById with no check, so mLastItemSpace is null for layouts without this id;
        // the adapter only sizes the spacer when it is present.
        target.mLastItemSpace = source.findViewById(R.id.product_list_last_item_space);
        // Untyped required lookup: the field is a plain View, so no cast is made, but a missing id
        // still fails.
        target.mClickableArea = Utils.findRequiredView(source, R.id.item_product_clickable_area, "field 'mClickableArea'");
        target.mNutriScoreImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_nutri_score, "field 'mNutriScoreImageView'", ImageView.class);
        target.mConditionningImageView = Utils.findRequiredViewAsType(source, R.id.item_product_iv_conditionning, "field 'mConditionningImageView'", ImageView.class);
        target.mOriginView = Utils.findRequiredViewAsType(source, R.id.origin_view, "field 'mOriginView'", OriginView.class);
        target.mMixButton = Utils.findRequiredViewAsType(source, R.id.item_product_mix_bt, "field 'mMixButton'", ImageView.class);
        target.mQuantityMaxLayer = Utils.findRequiredView(source, R.id.item_product_quantity_max_layer, "field 'mQuantityMaxLayer'");
        target.mProductMarketplaceShopLayout = Utils.findRequiredView(source, R.id.item_product_marketplace_shop, "field 'mProductMarketplaceShopLayout'");
        target.mProductMarketplaceShopName = Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_shop_name, "field 'mProductMarketplaceShopName'", TextView.class);
        target.mProductMarketplaceName = Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_text, "field 'mProductMarketplaceName'", TextView.class);
        // Also a plain findViewById, so it may be null; the adapter checks this field before
        // changing its visibility.
        target.mProductMarketPlacePromoLayout = source.findViewById(R.id.item_product_marketplace_promo);
        // The promo label and the free-delivery icon are optional too, and both are null-checked
        // by the adapter.
        target.mProductMarketPlacePromoLabel =  Utils.findOptionalViewAsType(source, R.id.item_product_marketplace_promo_label, "field 'mProductMarketPlacePromoLabel'", TextView.class);
        target.mProductMarketPlaceFreeDeliveryIv =  Utils.findOptionalViewAsType(source, R.id.item_product_marketplace_free_delivery, "field 'mProductMarketPlaceFreeDeliveryIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Keeps a local reference so the fields can still be cleared after this.target is set to
        // null.
        ProductAdapter.ProductViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the check above instead of
        // running twice.
        this.target = null;

        // Drops every view reference the constructor set, so the holder no longer points into the
        // view hierarchy.
        target.mPictosRecyclerView = null;
        target.mFavoriteImageView = null;
        target.mDeleteButtonForFav = null;
        target.mFavoriteImageViewSwipe = null;
        target.mProductImageView = null;
        target.mPromoImageView = null;
        target.mPromoRelativeLayout = null;
        target.mInstitutionalImageView = null;
        target.mBrandTextView = null;
        target.mNameTextView = null;
        target.mQuantityPriceTextView = null;
        target.mPriceTextView = null;
        target.mOriginalPriceTextView = null;
        target.mPromoPrice = null;
        target.mPromoNumber = null;
        target.mCounterView = null;
        target.mNotAvailableTextView = null;
        target.mLastItemSpace = null;
        target.mClickableArea = null;
        target.mNutriScoreImageView = null;
        target.mConditionningImageView = null;
        target.mOriginView = null;
        target.mMixButton = null;
        target.mQuantityMaxLayer = null;
        target.mProductMarketplaceShopLayout = null;
        target.mProductMarketplaceShopName = null;
        target.mProductMarketplaceName = null;
        target.mProductMarketPlacePromoLayout = null;
        target.mProductMarketPlacePromoLabel = null;
        target.mProductMarketPlaceFreeDeliveryIv = null;
    }
}
