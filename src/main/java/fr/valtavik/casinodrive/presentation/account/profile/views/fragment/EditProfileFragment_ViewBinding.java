/*
 * Connects an edit-profile fragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's widget type and stores it on the target fragment. Five views
 * also get click listeners that forward to the fragment's handler methods, and those views are
 * kept in the view* fields so unbind can detach the listeners later. unbind may run only once;
 * afterwards every bound field on the fragment is null and this object no longer references the
 * fragment.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredCheckedImageView;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and a second unbind detects
   * that and throws.
   */
  private EditProfileFragment target;

  /**
   * Held only so unbind can remove the click listener from this view; the other view* fields below
   * serve the same purpose.
   */
  private View viewMister;

  private View viewMadame;

  private View viewLinkCgv;

  private View viewAddressMore;

  private View viewValidate;

  /**
   * source is the root of the inflated layout; every lookup throws at once if the id is missing or
   * the view has the wrong type, using the quoted description in the message, so a layout that
   * drops or retypes a view fails here rather than at first use.
   */
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_scroll_view, "field 'mScrollView'", ScrollView.class);
    // Looked up as a plain View first so the same instance can be cast into the field and also
    // receive the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.view_edit_profile_civ_mister, "field 'mMisterCheckedImageView' and method 'onMisterClicked'");
    target.mMisterCheckedImageView = Utils.castView(view, R.id.view_edit_profile_civ_mister, "field 'mMisterCheckedImageView'", ColoredCheckedImageView.class);
    viewMister = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled in the same frame, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_edit_profile_civ_madame, "field 'mMadameCheckedImageView' and method 'onMadameClicked'");
    target.mMadameCheckedImageView = Utils.castView(view, R.id.view_edit_profile_civ_madame, "field 'mMadameCheckedImageView'", ColoredCheckedImageView.class);
    viewMadame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMadameClicked();
      }
    });
    target.mMisterCheckedLabel = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_tv_mister, "field 'mMisterCheckedLabel'", TextView.class);
    target.mMadameCheckedLabel = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_tv_madame, "field 'mMadameCheckedLabel'", TextView.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_last_name, "field 'mLastNameEditText'", CustomEditText.class);
    target.mFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_first_name, "field 'mFirstNameEditText'", CustomEditText.class);
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_mobile, "field 'mMobileEditText'", CustomEditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_phone, "field 'mPhoneEditText'", CustomEditText.class);
    target.mPhoneInfoTextView = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_tv_phone_info, "field 'mPhoneInfoTextView'", TextView.class);
    target.mAddressLabel = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_tv_address_label, "field 'mAddressLabel'", TextView.class);
    target.mAddressNumberEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_number, "field 'mAddressNumberEditText'", CustomEditText.class);
    target.mAddressStreetEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_street, "field 'mAddressStreetEditText'", CustomEditText.class);
    target.mAddressZipEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_zip, "field 'mAddressZipEditText'", CustomEditText.class);
    target.mAddressMoreButtonImageView = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_btn_address_more_image, "field 'mAddressMoreButtonImageView'", ImageView.class);
    // Bound without a cast, so this container can be any View subclass in the layout.
    target.mAddressMoreLayout = Utils.findRequiredView(source, R.id.view_edit_profile_layout_address_more, "field 'mAddressMoreLayout'");
    target.mAddressLocalityEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_locality, "field 'mAddressLocalityEditText'", CustomEditText.class);
    target.mAddressBuildingEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_building, "field 'mAddressBuildingEditText'", CustomEditText.class);
    target.mAddressFlatEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_flat, "field 'mAddressFlatEditText'", CustomEditText.class);
    target.mAddressFloorEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_floor, "field 'mAddressFloorEditText'", CustomEditText.class);
    target.mAddressIntercomEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_intercom, "field 'mAddressIntercomEditText'", CustomEditText.class);
    target.mAddressCommentEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_address_comment, "field 'mAddressCommentEditText'", CustomEditText.class);
    target.mIsLiftCheckbox = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_cb_address_is_lift, "field 'mIsLiftCheckbox'", AppCompatCheckBox.class);
    target.mCGVCheckbox = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_cb_cgv, "field 'mCGVCheckbox'", AppCompatCheckBox.class);
    target.mCGVLl = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_ll_cgv, "field 'mCGVLl'", LinearLayout.class);
    target.mDefaultAddress = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_cb_default, "field 'mDefaultAddress'", AppCompatCheckBox.class);
    // The conditions link is both stored as a field and made clickable, following the same pattern
    // as the two civility views above.
    view = Utils.findRequiredView(source, R.id.view_edit_profile_tv_link_cgv, "field 'mLinkCGVTextView' and method 'onCGVLinkClicked'");
    target.mLinkCGVTextView = Utils.castView(view, R.id.view_edit_profile_tv_link_cgv, "field 'mLinkCGVTextView'", TextView.class);
    viewLinkCgv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCGVLinkClicked();
      }
    });
    target.mCountrySpinner = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_sp_address_country, "field 'mCountrySpinner'", AppCompatSpinner.class);
    target.mCitySpinner = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_sp_address_city, "field 'mCitySpinner'", AppCompatSpinner.class);
    target.mCityEditText = Utils.findRequiredViewAsType(source, R.id.view_edit_profile_et_city, "field 'mCityEditText'", CustomEditText.class);
    // This button is bound only for its click handler; no fragment field is set, so this is a
    // different view from the image bound into mAddressMoreButtonImageView.
    view = Utils.findRequiredView(source, R.id.view_edit_profile_btn_address_more, "method 'onAddressMoreButtonClicked'");
    viewAddressMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddressMoreButtonClicked();
      }
    });
    // The validate button likewise gets a handler but no field; the reference is kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.view_edit_profile_btn_validate, "method 'onValidateButtonClicked'");
    viewValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onValidateButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the binding's own reference can be cleared before the fragment's fields
    // are nulled.
    EditProfileFragment target = this.target;
    // A second call finds target already null, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the view hierarchy, since a fragment
    // can outlive its views.
    target.mScrollView = null;
    target.mMisterCheckedImageView = null;
    target.mMadameCheckedImageView = null;
    target.mMisterCheckedLabel = null;
    target.mMadameCheckedLabel = null;
    target.mLastNameEditText = null;
    target.mFirstNameEditText = null;
    target.mMobileEditText = null;
    target.mPhoneEditText = null;
    target.mPhoneInfoTextView = null;
    target.mAddressLabel = null;
    target.mAddressNumberEditText = null;
    target.mAddressStreetEditText = null;
    target.mAddressZipEditText = null;
    target.mAddressMoreButtonImageView = null;
    target.mAddressMoreLayout = null;
    target.mAddressLocalityEditText = null;
    target.mAddressBuildingEditText = null;
    target.mAddressFlatEditText = null;
    target.mAddressFloorEditText = null;
    target.mAddressIntercomEditText = null;
    target.mAddressCommentEditText = null;
    target.mIsLiftCheckbox = null;
    target.mCGVCheckbox = null;
    target.mCGVLl = null;
    target.mDefaultAddress = null;
    target.mLinkCGVTextView = null;
    target.mCountrySpinner = null;
    target.mCitySpinner = null;
    target.mCityEditText = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    viewMister.setOnClickListener(null);
    viewMister = null;
    viewMadame.setOnClickListener(null);
    viewMadame = null;
    viewLinkCgv.setOnClickListener(null);
    viewLinkCgv = null;
    viewAddressMore.setOnClickListener(null);
    viewAddressMore = null;
    viewValidate.setOnClickListener(null);
    viewValidate = null;
  }
}
