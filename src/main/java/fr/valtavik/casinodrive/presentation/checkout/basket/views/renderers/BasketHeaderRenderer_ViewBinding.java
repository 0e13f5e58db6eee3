/*
 * Stores the header's title, price and container view from the inflated row on the renderer,
 * throwing if any of them is absent. unbind() nulls all three, and throws if called again.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BasketHeaderRenderer_ViewBinding implements Unbinder {

  private BasketHeaderRenderer target;

  public BasketHeaderRenderer_ViewBinding(BasketHeaderRenderer target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.renderer_basket_header_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.renderer_basket_header_price, "field 'price'", TextView.class);
    // The container is looked up without a type check, because the field is a plain View and only
    // its visibility is changed.
    target.casinoHeader = Utils.findRequiredView(source, R.id.casino_header_ly, "field 'casinoHeader'");
  }

  @Override
  public void unbind() {
    BasketHeaderRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.price = null;
    target.casinoHeader = null;
  }
}
