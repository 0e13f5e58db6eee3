package fr.valtavik.casinodrive.databinding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A view binding for a layout with a RecyclerView as the root. */
public final class ViewBottombarBinding implements ViewBinding {
  private RecyclerView rootView;

  /**
   * Narrows ViewBinding's View return type; callers need no RecyclerView cast.
   */
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

}
