/*
 * Exposes a ConstraintLayout as this binding's root view; getRoot returns the value held in the
 * rootView field.
 */
package fr.valtavik.casinodrive.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCheckoutBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
