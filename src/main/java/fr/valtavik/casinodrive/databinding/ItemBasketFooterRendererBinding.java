/*
 * Holds a SimpleBasketRecapView as the binding root and returns it from getRoot, so the recap view
 * itself is the whole bound layout, with no separate child views.
 */
package fr.valtavik.casinodrive.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.valtavik.casinodrive.presentation.checkout.common.views.SimpleBasketRecapView;

public final class ItemBasketFooterRendererBinding implements ViewBinding {
  @NonNull
  private final SimpleBasketRecapView root;

  private ItemBasketFooterRendererBinding(@NonNull SimpleBasketRecapView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public SimpleBasketRecapView getRoot() {
    return root;
  }
}
