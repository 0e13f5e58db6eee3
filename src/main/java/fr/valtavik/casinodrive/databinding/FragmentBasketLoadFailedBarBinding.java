/*
 * Exposes a LinearLayout as this binding's root view; getRoot returns the value held in rootView.
 */
package fr.valtavik.casinodrive.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentBasketLoadFailedBarBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
