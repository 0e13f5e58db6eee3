/*
 * Connects a ColorizedBulletButton to the four child views of an inflated layout, and releases
 * them again. The constructor finds each required view by id, checks its type and stores it in the
 * target's field. unbind nulls those fields and drops the target.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ColorizedBulletButton_ViewBinding implements Unbinder {
  private ColorizedBulletButton target;

  public ColorizedBulletButton_ViewBinding(ColorizedBulletButton target, View source) {
    this.target = target;

    target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.bullet_button_iv_background, "field 'mBackgroundImageView'", ImageView.class);
    target.mBackgroundPressedImageView = Utils.findRequiredViewAsType(source, R.id.bullet_button_iv_background_pressed, "field 'mBackgroundPressedImageView'", ImageView.class);
    target.mIconImageView = Utils.findRequiredViewAsType(source, R.id.bullet_button_iv_icon, "field 'mIconImageView'", ImageView.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.bullet_button_tv_label, "field 'mLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ColorizedBulletButton target = this.target;
    // The target is cleared right after this check, so any later unbind fails here rather than
    // touching the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImageView = null;
    target.mBackgroundPressedImageView = null;
    target.mIconImageView = null;
    target.mLabelTextView = null;
  }
}
