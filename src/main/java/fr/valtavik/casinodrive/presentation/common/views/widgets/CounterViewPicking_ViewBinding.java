/*
 * Connects a CounterViewPicking to its inflated views. The constructor looks up each view by id,
 * stores it in the matching field of the target, and attaches debounced click listeners to the
 * root layout and the number text. unbind reverses this, and it can run only once.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CounterViewPicking_ViewBinding implements Unbinder {
  private CounterViewPicking target;

  private View rootLayoutView;

  private View numberTextView;

  public CounterViewPicking_ViewBinding(final CounterViewPicking target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names the field and
    // the method given here.
    view = Utils.findRequiredView(source, R.id.view_counter_root_layout, "field 'mRootLayout' and method 'onLayoutClicked'");
    target.mRootLayout = view;
    rootLayoutView = view;
    // Forwards to the target's handler. The debouncing base class drops a click that arrives
    // before the previous click's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClicked();
      }
    });
    target.mMinusButton = Utils.findRequiredView(source, R.id.view_counter_btn_minus, "field 'mMinusButton'");
    target.mPlusButton = Utils.findRequiredView(source, R.id.view_counter_btn_plus, "field 'mPlusButton'");
    target.mMinusButtonArea = Utils.findRequiredView(source, R.id.view_counter_click_minus_area, "field 'mMinusButtonArea'");
    target.mPlusButtonArea = Utils.findRequiredView(source, R.id.view_counter_click_plus_area, "field 'mPlusButtonArea'");
    view = Utils.findRequiredView(source, R.id.view_counter_tv_number, "field 'mNumberTextView' and method 'onTextViewClicked'");
    // castView checks that the view really is a TextView before it is stored in the typed field.
    target.mNumberTextView = Utils.castView(view, R.id.view_counter_tv_number, "field 'mNumberTextView'", TextView.class);
    numberTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CounterViewPicking target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mMinusButtonArea = null;
    target.mPlusButtonArea = null;
    target.mNumberTextView = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous classes.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    numberTextView.setOnClickListener(null);
    numberTextView = null;
  }
}
