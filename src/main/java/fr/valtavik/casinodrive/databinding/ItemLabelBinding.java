/*
 * Holds the label item's LinearLayout root in a final field; getRoot returns it, and no other
 * views of the layout are referenced.
 */
package fr.valtavik.casinodrive.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ItemLabelBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
