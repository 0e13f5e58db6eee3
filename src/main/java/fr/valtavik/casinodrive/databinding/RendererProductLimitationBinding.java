package fr.valtavik.casinodrive.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** A view binding for a layout with a LinearLayout as the root. */
public final class RendererProductLimitationBinding implements ViewBinding {
  private LinearLayout rootView;

  /**
   * Narrows ViewBinding's View return type; callers need no LinearLayout cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
