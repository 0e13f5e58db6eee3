/*
 * Finds the three views of a DynamicsGroupTabletRenderer by id in the inflated root, stores them
 * in its fields, and later clears them in unbind. The renderer is held only until unbind, and a
 * second unbind throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.renderers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class DynamicsGroupTabletRenderer_ViewBinding implements Unbinder {
  private DynamicsGroupTabletRenderer target;

  public DynamicsGroupTabletRenderer_ViewBinding(DynamicsGroupTabletRenderer target, View source) {
    this.target = target;

    target.mIconColoredImageView = Utils.findRequiredViewAsType(source, R.id.item_dynamics_group_iv_icon, "field 'mIconColoredImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.item_dynamics_group_tv_name, "field 'mNameTextView'", TextView.class);
    // The root is fetched as a plain View, so any view type with this id is accepted, while the
    // other two must be an ImageView and a TextView.
    target.mRootView = Utils.findRequiredView(source, R.id.item_dynamics_group_ll_root, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    DynamicsGroupTabletRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind finds null and throws instead of
    // clearing twice.
    this.target = null;

    target.mIconColoredImageView = null;
    target.mNameTextView = null;
    target.mRootView = null;
  }
}
