/*
 * Binds the label TextView and the arrow ImageView of a category spinner holder from a row view by
 * id. It fails when either view is missing or has the wrong type. unbind nulls both fields and the
 * stored target, and calling it a second time throws IllegalStateException because the target is
 * already null.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CategorySpinnerAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private CategorySpinnerAdapter.CategoryViewHolder target;

  public CategorySpinnerAdapter$CategoryViewHolder_ViewBinding(
      CategorySpinnerAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.item_category_spinner_label, "field 'mLabelTextView'", TextView.class);
    target.mArrowImageView = Utils.findRequiredViewAsType(source, R.id.item_category_spinner_arrow, "field 'mArrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategorySpinnerAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
    target.mArrowImageView = null;
  }
}
