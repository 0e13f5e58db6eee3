/*
 * Binds BaseActivity's progress bar and log button from the given root view by id, throwing if
 * either is absent, and unbind clears both fields once, throwing if called again.
 */
package com.dalvalix.android.itdebug.views.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalix.android.itdebug.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredView(source, R.id.activity_progressbar, "field 'mProgressBar'");
    target.mLogButton = Utils.findRequiredView(source, R.id.activity_button_moving_view, "field 'mLogButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mLogButton = null;

    this.target = null;
  }
}
