/*
 * Looks up the two text views of an OriginView by id and stores them in its fields; unbind clears
 * them, and a second unbind throws.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class OriginView_ViewBinding implements Unbinder {
  private OriginView target;

  public OriginView_ViewBinding(OriginView target, View source) {
    this.target = target;

    // Fails at once if either id is missing from the layout or is not a TextView.
    target.mInitialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'mInitialTv'", TextView.class);
    target.mOriginTv = Utils.findRequiredViewAsType(source, R.id.origin_tv, "field 'mOriginTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OriginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInitialTv = null;
    target.mOriginTv = null;
  }
}
