package fr.valtavik.casinodrive.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A view binding for a layout with a ConstraintLayout as the root. */
public final class NewViewBottombarBinding implements ViewBinding {
  private ConstraintLayout rootView;

  /**
   * Narrows ViewBinding's View return type; callers need no ConstraintLayout cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
