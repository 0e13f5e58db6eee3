/*
 * Exposes a RelativeLayout as this binding's root view; getRoot returns the value held in
 * rootView.
 */
package fr.valtavik.casinodrive.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
