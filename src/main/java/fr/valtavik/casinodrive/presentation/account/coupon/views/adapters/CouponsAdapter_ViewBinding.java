/*
 * Connects CouponsAdapter's two TextView fields to their views in an inflated row, and clears them
 * again on unbind.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CouponsAdapter_ViewBinding implements Unbinder {
  private CouponsAdapter target;

  public CouponsAdapter_ViewBinding(CouponsAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, so a layout
    // change shows up at bind time.
    target.mCode = Utils.findRequiredViewAsType(source, R.id.coupon_tv_code, "field 'mCode'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.coupon_tv_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponsAdapter target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;
    target.mDesc = null;
  }
}
