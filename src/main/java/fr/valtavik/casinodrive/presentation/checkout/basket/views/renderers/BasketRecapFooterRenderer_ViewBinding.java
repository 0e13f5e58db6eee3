/*
 * Sets and clears the single view field of a BasketRecapFooterRenderer. The constructor finds the
 * recap view by id under the source view and fails if it is missing or of another type; unbind
 * drops the target and nulls that field.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.common.views.SimpleBasketRecapView;

public class BasketRecapFooterRenderer_ViewBinding implements Unbinder {
  private BasketRecapFooterRenderer target;

  public BasketRecapFooterRenderer_ViewBinding(BasketRecapFooterRenderer target, View source) {
    this.target = target;

    target.mBasketRecapView = Utils.findRequiredViewAsType(source, R.id.item_basket_footer_renderer_view, "field 'mBasketRecapView'", SimpleBasketRecapView.class);
  }

  @Override
  public void unbind() {
    BasketRecapFooterRenderer target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBasketRecapView = null;
  }
}
