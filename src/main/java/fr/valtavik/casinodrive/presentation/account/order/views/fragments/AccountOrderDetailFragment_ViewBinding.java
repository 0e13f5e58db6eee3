/*
 * Finds the order-detail fragment's views inside a given root view, stores them in the fragment's
 * fields, and connects four clickable rows to the fragment's handler methods. unbind later undoes
 * all of this. The constructor keeps its own references to the four clickable views, so unbind can
 * still detach their listeners after it has cleared the fragment's fields. Every lookup except the
 * price title is required and fails when its id is missing. The price title may be left null. Each
 * binding can be unbound once; a second unbind throws.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class AccountOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is what marks the binding as
   * already cleared.
   */
  private AccountOrderDetailFragment target;

  /**
   * These four view references duplicate the fragment's clickable-row fields on purpose: unbind
   * nulls the fragment's fields before it removes the listeners, so it needs these copies to reach
   * the views.
   */
  private View cancelOrderView;

  private View faqView;

  private View helpLineView;

  private View showInvoiceView;

  /**
   * source must be a root view whose hierarchy contains every id below. The fragment's bound
   * fields must be visible to this class, because they are assigned directly.
   */
  public AccountOrderDetailFragment_ViewBinding(final AccountOrderDetailFragment target,
      View source) {
    this.target = target;

    // This variable is reused for each clickable row. The row is found once as a plain View and
    // then cast, so the fragment field and the click listener refer to the same instance.
    View view;
    // Each required lookup throws if the id is not found or the view is not of the requested type.
    // The quoted text names the field in that error message.
    target.mDeliverySeparator = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_delivery_separator, "field 'mDeliverySeparator'", TextView.class);
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_status_label, "field 'mStatusLabel'", TextView.class);
    target.mDeliveryType = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_delivery_type, "field 'mDeliveryType'", TextView.class);
    target.mVendorName = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_vendor_name, "field 'mVendorName'", TextView.class);
    target.mOrderCreationDate = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_date_creation, "field 'mOrderCreationDate'", TextView.class);
    target.mOrderDeliveryDateLabel = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_date_delivery_label, "field 'mOrderDeliveryDateLabel'", TextView.class);
    target.mOrderDeliveryDate = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_date_delivery, "field 'mOrderDeliveryDate'", TextView.class);
    target.mOrderDeliveryAddressLabel = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_delivery_address_label, "field 'mOrderDeliveryAddressLabel'", TextView.class);
    target.mOrderDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_delivery_address, "field 'mOrderDeliveryAddress'", TextView.class);
    target.mOrderDeliveryMode = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_delivery_mode, "field 'mOrderDeliveryMode'", TextView.class);
    target.mMissingProductTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_products_missing_tv, "field 'mMissingProductTextView'", TextView.class);
    target.mMissingProductNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_products_missing_number_tv, "field 'mMissingProductNumberTextView'", TextView.class);
    target.mAvailableProductNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_products_available_number_tv, "field 'mAvailableProductNumberTextView'", TextView.class);
    // These group fields are assigned as plain View with no type check, so the layout may use any
    // view class for these ids.
    target.mBeforeDiscountGroup = Utils.findRequiredView(source, R.id.item_account_order_total_before_discount_container, "field 'mBeforeDiscountGroup'");
    target.mTotalBeforeDiscountTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_total_before_discount, "field 'mTotalBeforeDiscountTextView'", TextView.class);
    target.mTotalDiscountGroup = Utils.findRequiredView(source, R.id.item_account_order_total_discount_group, "field 'mTotalDiscountGroup'");
    target.mTotalDiscountTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_total_discount, "field 'mTotalDiscountTextView'", TextView.class);
    target.mGrandTotalTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_grand_total, "field 'mGrandTotalTextView'", TextView.class);
    target.mTotalFidelityGroup = Utils.findRequiredView(source, R.id.item_account_order_total_fidelity_group, "field 'mTotalFidelityGroup'");
    target.mTotalFidelityTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_total_fidelity, "field 'mTotalFidelityTextView'", TextView.class);
    target.mTotalPromoGroup = Utils.findRequiredView(source, R.id.item_account_order_total_code_promo_group, "field 'mTotalPromoGroup'");
    target.mTotalPromoTextView = Utils.findRequiredViewAsType(source, R.id.item_account_order_total_code_promo, "field 'mTotalPromoTextView'", TextView.class);
    target.mDeliveryTotal = Utils.findRequiredViewAsType(source, R.id.item_account_delivery_total, "field 'mDeliveryTotal'", TextView.class);
    target.mDeliveryGroup = Utils.findRequiredView(source, R.id.item_account_order_delivery_group, "field 'mDeliveryGroup'");
    target.mTotalGroup = Utils.findRequiredView(source, R.id.item_account_order_total_container, "field 'mTotalGroup'");
    target.mDeliverySubscriptionDiscountGroup = Utils.findRequiredView(source, R.id.item_account_order_delivery_subsription_discount_group, "field 'mDeliverySubscriptionDiscountGroup'");
    target.mDeliverySubscriptionDiscountPrice = Utils.findRequiredViewAsType(source, R.id.item_account_delivery_subsription_discount_price, "field 'mDeliverySubscriptionDiscountPrice'", TextView.class);
    // Typed as ViewGroup, so any container class in the layout is accepted here.
    target.mShowBarCodeLayout = Utils.findRequiredViewAsType(source, R.id.item_account_order_show_barcode_layout, "field 'mShowBarCodeLayout'", ViewGroup.class);
    target.mMissingProductLayout = Utils.findRequiredViewAsType(source, R.id.item_account_order_products_missing_ll, "field 'mMissingProductLayout'", ViewGroup.class);
    target.mMissingProductImage = Utils.findRequiredViewAsType(source, R.id.item_account_order_products_missing_iv, "field 'mMissingProductImage'", ImageView.class);
    target.mMissingProductArrow = Utils.findRequiredViewAsType(source, R.id.item_account_order_products_missing_arrow, "field 'mMissingProductArrow'", ImageView.class);
    target.mTrackingLayout = Utils.findRequiredViewAsType(source, R.id.item_account_order_tracking_layout, "field 'mTrackingLayout'", ViewGroup.class);
    // This is the only optional lookup. If the layout has no view with this id, mPriceTitle is set
    // to null, and fragment code has to allow for that.
    target.mPriceTitle = Utils.findOptionalViewAsType(source, R.id.item_account_order_detail_price_title, "field 'mPriceTitle'", TextView.class);
    target.mStatusContainer = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_status_container, "field 'mStatusContainer'", LinearLayout.class);
    target.mCancelOrderContainer = Utils.findRequiredViewAsType(source, R.id.item_account_order_cancel_container, "field 'mCancelOrderContainer'", LinearLayout.class);
    // The error text names both the field and the handler, because a missing cancel row breaks
    // both of them.
    view = Utils.findRequiredView(source, R.id.item_account_order_cancel, "field 'mCancelOrder' and method 'onCancelOrderClicked'");
    target.mCancelOrder = Utils.castView(view, R.id.item_account_order_cancel, "field 'mCancelOrder'", LinearLayout.class);
    // Kept so that unbind can remove this listener.
    cancelOrderView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so fast repeated taps do not start a second cancel request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelOrderClicked();
      }
    });
    // The FAQ row follows the same find, cast, remember and listen steps as the cancel row, and
    // its clicks go to onFAQClicked.
    view = Utils.findRequiredView(source, R.id.item_account_order_faq, "field 'mFAQ' and method 'onFAQClicked'");
    target.mFAQ = Utils.castView(view, R.id.item_account_order_faq, "field 'mFAQ'", LinearLayout.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFAQClicked();
      }
    });
    // The help-line row is wired the same way, and its clicks go to onHelpLineClicked.
    view = Utils.findRequiredView(source, R.id.item_account_order_customer_helpline, "field 'mHelpLine' and method 'onHelpLineClicked'");
    target.mHelpLine = Utils.castView(view, R.id.item_account_order_customer_helpline, "field 'mHelpLine'", LinearLayout.class);
    helpLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpLineClicked();
      }
    });
    // The invoice button's clicks are sent to onFactureClicked. The button is cast to
    // LinearLayout, so the layout must use that class or a subclass of it for this id.
    view = Utils.findRequiredView(source, R.id.button_show_invoice, "field 'mShowInvoice' and method 'onFactureClicked'");
    target.mShowInvoice = Utils.castView(view, R.id.button_show_invoice, "field 'mShowInvoice'", LinearLayout.class);
    showInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFactureClicked();
      }
    });
    // The remaining plain lookups come after the clickable rows. They do not depend on the rows,
    // so their position in the sequence does not matter.
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fragment_account_order_modules_rl_frame_layout_container, "field 'mFrameLayoutContainer'", RelativeLayout.class);
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.item_account_order_details_status_img, "field 'mStatusIcon'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_account_order_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears everything the constructor set. Call this once, when the fragment's views are being
   * destroyed.
   */
  @Override
  public void unbind() {
    // target is copied into a local variable so the field can be cleared first while the fields
    // are still reachable.
    AccountOrderDetailFragment target = this.target;
    // A second call finds target already null and throws instead of running the clearing steps
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work. If a later step fails, the binding still counts
    // as unbound.
    this.target = null;

    // Every field the constructor assigned is set back to null, including the optional
    // mPriceTitle. After this, the fragment no longer holds references to views from a destroyed
    // layout.
    target.mDeliverySeparator = null;
    target.mStatusLabel = null;
    target.mDeliveryType = null;
    target.mVendorName = null;
    target.mOrderCreationDate = null;
    target.mOrderDeliveryDateLabel = null;
    target.mOrderDeliveryDate = null;
    target.mOrderDeliveryAddressLabel = null;
    target.mOrderDeliveryAddress = null;
    target.mOrderDeliveryMode = null;
    target.mMissingProductTextView = null;
    target.mMissingProductNumberTextView = null;
    target.mAvailableProductNumberTextView = null;
    target.mBeforeDiscountGroup = null;
    target.mTotalBeforeDiscountTextView = null;
    target.mTotalDiscountGroup = null;
    target.mTotalDiscountTextView = null;
    target.mGrandTotalTextView = null;
    target.mTotalFidelityGroup = null;
    target.mTotalFidelityTextView = null;
    target.mTotalPromoGroup = null;
    target.mTotalPromoTextView = null;
    target.mDeliveryTotal = null;
    target.mDeliveryGroup = null;
    target.mTotalGroup = null;
    target.mDeliverySubscriptionDiscountGroup = null;
    target.mDeliverySubscriptionDiscountPrice = null;
    target.mShowBarCodeLayout = null;
    target.mMissingProductLayout = null;
    target.mMissingProductImage = null;
    target.mMissingProductArrow = null;
    target.mTrackingLayout = null;
    target.mPriceTitle = null;
    target.mStatusContainer = null;
    target.mCancelOrderContainer = null;
    target.mCancelOrder = null;
    target.mFAQ = null;
    target.mHelpLine = null;
    target.mShowInvoice = null;
    target.mFrameLayoutContainer = null;
    target.mStatusIcon = null;
    target.mRecyclerView = null;

    // The listeners are removed through this class's own references, because the fragment's
    // matching fields are already null. Each listener holds the fragment, so removing it stops the
    // views from keeping the fragment alive.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    helpLineView.setOnClickListener(null);
    helpLineView = null;
    showInvoiceView.setOnClickListener(null);
    showInvoiceView = null;
  }
}
