/*
 * Wires an `AddressFragment` to its layout. The constructor finds each required view by id in
 * `source` and casts it into the fragment's fields. It also attaches debounced click listeners
 * that call the fragment's handlers for validate, update address, previous and next day, and add
 * address. The five clickable views are kept in this object, so that `unbind` can detach their
 * listeners after nulling the fragment's fields. `unbind` may be called only once.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.views.fragments;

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
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;

public class AddressFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null value means the bindings were already released.
   */
  private AddressFragment target;

  /**
   * These five views are held so that `unbind` can remove their click listeners; the add button
   * has no fragment field, so this is its only reference.
   */
  private View validateView;
  private View updateView;
  private View previousView;
  private View nextView;
  private View addAddressView;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into its field, then given a
    // listener.
    View view;
    target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_address_recycler_view, "field 'mAddressRecyclerView'", RecyclerView.class);
    target.mNothingTv = Utils.findRequiredViewAsType(source, R.id.fragment_address_nothing_tv, "field 'mNothingTv'", TextView.class);
    // `findRequiredView` throws when the id is missing, and this description of the field and
    // method appears in that error message.
    view = Utils.findRequiredView(source, R.id.fragment_address_btn_validate, "field 'mValidateBt' and method 'onValidateAddressClicked'");
    // `castView` throws if the view found is not a `Button`.
    target.mValidateBt = Utils.castView(view, R.id.fragment_address_btn_validate, "field 'mValidateBt'", Button.class);
    validateView = view;
    // `DebouncingOnClickListener` ignores rapid repeat clicks, so a quick double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onValidateAddressClicked();
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    target.mProduct1Iv = Utils.findRequiredViewAsType(source, R.id.fragment_address_order_recap_iv_product1, "field 'mProduct1Iv'", ImageView.class);
    target.mProduct2Iv = Utils.findRequiredViewAsType(source, R.id.fragment_address_order_recap_iv_product2, "field 'mProduct2Iv'", ImageView.class);
    target.mProduct3Iv = Utils.findRequiredViewAsType(source, R.id.fragment_address_order_recap_iv_product3, "field 'mProduct3Iv'", ImageView.class);
    target.mMoreProductTv = Utils.findRequiredViewAsType(source, R.id.fragment_address_order_recap_more_tv, "field 'mMoreProductTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.fragment_address_basket_total_tv, "field 'mTotalTv'", TextView.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_address_store_recap, "field 'mStoreNameTv'", TextView.class);
    target.mLivraisonNumberTv = Utils.findRequiredViewAsType(source, R.id.fragment_address_livraison_number, "field 'mLivraisonNumberTv'", TextView.class);
    target.mAddressLabel = Utils.findRequiredViewAsType(source, R.id.fragment_address_label_tv, "field 'mAddressLabel'", TextView.class);
    target.mHourPickContainer = Utils.findRequiredViewAsType(source, R.id.fragment_address_hour_pick_container, "field 'mHourPickContainer'", LinearLayout.class);
    // Same find, cast and listener pattern as validate, here bound as a `TextView` calling
    // `onUpdateAddressClicked`.
    view = Utils.findRequiredView(source, R.id.fragment_address_update, "field 'mUpdateAddresstv' and method 'onUpdateAddressClicked'");
    target.mUpdateAddresstv = Utils.castView(view, R.id.fragment_address_update, "field 'mUpdateAddresstv'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateAddressClicked();
      }
    });
    // Previous and next both call `onViewClicked` with the tapped view, so the handler receives
    // which of the two was pressed.
    view = Utils.findRequiredView(source, R.id.timeslots_btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.timeslots_btn_previous, "field 'mBtnPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.timeslots_tv_day, "field 'mTvDay'", FontTextView.class);
    // Shares the `onViewClicked` handler with the previous button set up above.
    view = Utils.findRequiredView(source, R.id.timeslots_btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.timeslots_btn_next, "field 'mBtnNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvTimeslots = Utils.findRequiredViewAsType(source, R.id.timeslots_rv, "field 'mRvTimeslots'", RecyclerView.class);
    // The add button is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.fragment_address_btn_add, "method 'onAddAddressClicked'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAddressClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds views after unbind.
    target.mAddressRecyclerView = null;
    target.mNothingTv = null;
    target.mValidateBt = null;
    target.mBottomLayout = null;
    target.mProduct1Iv = null;
    target.mProduct2Iv = null;
    target.mProduct3Iv = null;
    target.mMoreProductTv = null;
    target.mTotalTv = null;
    target.mStoreNameTv = null;
    target.mLivraisonNumberTv = null;
    target.mAddressLabel = null;
    target.mHourPickContainer = null;
    target.mUpdateAddresstv = null;
    target.mBtnPrevious = null;
    target.mTvDay = null;
    target.mBtnNext = null;
    target.mRvTimeslots = null;

    // Listeners are removed from the stored views so that taps no longer reach the fragment after
    // unbind; these calls need the constructor to have stored each of the five views.
    validateView.setOnClickListener(null);
    validateView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
