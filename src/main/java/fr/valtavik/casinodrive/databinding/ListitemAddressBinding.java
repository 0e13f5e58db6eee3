/*
 * Keeps the address list item's LinearLayout root in a final field and returns that instance from
 * getRoot, with no children bound.
 */
package fr.valtavik.casinodrive.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListitemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ListitemAddressBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
