/*
 * Binds the name TextView of a category row holder from its root view by id and type, and fails if
 * the view is absent. unbind nulls that field and the stored target, so a second unbind finds the
 * target null and throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CategoryRecyclerViewAdapter$PromotionalCategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryRecyclerViewAdapter.PromotionalCategoryViewHolder target;

  public CategoryRecyclerViewAdapter$PromotionalCategoryViewHolder_ViewBinding(
      CategoryRecyclerViewAdapter.PromotionalCategoryViewHolder target, View source) {
    this.target = target;

    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_category_product_list_tv, "field 'mNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryRecyclerViewAdapter.PromotionalCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
  }
}
