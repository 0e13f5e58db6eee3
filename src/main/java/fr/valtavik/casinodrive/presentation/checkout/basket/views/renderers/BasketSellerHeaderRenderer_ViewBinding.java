/*
 * Sets and clears mHeaderName on a BasketSellerHeaderRenderer. The constructor finds the text view
 * by id under the source view, requiring it to exist as a TextView, and unbind drops both the
 * target reference and the field.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BasketSellerHeaderRenderer_ViewBinding implements Unbinder {
  private BasketSellerHeaderRenderer target;

  public BasketSellerHeaderRenderer_ViewBinding(BasketSellerHeaderRenderer target, View source) {
    this.target = target;

    target.mHeaderName = Utils.findRequiredViewAsType(source, R.id.item_basket_seller_header_tv_text, "field 'mHeaderName'", TextView.class);
  }

  @Override
  public void unbind() {
    BasketSellerHeaderRenderer target = this.target;
    // Clearing twice is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderName = null;
  }
}
