package fr.valtavik.casinodrive.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A view binding for a layout with a plain View as the root. */
public final class ViewBottombarItemBinding implements ViewBinding {
  private View rootView;

  /**
   * Keeps ViewBinding's own View return type, so nothing is narrowed.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
