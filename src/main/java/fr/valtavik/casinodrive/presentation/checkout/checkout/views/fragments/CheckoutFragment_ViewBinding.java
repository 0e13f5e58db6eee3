/*
 * Binds a CheckoutFragment's view fields to the views of an inflated layout, and clears them again
 * later. The constructor looks up each field by resource id under source. Required lookups fail
 * when the id is absent or, for the typed ones, when the view is of the wrong class. Optional
 * lookups and the plain findViewById calls leave the field null when the id is missing, so layouts
 * lacking those ids still bind. unbind may run only once: it drops its target reference first and
 * then nulls every field, and a second call throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.checkout.checkout.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.common.views.basket.BasketRecapView;

public class CheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CheckoutFragment target;

  public CheckoutFragment_ViewBinding(CheckoutFragment target, View source) {
    // The target is kept so that unbind can later clear the fields of the same fragment.
    this.target = target;

    // The ten bullet views, text views and layouts below are all required, so every layout used
    // with this fragment must contain each of these ids. The quoted string names the field only
    // for the failure message.
    target.mSecondBulletView = Utils.findRequiredView(source, R.id.checkout_second_bullet_v, "field 'mSecondBulletView'");
    target.mThirdBulletView = Utils.findRequiredView(source, R.id.checkout_third_bullet_v, "field 'mThirdBulletView'");
    target.mFourthBulletView = Utils.findRequiredView(source, R.id.checkout_fourth_bullet_v, "field 'mFourthBulletView'");
    target.mFifthBulletView = Utils.findRequiredView(source, R.id.checkout_fifth_bullet_v, "field 'mFifthBulletView'");
    target.mSecondBulletTextView = Utils.findRequiredView(source, R.id.checkout_second_bullet_tv, "field 'mSecondBulletTextView'");
    target.mThirdBulletTextView = Utils.findRequiredView(source, R.id.checkout_third_bullet_tv, "field 'mThirdBulletTextView'");
    target.mFourthBulletTextView = Utils.findRequiredView(source, R.id.checkout_fourth_bullet_tv, "field 'mFourthBulletTextView'");
    target.mFifthBulletTextView = Utils.findRequiredView(source, R.id.checkout_fifth_bullet_tv, "field 'mFifthBulletTextView'");
    target.mFourthBulletRelativeLayout = Utils.findRequiredView(source, R.id.checkout_fourth_bullet_rl, "field 'mFourthBulletRelativeLayout'");
    target.mFifthBulletRelativeLayout = Utils.findRequiredView(source, R.id.checkout_fifth_bullet_rl, "field 'mFifthBulletRelativeLayout'");
    // Typed required lookups: the view must exist and also be the named class (FrameLayout,
    // LinearLayout or NestedScrollView), or the lookup fails.
    target.mCheckoutFramelayout = Utils.findRequiredViewAsType(source, R.id.fragment_checkout_fl, "field 'mCheckoutFramelayout'", FrameLayout.class);
    target.mCheckoutBulletsLinearLayout = Utils.findRequiredViewAsType(source, R.id.checkout_bullets_ll, "field 'mCheckoutBulletsLinearLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.checkout_scrollview, "field 'mScrollView'", NestedScrollView.class);
    // From here on the lookups are optional and yield null when the id is absent, so the fragment
    // must null-check these fields before using them.
    target.mDeliveryButton = Utils.findOptionalViewAsType(source, R.id.delivery_validate_button, "field 'mDeliveryButton'", Button.class);
    target.mDeliveryRecapPrice = Utils.findOptionalViewAsType(source, R.id.delivery_recap_price_tv, "field 'mDeliveryRecapPrice'", TextView.class);
    // Plain findViewById also yields null for a missing id, so this field, like mCasinoRecap and
    // mBasketRightPart, is effectively optional.
    target.mOrderTotalBottomLayout = source.findViewById(R.id.order_total_bottom_ly);
    target.mPromoCasinoTv = Utils.findOptionalViewAsType(source, R.id.promo_casino_tv, "field 'mPromoCasinoTv'", TextView.class);
    target.mPromoCasinoTotal = Utils.findOptionalViewAsType(source, R.id.promo_casino_total, "field 'mPromoCasinoTotal'", TextView.class);
    // BasketRecapView is the app's own view class; the optional lookup still checks that any view
    // found under this id is of that class.
    target.mBasketRecapView = Utils.findOptionalViewAsType(source, R.id.checkout_basket_recap_view, "field 'mBasketRecapView'", BasketRecapView.class);
    target.mDeliveryRecap = Utils.findOptionalViewAsType(source, R.id.recap_rv, "field 'mDeliveryRecap'", RecyclerView.class);
    target.mCasinoRecap = source.findViewById(R.id.layout_casino_recap);
    target.mArticleCountRecapCasino = Utils.findOptionalViewAsType(source, R.id.nb_article_tv_casino, "field 'mArticleCountRecapCasino'", TextView.class);
    target.mProductPriceCasino = Utils.findOptionalViewAsType(source, R.id.product_price_casino, "field 'mProductPriceCasino'", TextView.class);
    target.mDeliveryLabelCasino = Utils.findOptionalViewAsType(source, R.id.livraison_label_casino, "field 'mDeliveryLabelCasino'", TextView.class);
    target.mDeliveryValueCasino = Utils.findOptionalViewAsType(source, R.id.livraison_value_casino, "field 'mDeliveryValueCasino'", TextView.class);
    target.mDeliverySubscriptionDiscountTitle = Utils.findOptionalViewAsType(source, R.id.delivery_subscription_discount_title, "field 'mDeliverySubscriptionDiscountTitle'", TextView.class);
    target.mDeliverySubscriptionDiscountInfo = Utils.findOptionalViewAsType(source, R.id.delivery_subscription_discount_info, "field 'mDeliverySubscriptionDiscountInfo'", TextView.class);
    target.mReductionTitleCasino = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_tv_casino, "field 'mReductionTitleCasino'", TextView.class);
    target.mReductionPriceCasino = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_price_casino, "field 'mReductionPriceCasino'", TextView.class);
    target.mSubTotalCasino = Utils.findOptionalViewAsType(source, R.id.sub_total_tv_casino, "field 'mSubTotalCasino'", TextView.class);
    target.mSubTotalLabelCasino = Utils.findOptionalViewAsType(source, R.id.sub_total_label_tv_casino, "field 'mSubTotalLabelCasino'", TextView.class);
    target.mTotalPriceRecap = Utils.findOptionalViewAsType(source, R.id.total_price_recap_tv, "field 'mTotalPriceRecap'", TextView.class);
    target.mFraisLivraisonPriceTv = Utils.findOptionalViewAsType(source, R.id.delivery_casino_price, "field 'mFraisLivraisonPriceTv'", TextView.class);
    target.mNextStepButtonLabel = Utils.findOptionalViewAsType(source, R.id.fragment_checkout_button_title, "field 'mNextStepButtonLabel'", TextView.class);
    target.mFidelityEarnContainer = Utils.findOptionalViewAsType(source, R.id.fragment_checkout_fidelity_container, "field 'mFidelityEarnContainer'", LinearLayout.class);
    target.mFidelityEarnTv = Utils.findOptionalViewAsType(source, R.id.fragment_checkout_fidelity_earn_txt, "field 'mFidelityEarnTv'", TextView.class);
    target.mBasketRightPart = source.findViewById(R.id.fragment_basket_right_part);
    target.mFidelityTv = Utils.findOptionalViewAsType(source, R.id.fidelity_casino_tv, "field 'mFidelityTv'", TextView.class);
    target.mFidelityTotal = Utils.findOptionalViewAsType(source, R.id.fidelity_casino_total, "field 'mFidelityTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it first makes unbind single-use: a second call finds null
    // and throws instead of touching the fragment again.
    CheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment stops holding views from
    // the torn-down layout; any field added to the constructor needs a matching line here.
    target.mSecondBulletView = null;
    target.mThirdBulletView = null;
    target.mFourthBulletView = null;
    target.mFifthBulletView = null;
    target.mSecondBulletTextView = null;
    target.mThirdBulletTextView = null;
    target.mFourthBulletTextView = null;
    target.mFifthBulletTextView = null;
    target.mFourthBulletRelativeLayout = null;
    target.mFifthBulletRelativeLayout = null;
    target.mCheckoutFramelayout = null;
    target.mCheckoutBulletsLinearLayout = null;
    target.mScrollView = null;
    target.mDeliveryButton = null;
    target.mDeliveryRecapPrice = null;
    target.mOrderTotalBottomLayout = null;
    target.mPromoCasinoTv = null;
    target.mPromoCasinoTotal = null;
    target.mBasketRecapView = null;
    target.mDeliveryRecap = null;
    target.mCasinoRecap = null;
    target.mArticleCountRecapCasino = null;
    target.mProductPriceCasino = null;
    target.mDeliveryLabelCasino = null;
    target.mDeliveryValueCasino = null;
    target.mDeliverySubscriptionDiscountTitle = null;
    target.mDeliverySubscriptionDiscountInfo = null;
    target.mReductionTitleCasino = null;
    target.mReductionPriceCasino = null;
    target.mSubTotalCasino = null;
    target.mSubTotalLabelCasino = null;
    target.mTotalPriceRecap = null;
    target.mFraisLivraisonPriceTv = null;
    target.mNextStepButtonLabel = null;
    target.mFidelityEarnContainer = null;
    target.mFidelityEarnTv = null;
    target.mBasketRightPart = null;
    target.mFidelityTv = null;
    target.mFidelityTotal = null;
  }
}
