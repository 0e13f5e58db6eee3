/*
 * Fills the four widget fields of an OptionsRenderer by looking up their ids under the inflated
 * item view, and clears them on unbind. Each lookup throws if its id is missing or the view has
 * another class.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class OptionsRenderer_ViewBinding implements Unbinder {
  private OptionsRenderer target;

  public OptionsRenderer_ViewBinding(OptionsRenderer target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_option_icon_iv, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_option_label_tv, "field 'mTextView'", TextView.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_option_label_tv_number, "field 'mNumberTextView'", TextView.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.item_option_label_rl_number, "field 'mRlNumber'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OptionsRenderer target = this.target;
    // Clearing target marks the binding as spent, so a second unbind throws at the check above
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.mNumberTextView = null;
    target.mRlNumber = null;
  }
}
