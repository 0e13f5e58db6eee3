/*
 * Links an AdvantageFragment to its inflated layout. The constructor finds eleven required views
 * by id and casts each one to its field type. On the two validate buttons and the two clear
 * buttons it also installs debounced click listeners that call the matching fragment handlers.
 * unbind sets every bound field back to null, which is what the fragment's null-view checks guard
 * against, and removes the four listeners. It may run once, and a second call throws.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class AdvantageFragment_ViewBinding implements Unbinder {
  private AdvantageFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the target
   * fields are cleared.
   */
  private View validateFidelityView;

  private View clearFidelityView;

  private View validateCouponView;

  private View clearCouponView;

  public AdvantageFragment_ViewBinding(final AdvantageFragment target, View source) {
    this.target = target;

    target.mFidelityLl = Utils.findRequiredViewAsType(source, R.id.advantage_fidelity_ll, "field 'mFidelityLl'", LinearLayout.class);
    target.mCouponLl = Utils.findRequiredViewAsType(source, R.id.advantage_coupon_ll, "field 'mCouponLl'", LinearLayout.class);
    target.mFidelitySoldeTv = Utils.findRequiredViewAsType(source, R.id.checkout_my_fidelity_solde_tv, "field 'mFidelitySoldeTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. findRequiredView fetches the view,
    // castView checks its type against the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.checkout_validate_fidelity_bt, "field 'mValidateFidelity' and method 'onValidateFidelityClicked'");
    target.mValidateFidelity = Utils.castView(view, R.id.checkout_validate_fidelity_bt, "field 'mValidateFidelity'", Button.class);
    validateFidelityView = view;
    // ButterKnife's debouncing listener drops clicks that come right after one it has just
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidateFidelityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_clear_fidelity_bt, "field 'mClearFidelity' and method 'onClearFidelityClicked'");
    target.mClearFidelity = Utils.castView(view, R.id.checkout_clear_fidelity_bt, "field 'mClearFidelity'", ImageView.class);
    clearFidelityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearFidelityClicked();
      }
    });
    // Looked up by type only, because the points field has no click binding.
    target.mFidelityEditText = Utils.findRequiredViewAsType(source, R.id.checkout_fidelity_et, "field 'mFidelityEditText'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.checkout_validate_coupon_bt, "field 'mValidateCoupon' and method 'onValidateCouponClicked'");
    target.mValidateCoupon = Utils.castView(view, R.id.checkout_validate_coupon_bt, "field 'mValidateCoupon'", Button.class);
    validateCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidateCouponClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkout_clear_coupon_bt, "field 'mClearCoupon' and method 'onClearCouponClicked'");
    target.mClearCoupon = Utils.castView(view, R.id.checkout_clear_coupon_bt, "field 'mClearCoupon'", ImageView.class);
    clearCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearCouponClicked();
      }
    });
    target.mCouponEditText = Utils.findRequiredViewAsType(source, R.id.checkout_coupon_et, "field 'mCouponEditText'", CustomEditText.class);
    target.mCouponsRv = Utils.findRequiredViewAsType(source, R.id.checkout_coupon_rv, "field 'mCouponsRv'", RecyclerView.class);
    target.mCardImageView = Utils.findRequiredViewAsType(source, R.id.checkout_my_card_iv, "field 'mCardImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvantageFragment target = this.target;
    // target is the only marker of an active binding, so a repeated unbind throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the fragment stops holding the old layout, which is why its
    // callbacks return early on a null view.
    target.mFidelityLl = null;
    target.mCouponLl = null;
    target.mFidelitySoldeTv = null;
    target.mValidateFidelity = null;
    target.mClearFidelity = null;
    target.mFidelityEditText = null;
    target.mValidateCoupon = null;
    target.mClearCoupon = null;
    target.mCouponEditText = null;
    target.mCouponsRv = null;
    target.mCardImageView = null;

    // Each anonymous listener holds the fragment. Removing them means the views no longer reach it
    // after unbinding.
    validateFidelityView.setOnClickListener(null);
    validateFidelityView = null;
    clearFidelityView.setOnClickListener(null);
    clearFidelityView = null;
    validateCouponView.setOnClickListener(null);
    validateCouponView = null;
    clearCouponView.setOnClickListener(null);
    clearCouponView = null;
  }
}
