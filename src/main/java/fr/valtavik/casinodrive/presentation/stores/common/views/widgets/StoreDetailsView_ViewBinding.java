/*
 * ButterKnife binding for StoreDetailsView. The constructor looks up each required view in the
 * inflated layout, assigns it to the matching field, and attaches debounced click listeners to the
 * two drive buttons. Those listeners call the view's drive handlers. The binding keeps its own
 * references to both buttons so that unbind can detach their listeners after the view's fields are
 * cleared. A second unbind call throws.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.LockedScrollView;

public class StoreDetailsView_ViewBinding implements Unbinder {
  private StoreDetailsView target;

  /**
   * Kept only so unbind can remove the click listener after target.mDriveBulletButton has been set
   * to null.
   */
  private View driveBulletView;

  private View driveSquareView;

  public StoreDetailsView_ViewBinding(StoreDetailsView target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout. The quoted description names
    // the field for that error message.
    target.mFirstDivider = Utils.findRequiredView(source, R.id.view_store_details_first_divider, "field 'mFirstDivider'");
    target.mSecondDivider = Utils.findRequiredView(source, R.id.view_store_details_second_divider, "field 'mSecondDivider'");
    View view;
    // The description names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.view_store_details_floating_btn_drive, "field 'mDriveBulletButton' and method 'onFloatingDriveButtonClicked'");
    target.mDriveBulletButton = view;
    driveBulletView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the map
    // intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFloatingDriveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_store_details_btn_drive, "field 'mDriveSquareButton' and method 'onDriveButtonClicked'");
    // The square button is cast to Button and checked against that type. The floating button stays
    // a plain View, so it needs no cast.
    target.mDriveSquareButton = Utils.castView(view, R.id.view_store_details_btn_drive, "field 'mDriveSquareButton'", Button.class);
    driveSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriveButtonClicked();
      }
    });
    target.mSelectionButton = Utils.findRequiredViewAsType(source, R.id.view_store_details_btn_selection, "field 'mSelectionButton'", Button.class);
    target.mChangeButton = Utils.findRequiredViewAsType(source, R.id.view_store_details_btn_change, "field 'mChangeButton'", Button.class);
    // The layout must declare this id as a LockedScrollView, or the typed lookup fails.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.view_store_details_content_layout, "field 'mContentLayout'", LockedScrollView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.view_store_details_address, "field 'mAddressTextView'", TextView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.view_store_details_logo_image_view, "field 'mLogoImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.view_store_details_name, "field 'mNameTextView'", TextView.class);
    target.mOpeningTextView = Utils.findRequiredViewAsType(source, R.id.view_store_details_opening_text, "field 'mOpeningTextView'", TextView.class);
    target.mOpeningTextViewIcon = Utils.findRequiredView(source, R.id.view_store_details_opening_text_warning_icon, "field 'mOpeningTextViewIcon'");
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.view_store_details_tv_distance, "field 'mDistanceTextView'", TextView.class);
    target.mShipCondTextView = Utils.findRequiredViewAsType(source, R.id.view_store_details_ship_cond_text, "field 'mShipCondTextView'", TextView.class);
    target.mShipCondImageView = Utils.findRequiredViewAsType(source, R.id.view_store_details_ship_cond_icon, "field 'mShipCondImageView'", ImageView.class);
    target.mNoTimeSlotLabel = Utils.findRequiredViewAsType(source, R.id.view_store_details_no_timeslots, "field 'mNoTimeSlotLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.mFirstDivider = null;
    target.mSecondDivider = null;
    target.mDriveBulletButton = null;
    target.mDriveSquareButton = null;
    target.mSelectionButton = null;
    target.mChangeButton = null;
    target.mContentLayout = null;
    target.mAddressTextView = null;
    target.mLogoImageView = null;
    target.mNameTextView = null;
    target.mOpeningTextView = null;
    target.mOpeningTextViewIcon = null;
    target.mDistanceTextView = null;
    target.mShipCondTextView = null;
    target.mShipCondImageView = null;
    target.mNoTimeSlotLabel = null;

    // Uses the saved references because the target's button fields were just set to null. Removing
    // the listeners drops the callbacks into the view.
    driveBulletView.setOnClickListener(null);
    driveBulletView = null;
    driveSquareView.setOnClickListener(null);
    driveSquareView = null;
  }
}
