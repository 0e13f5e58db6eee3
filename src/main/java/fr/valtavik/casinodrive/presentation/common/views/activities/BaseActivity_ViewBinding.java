/*
 * Links BaseActivity's progress overlay and label from a layout source to its fields and routes
 * overlay taps to onProgressBarClicked; unbind undoes this once.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View progressBarView;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in its message.
    view = Utils.findRequiredView(source, R.id.activity_progressbar, "field 'mProgressBar' and method 'onProgressBarClicked'");
    target.mProgressBar = view;
    progressBarView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProgressBarClicked();
      }
    });
    target.mProgressBarTextView = Utils.findRequiredViewAsType(source, R.id.activity_progressbar_tv_label, "field 'mProgressBarTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mProgressBarTextView = null;

    // Removing the click listener drops its reference to the activity.
    progressBarView.setOnClickListener(null);
    progressBarView = null;
  }
}
