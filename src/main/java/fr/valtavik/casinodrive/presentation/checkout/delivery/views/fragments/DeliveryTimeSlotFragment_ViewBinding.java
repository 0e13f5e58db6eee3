/*
 * Connects a DeliveryTimeSlotFragment to its layout: it looks up each required view id in the
 * source hierarchy, casts it to the field's type and stores it on the fragment, and routes clicks
 * on the two arrows and the continue-shopping button to the fragment's handlers. A missing id or a
 * wrong view type fails at construction with a message naming the field. unbind reverses all of
 * this and may be called only once.
 */
package fr.valtavik.casinodrive.presentation.checkout.delivery.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;

public class DeliveryTimeSlotFragment_ViewBinding implements Unbinder {
  private DeliveryTimeSlotFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View previousButtonView;

  private View nextButtonView;

  private View continueShoppingButtonView;

  public DeliveryTimeSlotFragment_ViewBinding(final DeliveryTimeSlotFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.timeslots_btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.timeslots_btn_previous, "field 'mBtnPrevious'", ImageView.class);
    previousButtonView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because onViewClicked switches on its id to tell previous
        // from next.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.timeslots_tv_day, "field 'mTvDay'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.timeslots_btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.timeslots_btn_next, "field 'mBtnNext'", ImageView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRvTimeslots = Utils.findRequiredViewAsType(source, R.id.timeslots_rv, "field 'mRvTimeslots'", RecyclerView.class);
    target.mDeliveryPriceRv = Utils.findRequiredViewAsType(source, R.id.delivery_price_rv, "field 'mDeliveryPriceRv'", RecyclerView.class);
    target.mAffluenceLayout = Utils.findRequiredView(source, R.id.timeslots_ll_affluence_legend, "field 'mAffluenceLayout'");
    target.mStoreImageView = Utils.findRequiredViewAsType(source, R.id.timeslots_home_iv_icon_shop, "field 'mStoreImageView'", ImageView.class);
    target.mStoreNameTextView = Utils.findRequiredViewAsType(source, R.id.timeslots_tv_name_shop, "field 'mStoreNameTextView'", TextView.class);
    target.mShopLayout = Utils.findRequiredView(source, R.id.timeslots_ll_shop_layout, "field 'mShopLayout'");
    view = Utils.findRequiredView(source, R.id.continue_shopping_btn, "field 'mContinueShoppingButton' and method 'onContinueShoppingClicked'");
    target.mContinueShoppingButton = Utils.castView(view, R.id.continue_shopping_btn, "field 'mContinueShoppingButton'", ColorizedRoundedButton.class);
    continueShoppingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This handler takes no view, so the clicked view is dropped.
        target.onContinueShoppingClicked();
      }
    });
    target.mFreeDeliveryButton = Utils.findRequiredViewAsType(source, R.id.free_delivery_btn, "field 'mFreeDeliveryButton'", ColorizedRoundedButton.class);
    target.mDeliveryPriceLayout = Utils.findRequiredView(source, R.id.delivery_price_ll, "field 'mDeliveryPriceLayout'");
    target.mDeliveryTimeslotsTitle = Utils.findRequiredViewAsType(source, R.id.delivery_timeslots_title, "field 'mDeliveryTimeslotsTitle'", TextView.class);
    target.mNoTimeSlotLabel = Utils.findRequiredViewAsType(source, R.id.view_store_details_no_timeslots, "field 'mNoTimeSlotLabel'", TextView.class);
    target.mDaysNavigationLayout = Utils.findRequiredView(source, R.id.days_navigation_layout, "field 'mDaysNavigationLayout'");
    target.mNoTimeSlotContainer = Utils.findRequiredView(source, R.id.view_store_details_no_timeslots_view, "field 'mNoTimeSlotContainer'");
  }

  @Override
  public void unbind() {
    DeliveryTimeSlotFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the guard above catches any repeated call.
    this.target = null;

    // Every bound field goes back to null, so the fragment holds no views after its view is
    // destroyed.
    target.mBtnPrevious = null;
    target.mTvDay = null;
    target.mBtnNext = null;
    target.mRvTimeslots = null;
    target.mDeliveryPriceRv = null;
    target.mAffluenceLayout = null;
    target.mStoreImageView = null;
    target.mStoreNameTextView = null;
    target.mShopLayout = null;
    target.mContinueShoppingButton = null;
    target.mFreeDeliveryButton = null;
    target.mDeliveryPriceLayout = null;
    target.mDeliveryTimeslotsTitle = null;
    target.mNoTimeSlotLabel = null;
    target.mDaysNavigationLayout = null;
    target.mNoTimeSlotContainer = null;

    // Removing the listeners stops the kept views from calling the fragment after unbinding; the
    // kept references are then dropped too.
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    continueShoppingButtonView.setOnClickListener(null);
    continueShoppingButtonView = null;
  }
}
