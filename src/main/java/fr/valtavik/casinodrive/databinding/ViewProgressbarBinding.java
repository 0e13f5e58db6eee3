package fr.valtavik.casinodrive.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** A view binding for a layout with a FrameLayout as the root. */
public final class ViewProgressbarBinding implements ViewBinding {
  private FrameLayout rootView;

  /**
   * Narrows ViewBinding's View return type; callers need no FrameLayout cast.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
