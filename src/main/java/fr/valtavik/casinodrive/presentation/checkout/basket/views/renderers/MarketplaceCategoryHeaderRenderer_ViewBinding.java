/*
 * Binds the single header TextView of a MarketplaceCategoryHeaderRenderer by id from the inflated
 * view and clears it again on unbind. The lookup throws if the id is missing or the view is not a
 * TextView, and a second unbind throws.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class MarketplaceCategoryHeaderRenderer_ViewBinding implements Unbinder {
  private MarketplaceCategoryHeaderRenderer target;

  public MarketplaceCategoryHeaderRenderer_ViewBinding(
      MarketplaceCategoryHeaderRenderer target, View source) {
    this.target = target;

    target.mTextHeader = Utils.findRequiredViewAsType(source, R.id.item_marketplace_category_header_tv_text, "field 'mTextHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketplaceCategoryHeaderRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHeader = null;
  }
}
