package fr.valtavik.casinodrive.databinding;

import androidx.viewbinding.ViewBinding;

import fr.valtavik.casinodrive.presentation.common.views.widgets.DynamicsGroupWithIconView;

/** A view binding for a layout with a DynamicsGroupWithIconView as the root. */
public final class RendererDynamicsGroupBinding implements ViewBinding {
  private DynamicsGroupWithIconView rootView;

  /**
   * Narrows ViewBinding's View return type, so callers get DynamicsGroupWithIconView without
   * casting.
   */
  @Override
  public DynamicsGroupWithIconView getRoot() {
    return rootView;
  }

}
