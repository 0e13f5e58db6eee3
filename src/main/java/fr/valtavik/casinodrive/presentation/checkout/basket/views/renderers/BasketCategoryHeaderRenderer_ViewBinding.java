/*
 * Stores the category header's container and its two text views from the inflated row on the
 * renderer, throwing if any id is missing. unbind() nulls all three fields.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BasketCategoryHeaderRenderer_ViewBinding implements Unbinder {

  private BasketCategoryHeaderRenderer target;

  public BasketCategoryHeaderRenderer_ViewBinding(BasketCategoryHeaderRenderer target,
      View source) {
    this.target = target;

    target.mCategoryHeaderContainer = Utils.findRequiredViewAsType(source, R.id.category_header_container, "field 'mCategoryHeaderContainer'", RelativeLayout.class);
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.item_basket_category_header_tv_title, "field 'mHeaderTitle'", TextView.class);
    target.mHeaderTotalProduct = Utils.findRequiredViewAsType(source, R.id.item_basket_category_header_tv_total, "field 'mHeaderTotalProduct'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind() throws, because the first one set target to null.
    BasketCategoryHeaderRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryHeaderContainer = null;
    target.mHeaderTitle = null;
    target.mHeaderTotalProduct = null;
  }
}
