/*
 * Binds the store choice fragment's welcome text and back button to a layout, wires three buttons
 * to its click handlers, then clears it all on unbind. Each clicked view is kept in a field so
 * that unbind() can detach its listener. The drive and delivery buttons are click sources only and
 * have no fragment field.
 */
package fr.valtavik.casinodrive.presentation.stores.typechoice.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class StoreChoiceFragment_ViewBinding implements Unbinder {
  private StoreChoiceFragment target;

  private View backButtonView;

  private View driveButtonView;

  private View deliveryButtonView;

  public StoreChoiceFragment_ViewBinding(final StoreChoiceFragment target, View source) {
    this.target = target;

    View view;
    target.mWelcomeTextView = Utils.findRequiredViewAsType(source, R.id.fragment_store_choice_welcome_tv, "field 'mWelcomeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_choice_ic_back, "field 'mBackButton' and method 'onBackButtonClicked'");
    target.mBackButton = view;
    backButtonView = view;
    // The debouncing listener suppresses rapid repeated taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_choice_drive_button, "method 'onDriveButtonClicked'");
    driveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDriveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_choice_delivery_button, "method 'onLadButtonClicked'");
    deliveryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLadButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreChoiceFragment target = this.target;
    // A second unbind() throws here; clearing target on the next line is what makes this check
    // trip.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeTextView = null;
    target.mBackButton = null;

    // Removing the listeners drops their hold on the fragment once the views are unbound.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    driveButtonView.setOnClickListener(null);
    driveButtonView = null;
    deliveryButtonView.setOnClickListener(null);
    deliveryButtonView = null;
  }
}
