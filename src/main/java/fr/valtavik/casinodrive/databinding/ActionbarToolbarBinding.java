/*
 * Wraps a Toolbar as the view-binding root; getRoot returns whatever rootView currently holds.
 */
package fr.valtavik.casinodrive.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ActionbarToolbarBinding implements ViewBinding {
  private Toolbar rootView;

  @Override
  public Toolbar getRoot() {
    return rootView;
  }
}
