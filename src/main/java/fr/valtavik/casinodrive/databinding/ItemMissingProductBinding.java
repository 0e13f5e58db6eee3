/*
 * Wraps the missing product item's ConstraintLayout root in a final field and returns it unchanged
 * from getRoot; no child views are referenced.
 */
package fr.valtavik.casinodrive.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMissingProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private ItemMissingProductBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
