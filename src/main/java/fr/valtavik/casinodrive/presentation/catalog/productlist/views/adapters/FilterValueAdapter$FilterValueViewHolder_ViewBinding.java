/*
 * Binds the three views of a filter value row holder, the label and product-count TextViews and
 * the check ImageView, from a row view by id and expected type. It fails if any of them is
 * missing. unbind sets all three fields and the stored target to null, and a second unbind throws
 * IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FilterValueAdapter$FilterValueViewHolder_ViewBinding implements Unbinder {
  private FilterValueAdapter.FilterValueViewHolder target;

  public FilterValueAdapter$FilterValueViewHolder_ViewBinding(
      FilterValueAdapter.FilterValueViewHolder target, View source) {
    this.target = target;

    target.mLabel = Utils.findRequiredViewAsType(source, R.id.item_filter_value_tv_label, "field 'mLabel'", TextView.class);
    target.mProductCount = Utils.findRequiredViewAsType(source, R.id.item_filter_value_tv_count, "field 'mProductCount'", TextView.class);
    target.mCheckImageView = Utils.findRequiredViewAsType(source, R.id.item_filter_value_iv_check, "field 'mCheckImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterValueAdapter.FilterValueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabel = null;
    target.mProductCount = null;
    target.mCheckImageView = null;
  }
}
