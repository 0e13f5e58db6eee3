/*
 * Connects a CounterView to the views inside its layout. The constructor looks up six required
 * child views by id and stores them in the target's fields. It attaches a click listener to each
 * of them that calls the matching handler on the target, and then looks up the progress bar
 * without a listener. It keeps its own reference to every view that got a listener, so unbind can
 * detach those listeners later. unbind nulls the target's fields and listeners in one pass and may
 * run only once.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CounterView_ViewBinding implements Unbinder {
  private CounterView target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View rootLayoutView;

  private View minusButtonView;

  private View plusButtonView;

  private View minusAreaView;

  private View plusAreaView;

  private View numberTextView;

  public CounterView_ViewBinding(CounterView target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent from source, so a layout missing any
    // of these views breaks construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.view_counter_root_layout, "field 'mRootLayout' and method 'onLayoutClicked'");
    target.mRootLayout = view;
    rootLayoutView = view;
    // The debouncing listener drops rapid repeat taps before it forwards the click to the target's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_btn_minus, "field 'mMinusButton' and method 'onMinusButtonClicked'");
    target.mMinusButton = view;
    minusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_btn_plus, "field 'mPlusButton' and method 'onPlusButtonClicked'");
    target.mPlusButton = view;
    plusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_click_minus_area, "field 'mMinusButtonArea' and method 'onMinusAreaClicked'");
    target.mMinusButtonArea = view;
    minusAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMinusAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_click_plus_area, "field 'mPlusButtonArea' and method 'onPlusAreaClicked'");
    target.mPlusButtonArea = view;
    plusAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlusAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_counter_tv_number, "field 'mNumberTextView' and method 'onTextViewClicked'");
    // The raw view is found first so the listener can be attached to it, and is then cast to
    // TextView for the field; a view of another type fails here with the quoted description.
    target.mNumberTextView = Utils.castView(view, R.id.view_counter_tv_number, "field 'mNumberTextView'", TextView.class);
    numberTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewClicked();
      }
    });
    // No listener is attached, so no view reference is kept for unbinding.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CounterView target = this.target;
    // A second call throws, because the first call clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mMinusButton = null;
    target.mPlusButton = null;
    target.mMinusButtonArea = null;
    target.mPlusButtonArea = null;
    target.mNumberTextView = null;
    target.mProgressBar = null;

    // Listeners are removed through the locally kept views, since the target's fields were already
    // nulled above.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    minusButtonView.setOnClickListener(null);
    minusButtonView = null;
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
    minusAreaView.setOnClickListener(null);
    minusAreaView = null;
    plusAreaView.setOnClickListener(null);
    plusAreaView = null;
    numberTextView.setOnClickListener(null);
    numberTextView = null;
  }
}
