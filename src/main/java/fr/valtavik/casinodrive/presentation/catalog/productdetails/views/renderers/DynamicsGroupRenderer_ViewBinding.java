/*
 * Fills and clears the widget field of a DynamicsGroupRenderer. The constructor finds the view by
 * id in the inflated root and stores it in the renderer, and unbind sets it back to null. unbind
 * works once per binding: a second call throws IllegalStateException because target is already
 * cleared.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.renderers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.DynamicsGroupWithIconView;

public class DynamicsGroupRenderer_ViewBinding implements Unbinder {
  private DynamicsGroupRenderer target;

  public DynamicsGroupRenderer_ViewBinding(DynamicsGroupRenderer target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a
    // DynamicsGroupWithIconView, and the quoted field name appears in that error.
    target.mDynamicsWebView = Utils.findRequiredViewAsType(source, R.id.item_dynamics_group_wv, "field 'mDynamicsWebView'", DynamicsGroupWithIconView.class);
  }

  @Override
  public void unbind() {
    DynamicsGroupRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDynamicsWebView = null;
  }
}
