/*
 * Connects BasketRecapView's fields to the views inside its inflated layout and later disconnects
 * them. The constructor looks up each id under the source view, checks it against the field's
 * type, and stores it on the target. unbind nulls each of those fields and drops the target, and
 * it works only once per binding.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views.basket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

/**
 * ButterKnife.bind finds this class by the BasketRecapView_ViewBinding name and keeps the target
 * from construction until unbind.
 */
public class BasketRecapView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private BasketRecapView target;

  /**
   * source is the view searched for ids; BasketRecapView passes itself after inflating the footer
   * layout into it.
   */
  public BasketRecapView_ViewBinding(BasketRecapView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout change shows up at construction rather than as a later null
    // dereference.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.basket_recap_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mBasketTotalTextView = Utils.findRequiredViewAsType(source, R.id.basket_recap_tv_total, "field 'mBasketTotalTextView'", TextView.class);
    target.mSavingsLl = Utils.findRequiredViewAsType(source, R.id.basket_recap_savings_ll, "field 'mSavingsLl'", LinearLayout.class);
    target.mMySavingsRl = Utils.findRequiredViewAsType(source, R.id.basket_recap_my_savings_rl, "field 'mMySavingsRl'", RelativeLayout.class);
    target.mMySavingsTv = Utils.findRequiredViewAsType(source, R.id.basket_recap_my_savings_tv, "field 'mMySavingsTv'", TextView.class);
    target.mUseFidelityRl = Utils.findRequiredViewAsType(source, R.id.basket_recap_use_fidelity_rl, "field 'mUseFidelityRl'", RelativeLayout.class);
    target.mUseFidelityTv = Utils.findRequiredViewAsType(source, R.id.basket_recap_use_fidelity_tv, "field 'mUseFidelityTv'", TextView.class);
    // The two clear buttons use findRequiredView with no type check because their fields are
    // declared as plain View.
    target.mClearFidelityBtn = Utils.findRequiredView(source, R.id.basket_recap_use_fidelity_clear_iv, "field 'mClearFidelityBtn'");
    target.mUseCouponRl = Utils.findRequiredViewAsType(source, R.id.basket_recap_use_coupon_rl, "field 'mUseCouponRl'", RelativeLayout.class);
    target.mUseCouponTv = Utils.findRequiredViewAsType(source, R.id.basket_recap_use_coupon_tv, "field 'mUseCouponTv'", TextView.class);
    target.mClearCouponBtn = Utils.findRequiredView(source, R.id.basket_recap_use_coupon_clear_iv, "field 'mClearCouponBtn'");
    target.mDeliveryLl = Utils.findRequiredViewAsType(source, R.id.basket_recap_delivery_ll, "field 'mDeliveryLl'", LinearLayout.class);
    target.mDeliveryTv = Utils.findRequiredViewAsType(source, R.id.basket_recap_delivery_tv, "field 'mDeliveryTv'", TextView.class);
    target.mDeliveryImageView = Utils.findRequiredViewAsType(source, R.id.basket_recap_delivery_rl_iv, "field 'mDeliveryImageView'", ImageView.class);
    target.mDeliveryFreeTv = Utils.findRequiredViewAsType(source, R.id.basket_recap_delivery_tv_discount_ft, "field 'mDeliveryFreeTv'", TextView.class);
    target.mValidateButton = Utils.findRequiredViewAsType(source, R.id.basket_recap_btn_validate, "field 'mValidateButton'", Button.class);
    target.mValidatePaymentButton = Utils.findRequiredViewAsType(source, R.id.basket_recap_payment_button, "field 'mValidatePaymentButton'", Button.class);
    target.mFidelitySummaryRl = Utils.findRequiredViewAsType(source, R.id.basket_recap_fidelity_summary_rl, "field 'mFidelitySummaryRl'", RelativeLayout.class);
    target.mFidelitySummaryTv = Utils.findRequiredViewAsType(source, R.id.basket_recap_fidelity_summary_tv, "field 'mFidelitySummaryTv'", TextView.class);
    target.mCardImageView = Utils.findRequiredViewAsType(source, R.id.basket_recap_fidelity_summary_iv, "field 'mCardImageView'", ImageView.class);
    target.mDeliverySubscriptionDiscountLl = Utils.findRequiredViewAsType(source, R.id.basket_recap_delivery_subscription_discount_ll, "field 'mDeliverySubscriptionDiscountLl'", LinearLayout.class);
    target.mDeliverySubscriptionDiscountTv = Utils.findRequiredViewAsType(source, R.id.basket_recap_delivery_subscription_discount_tv, "field 'mDeliverySubscriptionDiscountTv'", TextView.class);
    target.mBasketRecapOrderDetails = Utils.findRequiredViewAsType(source, R.id.basket_recap_order_details, "field 'mBasketRecapOrderDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the view fields are
    // nulled.
    BasketRecapView target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, bindOrder with a priced order or any listener setter on the target would throw
    // NullPointerException.
    target.mTitleTextView = null;
    target.mBasketTotalTextView = null;
    target.mSavingsLl = null;
    target.mMySavingsRl = null;
    target.mMySavingsTv = null;
    target.mUseFidelityRl = null;
    target.mUseFidelityTv = null;
    target.mClearFidelityBtn = null;
    target.mUseCouponRl = null;
    target.mUseCouponTv = null;
    target.mClearCouponBtn = null;
    target.mDeliveryLl = null;
    target.mDeliveryTv = null;
    target.mDeliveryImageView = null;
    target.mDeliveryFreeTv = null;
    target.mValidateButton = null;
    target.mValidatePaymentButton = null;
    target.mFidelitySummaryRl = null;
    target.mFidelitySummaryTv = null;
    target.mCardImageView = null;
    target.mDeliverySubscriptionDiscountLl = null;
    target.mDeliverySubscriptionDiscountTv = null;
    target.mBasketRecapOrderDetails = null;
  }
}
