/*
 * Holds the delivery price item's FrameLayout root and returns it from getRoot, giving callers the
 * top-level view with no other bound children.
 */
package fr.valtavik.casinodrive.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDeliveryPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ItemDeliveryPriceBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
