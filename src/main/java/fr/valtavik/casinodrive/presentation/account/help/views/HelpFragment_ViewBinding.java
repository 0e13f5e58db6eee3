/*
 * Binds the help screen's views to fields on a HelpFragment and routes four clicks to its handler
 * methods, using ButterKnife helpers. The constructor finds each view by id under the given root,
 * stores it on the fragment and keeps the clickable ones so unbind can detach their listeners
 * later. unbind must be called once, after binding, to drop every view reference and listener.
 */
package fr.valtavik.casinodrive.presentation.account.help.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private HelpFragment target;

  /**
   * The four clickable views are held here only so unbind can remove their listeners; the fragment
   * itself keeps no field for the send and contact buttons.
   */
  private View closeButtonView;

  private View chatbotButtonView;

  private View sendButtonView;

  private View contactButtonView;

  /**
   * Each lookup is required, so a layout lacking any of these ids fails during binding; the quoted
   * text names the field or method in that failure message.
   */
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.mWarningMessage = Utils.findRequiredView(source, R.id.warning_marketplace_layout, "field 'mWarningMessage'");
    target.mObjectSpinner = Utils.findRequiredViewAsType(source, R.id.help_object, "field 'mObjectSpinner'", AppCompatSpinner.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.help_message, "field 'mMessage'", CustomEditText.class);
    target.mObjetEdittext = Utils.findRequiredViewAsType(source, R.id.help_object_label, "field 'mObjetEdittext'", CustomEditText.class);
    target.mContactForm = Utils.findRequiredView(source, R.id.help_contact_form, "field 'mContactForm'");
    target.mFragmentTitle = Utils.findRequiredViewAsType(source, R.id.fragment_help_creation_tv_title_top_bar, "field 'mFragmentTitle'", TextView.class);
    // The close button feeds both a typed field and a click handler, so it is found once as a
    // plain View, then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.fragment_help_btn_close_top_bar, "field 'mFragmentCloseButton' and method 'onCloseButtonClicked'");
    target.mFragmentCloseButton = Utils.castView(view, R.id.fragment_help_btn_close_top_bar, "field 'mFragmentCloseButton'", ImageView.class);
    closeButtonView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap calls
    // onCloseButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    target.mContactContainer = Utils.findRequiredViewAsType(source, R.id.help_contact_container, "field 'mContactContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.help_chatbot_button, "field 'mChatbotContainer' and method 'onChatBotClicked'");
    target.mChatbotContainer = Utils.castView(view, R.id.help_chatbot_button, "field 'mChatbotContainer'", LinearLayout.class);
    chatbotButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChatBotClicked();
      }
    });
    // Send and contact are bound only for clicks, so no field on the fragment receives these
    // views.
    view = Utils.findRequiredView(source, R.id.help_send, "method 'onSendClicked'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_contact, "method 'onContactClicked'");
    contactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind fails here because the first one nulled target before releasing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarningMessage = null;
    target.mObjectSpinner = null;
    target.mMessage = null;
    target.mObjetEdittext = null;
    target.mContactForm = null;
    target.mFragmentTitle = null;
    target.mFragmentCloseButton = null;
    target.mContactContainer = null;
    target.mChatbotContainer = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment no longer calls back into it.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    chatbotButtonView.setOnClickListener(null);
    chatbotButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
  }
}
