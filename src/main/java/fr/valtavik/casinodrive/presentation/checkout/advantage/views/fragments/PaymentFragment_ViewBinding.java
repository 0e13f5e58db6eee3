/*
 * Binds a PaymentFragment's widget fields to views found under a source view and sends clicks on
 * the terms checkbox to the fragment. The constructor looks up each id in turn: required lookups
 * throw when the widget is missing or of the wrong type, while optional lookups and the one plain
 * findViewById leave the field null, so fragment code must null-check those fields. The binding
 * keeps the target and the checkbox view. Calling unbind once clears every bound field and the
 * click listener; a second call finds target already null and throws.
 */
package fr.valtavik.casinodrive.presentation.checkout.advantage.views.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as released.
   */
  private PaymentFragment target;

  /**
   * Kept so unbind can remove the click listener from the checkbox after the target's fields have
   * been cleared.
   */
  private View cguCheckboxView;

  /**
   * Must run after the layout holding these ids has been inflated into source, or the first
   * required lookup throws.
   */
  public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
    this.target = target;

    // Used only for the checkbox, which needs both a typed field and a click listener from a
    // single lookup.
    View view;
    // Each required lookup throws with the quoted field name in its message if the id is absent or
    // the view is not of the given class.
    target.mAdvantageTitle = Utils.findRequiredViewAsType(source, R.id.advantage_title_tv, "field 'mAdvantageTitle'", TextView.class);
    target.mWarningOnSitePayment = Utils.findRequiredViewAsType(source, R.id.warning_onsite_layout, "field 'mWarningOnSitePayment'", TextView.class);
    target.mWarningMessage = Utils.findRequiredViewAsType(source, R.id.warning_marketplace_layout, "field 'mWarningMessage'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mOrderNumber'", TextView.class);
    // Container views like this one are bound as plain View, so no type check applies.
    target.mCagnotteLayout = Utils.findRequiredView(source, R.id.cagnotte_ly, "field 'mCagnotteLayout'");
    target.mCagnotteAmount = Utils.findRequiredViewAsType(source, R.id.my_cagnotte_tv, "field 'mCagnotteAmount'", TextView.class);
    target.mCardImageView = Utils.findRequiredViewAsType(source, R.id.card_casino_iv, "field 'mCardImageView'", ImageView.class);
    target.mCagnotte = Utils.findRequiredViewAsType(source, R.id.checkout_fidelity_et, "field 'mCagnotte'", CustomEditText.class);
    target.mCagnotteValidate = Utils.findRequiredViewAsType(source, R.id.cagnotte_validate_btn, "field 'mCagnotteValidate'", TextView.class);
    target.mClearCagnotte = Utils.findRequiredViewAsType(source, R.id.checkout_clear_fidelity_bt, "field 'mClearCagnotte'", ImageView.class);
    target.mPromoLayout = Utils.findRequiredView(source, R.id.promo_ly, "field 'mPromoLayout'");
    target.mPromo = Utils.findRequiredViewAsType(source, R.id.checkout_coupon_et, "field 'mPromo'", CustomEditText.class);
    target.mPromoValidate = Utils.findRequiredViewAsType(source, R.id.promo_validate_btn, "field 'mPromoValidate'", TextView.class);
    target.mCouponsRv = Utils.findRequiredViewAsType(source, R.id.fragment_advantage_marketplace_coupon_rv, "field 'mCouponsRv'", RecyclerView.class);
    target.mClearPromo = Utils.findRequiredViewAsType(source, R.id.checkout_clear_coupon_bt, "field 'mClearPromo'", ImageView.class);
    // Optional lookups such as this one leave the field null when the layout lacks the id, instead
    // of throwing like the required lookups.
    target.mFidelityTotal = Utils.findOptionalViewAsType(source, R.id.fidelity_casino_total, "field 'mFidelityTotal'", TextView.class);
    target.mPromoTotal = Utils.findOptionalViewAsType(source, R.id.promo_casino_total, "field 'mPromoTotal'", TextView.class);
    // Required even among the optional recap fields, so the payment list must exist in every
    // layout this fragment inflates.
    target.mPaymentRv = Utils.findRequiredViewAsType(source, R.id.payment_rv, "field 'mPaymentRv'", RecyclerView.class);
    // Plain lookup with no presence or type check, so this field is also null when the id is
    // absent.
    target.mCasinoRecapLayout = source.findViewById(R.id.layout_casino_recap);
    target.mProductCountCasinoRecap = Utils.findOptionalViewAsType(source, R.id.nb_article_tv_casino, "field 'mProductCountCasinoRecap'", TextView.class);
    target.mProductsPriceRecap = Utils.findOptionalViewAsType(source, R.id.product_price_casino, "field 'mProductsPriceRecap'", TextView.class);
    target.mReductionTitleCasino = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_tv_casino, "field 'mReductionTitleCasino'", TextView.class);
    target.mReductionCasinoRecap = Utils.findOptionalViewAsType(source, R.id.reduction_deliveryprice_price_casino, "field 'mReductionCasinoRecap'", TextView.class);
    target.mDeliveryCasinoRecapTitle = Utils.findOptionalViewAsType(source, R.id.delivery_casino_price_title, "field 'mDeliveryCasinoRecapTitle'", TextView.class);
    target.mDeliveryPriceCasinoRecap = Utils.findOptionalViewAsType(source, R.id.delivery_casino_price, "field 'mDeliveryPriceCasinoRecap'", TextView.class);
    target.mDeliverySubscriptionDiscountTitle = Utils.findOptionalViewAsType(source, R.id.delivery_subscription_discount_title, "field 'mDeliverySubscriptionDiscountTitle'", TextView.class);
    target.mDeliverySubscriptionDiscountInfo = Utils.findOptionalViewAsType(source, R.id.delivery_subscription_discount_info, "field 'mDeliverySubscriptionDiscountInfo'", TextView.class);
    target.mSubTotalCasinoRecap = Utils.findOptionalViewAsType(source, R.id.sub_total_tv_casino, "field 'mSubTotalCasinoRecap'", TextView.class);
    target.mSubTotalLabelCasinoRecap = Utils.findOptionalViewAsType(source, R.id.sub_total_tv_casino_label, "field 'mSubTotalLabelCasinoRecap'", TextView.class);
    target.mMarketPlaceRecapRv = Utils.findOptionalViewAsType(source, R.id.recap_rv, "field 'mMarketPlaceRecapRv'", RecyclerView.class);
    target.mTotalPrice = Utils.findOptionalViewAsType(source, R.id.total_price_recap_tv, "field 'mTotalPrice'", TextView.class);
    target.mFidelityTitle = Utils.findOptionalViewAsType(source, R.id.fidelity_casino_tv, "field 'mFidelityTitle'", TextView.class);
    target.mPromoTitle = Utils.findOptionalViewAsType(source, R.id.promo_casino_tv, "field 'mPromoTitle'", TextView.class);
    // The terms block from here on is required, so every layout used must contain the checkbox,
    // its label and the seller error views.
    target.mPaymentCguLayout = Utils.findRequiredView(source, R.id.payment_cgu_layout, "field 'mPaymentCguLayout'");
    // The description names both the field and the click handler, so a missing checkbox reports
    // both in the thrown message.
    view = Utils.findRequiredView(source, R.id.payment_cgu_checkbox, "field 'mPaymentCguCheckbox' and method 'onCguCheckboxClicked'");
    // Casts the view already found; throws if that widget is not a CheckBox.
    target.mPaymentCguCheckbox = Utils.castView(view, R.id.payment_cgu_checkbox, "field 'mPaymentCguCheckbox'", CheckBox.class);
    cguCheckboxView = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself, so
    // a fast double tap reaches onCguCheckboxClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must detach it.
        target.onCguCheckboxClicked();
      }
    });
    target.mPaymentCguLabel = Utils.findRequiredViewAsType(source, R.id.payment_cgu_label, "field 'mPaymentCguLabel'", TextView.class);
    // The error layout and its label are bound separately so the fragment can show or hide the
    // whole block and still set its text.
    target.mPaymentCgvUnselectedErrorLayout = Utils.findRequiredView(source, R.id.seller_cgv_unselected_error_layout, "field 'mPaymentCgvUnselectedErrorLayout'");
    target.mPaymentCgvUnselectedErrorLabel = Utils.findRequiredViewAsType(source, R.id.payment_cgv_unselected_label, "field 'mPaymentCgvUnselectedErrorLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the bound fields below are still
    // reachable.
    PaymentFragment target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment even if a later
    // step throws.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree, so the fragment
    // does not keep destroyed views alive.
    target.mAdvantageTitle = null;
    target.mWarningOnSitePayment = null;
    target.mWarningMessage = null;
    target.mOrderNumber = null;
    target.mCagnotteLayout = null;
    target.mCagnotteAmount = null;
    target.mCardImageView = null;
    target.mCagnotte = null;
    target.mCagnotteValidate = null;
    target.mClearCagnotte = null;
    target.mPromoLayout = null;
    target.mPromo = null;
    target.mPromoValidate = null;
    target.mCouponsRv = null;
    target.mClearPromo = null;
    target.mFidelityTotal = null;
    target.mPromoTotal = null;
    target.mPaymentRv = null;
    target.mCasinoRecapLayout = null;
    target.mProductCountCasinoRecap = null;
    target.mProductsPriceRecap = null;
    target.mReductionTitleCasino = null;
    target.mReductionCasinoRecap = null;
    target.mDeliveryCasinoRecapTitle = null;
    target.mDeliveryPriceCasinoRecap = null;
    target.mDeliverySubscriptionDiscountTitle = null;
    target.mDeliverySubscriptionDiscountInfo = null;
    target.mSubTotalCasinoRecap = null;
    target.mSubTotalLabelCasinoRecap = null;
    target.mMarketPlaceRecapRv = null;
    target.mTotalPrice = null;
    target.mFidelityTitle = null;
    target.mPromoTitle = null;
    target.mPaymentCguLayout = null;
    target.mPaymentCguCheckbox = null;
    target.mPaymentCguLabel = null;
    target.mPaymentCgvUnselectedErrorLayout = null;
    target.mPaymentCgvUnselectedErrorLabel = null;

    // Removing the listener breaks the link from the checkbox back to the fragment held by the
    // anonymous class.
    cguCheckboxView.setOnClickListener(null);
    cguCheckboxView = null;
  }
}
