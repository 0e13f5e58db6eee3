/*
 * Binds a ProductFragment to its inflated layout by looking up each view by resource id under a
 * root view, storing it in the fragment's fields and attaching click listeners that forward taps
 * to the fragment's handler methods. unbind reverses this: it clears those fragment fields and
 * then detaches every listener through view references kept in this object's own fields. The
 * constructor does all binding in one pass, and unbind may run only once after it, since a second
 * call throws. Required lookups throw when a view is missing or of the wrong type. Optional
 * lookups and plain findViewById calls instead leave the field null when the id is absent.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CounterViewProduct;
import fr.valtavik.casinodrive.presentation.common.views.widgets.DynamicsGroupView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.DynamicsGroupWithIconView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.OriginView;

import uk.co.senab.photoview.PhotoView;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and later cleared. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private ProductFragment target;

  /**
   * This and the view fields below are kept only so unbind can remove the click listener set on
   * each view. The back, close-zoom and scan views have no field on the fragment, so these
   * references are the only way to reach them.
   */
  private View viewProductImage;

  private View viewZoomLayout;

  private View viewMarketPlaceStart;

  private View viewMarketPlace1;

  private View viewMarketPlace2;

  private View viewMarketPlace3;

  private View viewMarketPlaceEnd;

  private View viewBackButton;

  private View viewCloseZoomButton;

  private View viewScanButton;

  /**
   * Every lookup is scoped to source, so ids must exist in the subtree under it. The quoted
   * description strings are used only to build error messages when a lookup fails.
   */
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is not under source or the
    // view is not of the given class. The message names the fragment field that could not be
    // filled.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.product_details_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mPictosRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_rv_pictos, "field 'mPictosRecyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is fetched once as a plain View, with a
    // message naming both the field and the method. It is then cast to its type, so the same
    // instance gets the field, the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.product_details_iv_product, "field 'mProductImageView' and method 'onProductImageClicked'");
    target.mProductImageView = Utils.castView(view, R.id.product_details_iv_product, "field 'mProductImageView'", ImageView.class);
    viewProductImage = view;
    // DebouncingOnClickListener passes a click to doClick but suppresses rapid repeat clicks. In
    // ButterKnife its enabled flag is shared by all such listeners, so a quick second tap on any
    // bound button in this class may be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls go through the final constructor parameter, not this.target. They therefore still
        // reach the fragment after unbind nulls the field, which is why unbind also removes the
        // listeners.
        target.onProductImageClicked();
      }
    });
    target.mInstitutionalImageView = Utils.findRequiredViewAsType(source, R.id.product_details_iv_institutional, "field 'mInstitutionalImageView'", ImageView.class);
    target.mPromoImageView = Utils.findRequiredViewAsType(source, R.id.product_details_iv_promo, "field 'mPromoImageView'", ImageView.class);
    target.mNutriScoreImageView = Utils.findRequiredViewAsType(source, R.id.product_details_iv_nutri_score, "field 'mNutriScoreImageView'", ImageView.class);
    target.mConditionningImageView = Utils.findRequiredViewAsType(source, R.id.product_details_iv_conditionning, "field 'mConditionningImageView'", ImageView.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_brand, "field 'mBrandTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_name, "field 'mNameTextView'", TextView.class);
    target.mQuantityPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_quantity_price, "field 'mQuantityPriceTextView'", TextView.class);
    target.mQuantityPriceBottomTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_quantity_price_bottom, "field 'mQuantityPriceBottomTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_price, "field 'mPriceTextView'", TextView.class);
    target.mPriceBottomTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_price_bottom, "field 'mPriceBottomTextView'", TextView.class);
    target.mOriginalPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_original_price, "field 'mOriginalPriceTextView'", TextView.class);
    target.mOriginalPriceBottomTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_original_price_bottom, "field 'mOriginalPriceBottomTextView'", TextView.class);
    target.mProductDynamicsGroupView = Utils.findRequiredViewAsType(source, R.id.product_details_dgv_product, "field 'mProductDynamicsGroupView'", DynamicsGroupView.class);
    target.mPromoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_product_rl_promo, "field 'mPromoRelativeLayout'", RelativeLayout.class);
    target.mPromoPrice = Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_price, "field 'mPromoPrice'", TextView.class);
    target.mPromoNumber = Utils.findRequiredViewAsType(source, R.id.item_product_tv_promo_number, "field 'mPromoNumber'", TextView.class);
    target.mDescriptionDynamicsGroupView = Utils.findRequiredViewAsType(source, R.id.product_details_dgv_description, "field 'mDescriptionDynamicsGroupView'", DynamicsGroupView.class);
    target.mMakerDynamicsGroupView = Utils.findRequiredViewAsType(source, R.id.product_details_dgv_maker, "field 'mMakerDynamicsGroupView'", DynamicsGroupView.class);
    // Optional lookups leave the field null when the id is not in this layout, but a present view
    // of the wrong class still throws. Fragment code that reads these fields must handle null.
    target.mNutInfosGroupView = Utils.findOptionalViewAsType(source, R.id.product_details_dgv_nut_infos, "field 'mNutInfosGroupView'", DynamicsGroupWithIconView.class);
    // A plain findViewById call has no error message and returns null when the id is absent. A
    // view of the wrong class fails with a ClassCastException at this assignment instead of a
    // descriptive binding error.
    target.mDynamicsGroupsLayout = source.findViewById(R.id.product_details_ll_dynamics_groups_layout);
    target.mNutritionalInformationsLayout = source.findViewById(R.id.product_details_rl_nutritional_informations);
    target.mNutritionalInformationRecyclerView = Utils.findOptionalViewAsType(source, R.id.product_details_rv_nutritional_informations, "field 'mNutritionalInformationRecyclerView'", RecyclerView.class);
    target.mNutritionalInformationsTitle = Utils.findOptionalViewAsType(source, R.id.nutritional_informations_title, "field 'mNutritionalInformationsTitle'", TextView.class);
    target.mNutritionalInformationsLabel = Utils.findOptionalViewAsType(source, R.id.nutritional_informations_label, "field 'mNutritionalInformationsLabel'", TextView.class);
    target.mCurrentGroupTextView = Utils.findOptionalViewAsType(source, R.id.product_details_tv_current_dynamics_group, "field 'mCurrentGroupTextView'", TextView.class);
    // This one is required, unlike the nearby optional nutrition and current-group lookups, so a
    // layout without this RecyclerView fails to bind.
    target.mDynamicsGroupRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_details_rv_dynamics_groups, "field 'mDynamicsGroupRecyclerView'", RecyclerView.class);
    target.mCounterView = Utils.findRequiredViewAsType(source, R.id.product_details_counter_view, "field 'mCounterView'", CounterViewProduct.class);
    // The zoom layout is stored as a plain View with no cast, so any view type at this id is
    // accepted. Its tap handler is wired the same way as the product image's.
    view = Utils.findRequiredView(source, R.id.product_details_rl_zoom_view, "field 'mZoomLayoutView' and method 'onZoomViewClicked'");
    target.mZoomLayoutView = view;
    viewZoomLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZoomViewClicked();
      }
    });
    target.mZoomPhotoView = Utils.findRequiredViewAsType(source, R.id.product_details_iv_zoom_image, "field 'mZoomPhotoView'", PhotoView.class);
    target.mProductNotAvailableTextView = Utils.findRequiredViewAsType(source, R.id.product_details_tv_product_not_available, "field 'mProductNotAvailableTextView'", TextView.class);
    target.mAddToFavorite = Utils.findRequiredViewAsType(source, R.id.product_details_add_to_favorite, "field 'mAddToFavorite'", ImageView.class);
    // The quantity-max layer is also taken as a plain View with no type check, because only its
    // generic View methods are reachable through this field's type.
    target.mQuantityMaxLayer = Utils.findRequiredView(source, R.id.product_details_quantity_max_layer, "field 'mQuantityMaxLayer'");
    target.mQuantityMaxLayerLabel = Utils.findRequiredViewAsType(source, R.id.product_quantity_max_layer_label_tv, "field 'mQuantityMaxLayerLabel'", TextView.class);
    target.mOriginView = Utils.findRequiredViewAsType(source, R.id.origin_view, "field 'mOriginView'", OriginView.class);
    target.mMarketplaceShopLayout = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_shop, "field 'mMarketplaceShopLayout'", LinearLayout.class);
    target.mMarketplaceShopName = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_shop_name, "field 'mMarketplaceShopName'", TextView.class);
    target.mDeliveryMode = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_delivery_mode, "field 'mDeliveryMode'", TextView.class);
    target.mExpressDeliveryMode = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_express_delivery_mode, "field 'mExpressDeliveryMode'", TextView.class);
    target.mDeliveryDates = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_delivery_dates, "field 'mDeliveryDates'", TextView.class);
    target.mExpressDeliveryDates = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_express_delivery_dates, "field 'mExpressDeliveryDates'", TextView.class);
    target.mDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_delivery_price, "field 'mDeliveryPrice'", TextView.class);
    target.mExpressDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.product_details_marketplace_express_delivery_price, "field 'mExpressDeliveryPrice'", TextView.class);
    target.mDeliveryMarketplaceLayout = Utils.findRequiredViewAsType(source, R.id.delivery_detail_marketplace_layout, "field 'mDeliveryMarketplaceLayout'", LinearLayout.class);
    target.mExpressDeliveryMarketplaceLayout = Utils.findRequiredViewAsType(source, R.id.express_delivery_detail_marketplace_layout, "field 'mExpressDeliveryMarketplaceLayout'", LinearLayout.class);
    target.mSellerDetailNavigationIv = Utils.findRequiredViewAsType(source, R.id.seller_detail_navigation_iv, "field 'mSellerDetailNavigationIv'", ImageView.class);
    target.mSellerDetailNavigationLayout = Utils.findRequiredView(source, R.id.product_details_marketplace_shop_layout, "field 'mSellerDetailNavigationLayout'");
    target.mProductMarketPlacePromoLayout = Utils.findRequiredView(source, R.id.item_product_marketplace_promo, "field 'mProductMarketPlacePromoLayout'");
    target.mProductMarketPlacePromoLabel = Utils.findRequiredViewAsType(source, R.id.item_product_marketplace_promo_label, "field 'mProductMarketPlacePromoLabel'", TextView.class);
    // Five marketplace preview images are bound by the same pattern: a start extremity, three
    // numbered slots and an end extremity. Each one is routed to its own handler, so a tap is
    // identified by which handler runs, not by a position argument.
    view = Utils.findRequiredView(source, R.id.marketPlaceIvPreviewStartExtremity, "field 'mMarketPlaceIvStart' and method 'onMPStartExtremityClicked'");
    target.mMarketPlaceIvStart = Utils.castView(view, R.id.marketPlaceIvPreviewStartExtremity, "field 'mMarketPlaceIvStart'", ImageView.class);
    viewMarketPlaceStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMPStartExtremityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marketPlaceIvPreview1, "field 'mMarketPlaceIv1' and method 'onMP1Clicked'");
    target.mMarketPlaceIv1 = Utils.castView(view, R.id.marketPlaceIvPreview1, "field 'mMarketPlaceIv1'", ImageView.class);
    viewMarketPlace1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMP1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marketPlaceIvPreview2, "field 'mMarketPlaceIv2' and method 'onMP2Clicked'");
    target.mMarketPlaceIv2 = Utils.castView(view, R.id.marketPlaceIvPreview2, "field 'mMarketPlaceIv2'", ImageView.class);
    viewMarketPlace2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMP2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marketPlaceIvPreview3, "field 'mMarketPlaceIv3' and method 'onMP3Clicked'");
    target.mMarketPlaceIv3 = Utils.castView(view, R.id.marketPlaceIvPreview3, "field 'mMarketPlaceIv3'", ImageView.class);
    viewMarketPlace3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMP3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.marketPlaceIvPreviewEndExtremity, "field 'mMarketPlaceIvEnd' and method 'onMPEndExtremityClicked'");
    target.mMarketPlaceIvEnd = Utils.castView(view, R.id.marketPlaceIvPreviewEndExtremity, "field 'mMarketPlaceIvEnd'", ImageView.class);
    viewMarketPlaceEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMPEndExtremityClicked();
      }
    });
    // The back, close-zoom and scan views are bound only for their click handlers and are never
    // assigned to a fragment field. That is why the message names just the method.
    view = Utils.findRequiredView(source, R.id.product_details_btn_back, "method 'onBackButtonClicked'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_details_btn_close_zoom, "method 'onCloseZoomButtonClicked'");
    viewCloseZoomButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseZoomButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_details_btn_scan, "method 'onScanClicked'");
    viewScanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClicked();
      }
    });
  }

  /**
   * Undoes the constructor's work. It must be called after the constructor has completed, and at
   * most once.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be nulled before the clearing below. A second or reentrant
    // call therefore sees null and throws instead of clearing twice.
    ProductFragment target = this.target;
    // A repeated call is treated as a programming error, not ignored, so lifecycle code must call
    // unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every fragment field the constructor assigned, including the optional ones that may
    // already be null. Fragment code touching these fields after this point will see null.
    target.mNestedScrollView = null;
    target.mTitleTextView = null;
    target.mPictosRecyclerView = null;
    target.mProductImageView = null;
    target.mInstitutionalImageView = null;
    target.mPromoImageView = null;
    target.mNutriScoreImageView = null;
    target.mConditionningImageView = null;
    target.mBrandTextView = null;
    target.mNameTextView = null;
    target.mQuantityPriceTextView = null;
    target.mQuantityPriceBottomTextView = null;
    target.mPriceTextView = null;
    target.mPriceBottomTextView = null;
    target.mOriginalPriceTextView = null;
    target.mOriginalPriceBottomTextView = null;
    target.mProductDynamicsGroupView = null;
    target.mPromoRelativeLayout = null;
    target.mPromoPrice = null;
    target.mPromoNumber = null;
    target.mDescriptionDynamicsGroupView = null;
    target.mMakerDynamicsGroupView = null;
    target.mNutInfosGroupView = null;
    target.mDynamicsGroupsLayout = null;
    target.mNutritionalInformationsLayout = null;
    target.mNutritionalInformationRecyclerView = null;
    target.mNutritionalInformationsTitle = null;
    target.mNutritionalInformationsLabel = null;
    target.mCurrentGroupTextView = null;
    target.mDynamicsGroupRecyclerView = null;
    target.mCounterView = null;
    target.mZoomLayoutView = null;
    target.mZoomPhotoView = null;
    target.mProductNotAvailableTextView = null;
    target.mAddToFavorite = null;
    target.mQuantityMaxLayer = null;
    target.mQuantityMaxLayerLabel = null;
    target.mOriginView = null;
    target.mMarketplaceShopLayout = null;
    target.mMarketplaceShopName = null;
    target.mDeliveryMode = null;
    target.mExpressDeliveryMode = null;
    target.mDeliveryDates = null;
    target.mExpressDeliveryDates = null;
    target.mDeliveryPrice = null;
    target.mExpressDeliveryPrice = null;
    target.mDeliveryMarketplaceLayout = null;
    target.mExpressDeliveryMarketplaceLayout = null;
    target.mSellerDetailNavigationIv = null;
    target.mSellerDetailNavigationLayout = null;
    target.mProductMarketPlacePromoLayout = null;
    target.mProductMarketPlacePromoLabel = null;
    target.mMarketPlaceIvStart = null;
    target.mMarketPlaceIv1 = null;
    target.mMarketPlaceIv2 = null;
    target.mMarketPlaceIv3 = null;
    target.mMarketPlaceIvEnd = null;

    // Listeners are removed through this object's stored references rather than the fragment
    // fields, which were nulled above and never existed for back, close-zoom and scan. Removing
    // each listener drops its anonymous class's reference to the fragment, and nulling the field
    // drops this object's reference to the view.
    viewProductImage.setOnClickListener(null);
    viewProductImage = null;
    viewZoomLayout.setOnClickListener(null);
    viewZoomLayout = null;
    viewMarketPlaceStart.setOnClickListener(null);
    viewMarketPlaceStart = null;
    viewMarketPlace1.setOnClickListener(null);
    viewMarketPlace1 = null;
    viewMarketPlace2.setOnClickListener(null);
    viewMarketPlace2 = null;
    viewMarketPlace3.setOnClickListener(null);
    viewMarketPlace3 = null;
    viewMarketPlaceEnd.setOnClickListener(null);
    viewMarketPlaceEnd = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewCloseZoomButton.setOnClickListener(null);
    viewCloseZoomButton = null;
    viewScanButton.setOnClickListener(null);
    viewScanButton = null;
  }
}
