/*
 * Keeps the profile module item's root typed only as View, set once in the constructor and
 * returned unchanged from getRoot.
 */
package fr.valtavik.casinodrive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileModuleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemProfileModuleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
