/*
 * Connects CredentialsFragment to its inflated layout. The constructor looks up each annotated
 * view by id and stores it in the fragment's fields, then attaches click listeners that forward to
 * onValidateButtonClicked and onDeleteAccountButtonClicked. unbind undoes all of it and may only
 * be called once.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditTextRegExController;

public class CredentialsFragment_ViewBinding implements Unbinder {
  private CredentialsFragment target;

  /**
   * The button references are kept so unbind can detach their listeners.
   */
  private View validateButton;

  private View deleteAccountButton;

  public CredentialsFragment_ViewBinding(final CredentialsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the member in that error message.
    target.mOldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_credentials_et_old_password, "field 'mOldPasswordEditText'", CustomEditText.class);
    target.mNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_credentials_et_new_password, "field 'mNewPasswordEditText'", CustomEditText.class);
    target.mLoginPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_edit_credentials_et_login, "field 'mLoginPasswordEditText'", TextView.class);
    target.mLengthRegexController = Utils.findRequiredViewAsType(source, R.id.fragment_edit_credentials_rc_length, "field 'mLengthRegexController'", CustomEditTextRegExController.class);
    target.mAlphaRegexController = Utils.findRequiredViewAsType(source, R.id.fragment_edit_credentials_rc_alpha, "field 'mAlphaRegexController'", CustomEditTextRegExController.class);
    target.mNumRegexController = Utils.findRequiredViewAsType(source, R.id.fragment_edit_credentials_rc_num, "field 'mNumRegexController'", CustomEditTextRegExController.class);
    target.mSpecialRegexController = Utils.findRequiredViewAsType(source, R.id.fragment_edit_credentials_rc_special, "field 'mSpecialRegexController'", CustomEditTextRegExController.class);
    view = Utils.findRequiredView(source, R.id.fragment_edit_credentials_btn_validate, "method 'onValidateButtonClicked'");
    validateButton = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_edit_credentials_delete_account, "method 'onDeleteAccountButtonClicked'");
    deleteAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CredentialsFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after the layout is
    // released.
    target.mOldPasswordEditText = null;
    target.mNewPasswordEditText = null;
    target.mLoginPasswordEditText = null;
    target.mLengthRegexController = null;
    target.mAlphaRegexController = null;
    target.mNumRegexController = null;
    target.mSpecialRegexController = null;

    // Removing the listeners drops their references to the fragment held by the buttons.
    validateButton.setOnClickListener(null);
    validateButton = null;
    deleteAccountButton.setOnClickListener(null);
    deleteAccountButton = null;
  }
}
