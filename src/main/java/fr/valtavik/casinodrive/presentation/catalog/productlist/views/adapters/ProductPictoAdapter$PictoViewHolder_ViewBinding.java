/*
 * Binds the picto ImageView of a holder from its row view by id, and fails if it is missing or is
 * not an ImageView. unbind clears it and throws IllegalStateException if called a second time.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ProductPictoAdapter$PictoViewHolder_ViewBinding implements Unbinder {
  private ProductPictoAdapter.PictoViewHolder target;

  public ProductPictoAdapter$PictoViewHolder_ViewBinding(ProductPictoAdapter.PictoViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_picto_iv, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductPictoAdapter.PictoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
