/*
 * Connects NotificationsFragment's layout to its fields and click handlers. The constructor finds
 * each required view by id, casts it into the matching field and attaches a debouncing click
 * listener that forwards to the fragment's handler. The views that carry listeners are kept in
 * fields so unbind can detach every listener and null every bound field; a second unbind then
 * throws.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class NotificationsFragment_ViewBinding implements Unbinder
{
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private NotificationsFragment target;

  /**
   * This and the other view fields are held only so unbind can remove the listeners set here.
   */
  private View ordersSwitchView;

  private View storesSwitchView;

  private View othersSwitchView;

  private View validateButtonView;

  private View goSettingsButtonView;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.fragment_notifications_switch_orders, "field 'mOrdersSwitch' and method 'onOrdersSwitchClicked'");
    target.mOrdersSwitch = Utils.castView(view, R.id.fragment_notifications_switch_orders, "field 'mOrdersSwitch'", SwitchCompat.class);
    ordersSwitchView = view;
    // The debouncing listener ignores extra clicks that arrive before the previous one has been
    // processed, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrdersSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_notifications_switch_stores, "field 'mStoresSwitch' and method 'onStoresSwitchClicked'");
    target.mStoresSwitch = Utils.castView(view, R.id.fragment_notifications_switch_stores, "field 'mStoresSwitch'", SwitchCompat.class);
    storesSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoresSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_notifications_switch_others, "field 'mOthersSwitch' and method 'onOthersSwitchClicked'");
    target.mOthersSwitch = Utils.castView(view, R.id.fragment_notifications_switch_others, "field 'mOthersSwitch'", SwitchCompat.class);
    othersSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOthersSwitchClicked();
      }
    });
    // The disabled view needs no cast or listener, so it is stored as a plain View.
    target.mDisabledView = Utils.findRequiredView(source, R.id.fragment_notifications_disabled_view, "field 'mDisabledView'");
    view = Utils.findRequiredView(source, R.id.fragment_newsletter_btn_validate, "field 'mValidateButton' and method 'onValidateButtonClicked'");
    target.mValidateButton = Utils.castView(view, R.id.fragment_newsletter_btn_validate, "field 'mValidateButton'", Button.class);
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateButtonClicked();
      }
    });
    // This button has no field in the fragment; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.fragment_notifications_go_settings_button, "method 'onGoSettingsButtonClicked'");
    goSettingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoSettingsButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrdersSwitch = null;
    target.mStoresSwitch = null;
    target.mOthersSwitch = null;
    target.mDisabledView = null;
    target.mValidateButton = null;

    // Removing the listeners stops later taps from reaching a fragment whose fields are now null.
    ordersSwitchView.setOnClickListener(null);
    ordersSwitchView = null;
    storesSwitchView.setOnClickListener(null);
    storesSwitchView = null;
    othersSwitchView.setOnClickListener(null);
    othersSwitchView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
    goSettingsButtonView.setOnClickListener(null);
    goSettingsButtonView = null;
  }
}
