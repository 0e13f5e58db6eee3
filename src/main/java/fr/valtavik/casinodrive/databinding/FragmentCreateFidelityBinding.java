/*
 * Exposes a ScrollView as this binding's root view; getRoot returns the value held in rootView.
 */
package fr.valtavik.casinodrive.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreateFidelityBinding implements ViewBinding {
  private ScrollView rootView;

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
