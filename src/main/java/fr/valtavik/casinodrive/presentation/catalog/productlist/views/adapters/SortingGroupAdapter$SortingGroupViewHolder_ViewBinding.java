/*
 * Binds a sorting row's view holder to its layout. The constructor looks up the row's text view
 * and spacer in the given view and stores them in the holder's fields, and unbind clears them
 * again.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SortingGroupAdapter$SortingGroupViewHolder_ViewBinding implements Unbinder {
  private SortingGroupAdapter.SortingGroupViewHolder target;

  public SortingGroupAdapter$SortingGroupViewHolder_ViewBinding(
      SortingGroupAdapter.SortingGroupViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_sorting_tv, "field 'mTextView'", TextView.class);
    target.mFirstSpace = Utils.findRequiredViewAsType(source, R.id.item_sorting_first_space, "field 'mFirstSpace'", Space.class);
  }

  @Override
  public void unbind() {
    SortingGroupAdapter.SortingGroupViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mFirstSpace = null;
  }
}
