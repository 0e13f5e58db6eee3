package fr.valtavik.casinodrive.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** A view binding for a layout with a RelativeLayout as the root. */
public final class ViewStoreFiltersBinding implements ViewBinding {
  private RelativeLayout rootView;

  /**
   * Narrows ViewBinding's View return type; callers need no RelativeLayout cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
