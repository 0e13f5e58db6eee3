/*
 * Uses a FontTextView as the category product list item's root, so the bound layout is that one
 * text view, which getRoot returns.
 */
package fr.valtavik.casinodrive.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;

public final class ListItemCategoryProductListBinding implements ViewBinding {
  @NonNull
  private final FontTextView root;

  private ListItemCategoryProductListBinding(@NonNull FontTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return root;
  }
}
