/*
 * Finds the banner's WebView by id in the inflated row and stores it on the renderer, throwing if
 * the id is absent. unbind() clears that field and throws on a second call.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BannerRenderer_ViewBinding implements Unbinder {

  private BannerRenderer target;

  public BannerRenderer_ViewBinding(BannerRenderer target, View source) {
    this.target = target;

    target.contributionBanner = Utils.findRequiredViewAsType(source, R.id.fragment_basket_contribution_banner, "field 'contributionBanner'", WebView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled after this.target is cleared.
    BannerRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contributionBanner = null;
  }
}
