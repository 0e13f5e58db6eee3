/*
 * Assigns the three views this activity layer needs from the source view, after the parent binding
 * has assigned its own, and clears them again on unbind.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.Bottombar;

public class NavigationBarsBaseActivity_ViewBinding extends ActionBarBaseActivity_ViewBinding
{
  private NavigationBarsBaseActivity target;

  public NavigationBarsBaseActivity_ViewBinding(NavigationBarsBaseActivity target, View source)
  {
    super(target, source);

    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has the
    // wrong type; the container is taken as a plain View.
    target.mBottombar = Utils.findRequiredViewAsType(source, R.id.bottombar, "field 'mBottombar'", Bottombar.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.activity_root_layout, "field 'mRootLayout'", ViewGroup.class);
    target.mActivityBaseLayout = Utils.findRequiredView(source, R.id.activity_container, "field 'mActivityBaseLayout'");
  }

  @Override
  public void unbind()
  {
    NavigationBarsBaseActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottombar = null;
    target.mRootLayout = null;
    target.mActivityBaseLayout = null;

    super.unbind();
  }
}
