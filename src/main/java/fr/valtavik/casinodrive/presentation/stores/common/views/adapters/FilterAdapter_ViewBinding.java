/*
 * ButterKnife binding for FilterAdapter. The constructor finds the label TextView in the item view
 * and stores it in the adapter. unbind clears that field.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FilterAdapter_ViewBinding implements Unbinder {
  private FilterAdapter target;

  public FilterAdapter_ViewBinding(FilterAdapter target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.item_store_filter_tv, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the null check above.
    this.target = null;

    target.mTextView = null;
  }
}
