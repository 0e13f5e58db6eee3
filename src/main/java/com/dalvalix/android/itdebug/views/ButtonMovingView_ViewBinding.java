/*
 * Assigns the button, delete view and dim background of ButtonMovingView from its layout by id.
 * unbind clears all three fields and then the target, so a second unbind throws.
 */
package com.dalvalix.android.itdebug.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvalix.android.itdebug.R;

public class ButtonMovingView_ViewBinding<T extends ButtonMovingView> implements Unbinder {
  protected T target;

  public ButtonMovingView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout.
    target.mButton = Utils.findRequiredView(source, R.id.view_button_moving_btn, "field 'mButton'");
    target.mDeleteView = Utils.findRequiredView(source, R.id.view_button_moving_delete_view, "field 'mDeleteView'");
    target.mBlackBackground = Utils.findRequiredView(source, R.id.view_button_moving_black_brackground, "field 'mBlackBackground'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButton = null;
    target.mDeleteView = null;
    target.mBlackBackground = null;

    this.target = null;
  }
}
