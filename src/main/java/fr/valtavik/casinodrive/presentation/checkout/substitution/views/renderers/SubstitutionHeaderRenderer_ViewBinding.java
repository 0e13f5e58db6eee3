/*
 * Binds the header renderer's title TextView from the inflated row and clears it again on unbind.
 * A second unbind throws IllegalStateException because the target is already null.
 */
package fr.valtavik.casinodrive.presentation.checkout.substitution.views.renderers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

/**
 * View binding of SubstitutionHeaderRenderer.
 */
public class SubstitutionHeaderRenderer_ViewBinding implements Unbinder {
  private SubstitutionHeaderRenderer target;

  public SubstitutionHeaderRenderer_ViewBinding(SubstitutionHeaderRenderer target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or has
    // another view type.
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.item_substitution_label, "field 'mHeaderTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubstitutionHeaderRenderer target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
    }

    target.mHeaderTitle = null;
  }
}
