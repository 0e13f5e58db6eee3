/*
 * Connects a SubCategoryAdapter row holder to its layout. The constructor finds the image, name
 * and description views by id and stores them in the holder. unbind nulls all three and rejects a
 * repeat call.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SubCategoryAdapter$PromotionalCategoryViewHolder_ViewBinding implements Unbinder {
  private SubCategoryAdapter.PromotionalCategoryViewHolder target;

  public SubCategoryAdapter$PromotionalCategoryViewHolder_ViewBinding(
      SubCategoryAdapter.PromotionalCategoryViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_sub_category_iv, "field 'mImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_sub_category_tv_name, "field 'mNameTextView'", TextView.class);
    // The description view must exist in the layout even though the adapter hides it, since a
    // required lookup throws when the id is missing.
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.item_sub_category_tv_description, "field 'mDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryAdapter.PromotionalCategoryViewHolder target = this.target;
    // The stored target is cleared right after this check, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
  }
}
