/*
 * Connects a CategoryAdapter row holder to its layout. The constructor looks up the background
 * image and the name text by id and stores them in the holder's fields. unbind clears those fields
 * again.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CategoryAdapter$PromotionalCategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.PromotionalCategoryViewHolder target;

  public CategoryAdapter$PromotionalCategoryViewHolder_ViewBinding(
      CategoryAdapter.PromotionalCategoryViewHolder target, View source) {
    this.target = target;

    // Lookup throws if the id is absent or the view has another type; the quoted field name is
    // used in that error message.
    target.mBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.item_category_iv_background, "field 'mBackgroundImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_category_tv_name, "field 'mNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.PromotionalCategoryViewHolder target = this.target;
    // A second unbind call fails loudly instead of doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImageView = null;
    target.mNameTextView = null;
  }
}
