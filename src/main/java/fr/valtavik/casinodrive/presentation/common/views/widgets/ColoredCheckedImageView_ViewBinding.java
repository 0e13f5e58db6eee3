/*
 * Connects a ColoredCheckedImageView to the child views of an inflated layout, and later releases
 * them. The constructor looks up each required view by id and type and stores it in the target's
 * fields. unbind clears those fields and the target reference.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ColoredCheckedImageView_ViewBinding implements Unbinder {
  private ColoredCheckedImageView target;

  public ColoredCheckedImageView_ViewBinding(ColoredCheckedImageView target, View source) {
    this.target = target;

    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.checked_image_view_icon, "field 'mIconImageView'", ImageView.class);
    target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.checked_image_view_unselected_background, "field 'mBackgroundImageView'", ImageView.class);
    target.mSelectedBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.checked_image_view_selected_background, "field 'mSelectedBackgroundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColoredCheckedImageView target = this.target;
    // Because the target reference is cleared below, a second unbind finds it null and throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconImageView = null;
    target.mBackgroundImageView = null;
    target.mSelectedBackgroundImageView = null;
  }
}
