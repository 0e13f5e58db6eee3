/*
 * Connects a pictogram view holder to its image view when constructed and releases it on unbind,
 * which may be called only once.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ProductDetailsPictoAdapter$PictoViewHolder_ViewBinding implements Unbinder {
  private ProductDetailsPictoAdapter.PictoViewHolder target;

  public ProductDetailsPictoAdapter$PictoViewHolder_ViewBinding(
      ProductDetailsPictoAdapter.PictoViewHolder target, View source) {
    this.target = target;

    // The required lookup fails at binding time when item_picto_iv is absent from the inflated
    // item layout.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.item_picto_iv, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsPictoAdapter.PictoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
