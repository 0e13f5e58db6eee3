/*
 * Binds the label TextView and the leading Space of a filter row holder from a row view. It fails
 * if either required view is absent or of the wrong type. unbind clears both fields and the target
 * reference, and a second call throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FilterAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.FilterViewHolder target;

  public FilterAdapter$FilterViewHolder_ViewBinding(FilterAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_filter_tv, "field 'mTextView'", TextView.class);
    target.mFirstSpace = Utils.findRequiredViewAsType(source, R.id.item_filter_first_space, "field 'mFirstSpace'", Space.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mFirstSpace = null;
  }
}
