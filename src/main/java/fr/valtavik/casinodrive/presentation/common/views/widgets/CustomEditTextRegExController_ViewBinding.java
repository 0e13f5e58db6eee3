/*
 * Binds the label and bullet image of a CustomEditTextRegExController by id, failing with the
 * quoted description if either is missing or has another type. unbind nulls both fields and may
 * run only once.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CustomEditTextRegExController_ViewBinding implements Unbinder {
  private CustomEditTextRegExController target;

  public CustomEditTextRegExController_ViewBinding(CustomEditTextRegExController target,
      View source) {
    this.target = target;

    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.view_custom_edittext_regex_controller_label, "field 'mLabelTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.view_custom_edittext_regex_controller_img, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomEditTextRegExController target = this.target;
    // A second unbind throws, because the first one clears target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
    target.mImageView = null;
  }
}
