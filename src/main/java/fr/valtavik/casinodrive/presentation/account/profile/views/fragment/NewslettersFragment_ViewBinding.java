/*
 * Binds the newsletter fragment's four views by id. It forwards the SMS switch's check changes and
 * the validate button's clicks to the fragment's handlers. unbind reverses this only once, nulling
 * the fragment's fields and detaching both listeners.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class NewslettersFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected and rejected.
   */
  private NewslettersFragment target;

  private View viewSmsSwitch;

  private View viewValidate;

  public NewslettersFragment_ViewBinding(final NewslettersFragment target, View source) {
    this.target = target;

    View view;
    target.mMailSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_newsletter_switch_mail, "field 'mMailSwitch'", SwitchCompat.class);
    // The SMS switch gets a plain check-change listener without debouncing, so every state change,
    // whether from a tap or from setChecked in code, reaches onSmsCheckedChanged.
    view = Utils.findRequiredView(source, R.id.fragment_newsletter_switch_sms, "field 'mSMSSwitch' and method 'onSmsCheckedChanged'");
    target.mSMSSwitch = Utils.castView(view, R.id.fragment_newsletter_switch_sms, "field 'mSMSSwitch'", SwitchCompat.class);
    viewSmsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSmsCheckedChanged(isChecked);
      }
    });
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.fragment_newsletter_et_mobile, "field 'mMobileEditText'", CustomEditText.class);
    target.mRGPDSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_newsletter_switch_rgpd, "field 'mRGPDSwitch'", SwitchCompat.class);
    // The validate button is bound only for its debounced click handler; no fragment field is set.
    view = Utils.findRequiredView(source, R.id.fragment_newsletter_btn_validate, "method 'onValidateButtonClicked'");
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
    NewslettersFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMailSwitch = null;
    target.mSMSSwitch = null;
    target.mMobileEditText = null;
    target.mRGPDSwitch = null;

    ((CompoundButton) viewSmsSwitch).setOnCheckedChangeListener(null);
    viewSmsSwitch = null;
    // Both listeners capture target, so they are removed to stop the views from keeping the
    // fragment reachable.
    viewValidate.setOnClickListener(null);
    viewValidate = null;
  }
}
