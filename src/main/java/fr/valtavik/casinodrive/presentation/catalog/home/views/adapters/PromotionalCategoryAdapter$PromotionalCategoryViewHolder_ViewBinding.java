/*
 * Connects a PromotionalCategoryAdapter card holder to its layout. The constructor finds the image
 * and label views by id and assigns them to the holder. unbind nulls them and refuses a second
 * call.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class PromotionalCategoryAdapter$PromotionalCategoryViewHolder_ViewBinding implements Unbinder {
  private PromotionalCategoryAdapter.PromotionalCategoryViewHolder target;

  public PromotionalCategoryAdapter$PromotionalCategoryViewHolder_ViewBinding(
      PromotionalCategoryAdapter.PromotionalCategoryViewHolder target, View source) {
    this.target = target;

    // Both layouts the adapter can inflate must contain these two ids with these view types, or
    // this lookup throws.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_promotional_category_iv, "field 'mImageView'", ImageView.class);
    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.item_promotional_category_tv_label, "field 'mLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionalCategoryAdapter.PromotionalCategoryViewHolder target = this.target;
    // target is nulled first, so any later unbind call is rejected with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mLabelTextView = null;
  }
}
