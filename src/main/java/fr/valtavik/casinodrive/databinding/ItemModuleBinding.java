/*
 * Keeps the module item's RelativeLayout root, set once by the constructor and returned by
 * getRoot, with no child view fields.
 */
package fr.valtavik.casinodrive.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private ItemModuleBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
