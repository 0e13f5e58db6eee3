/*
 * Holds the product row's root as a plain View rather than a layout subclass, and getRoot returns
 * it with that same general type.
 */
package fr.valtavik.casinodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProductRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemProductRowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
