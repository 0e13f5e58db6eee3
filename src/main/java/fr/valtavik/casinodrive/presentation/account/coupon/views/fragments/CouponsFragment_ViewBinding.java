/*
 * Connects CouponsFragment's summary TextView and coupon RecyclerView to their views in the
 * inflated layout, and nulls them on unbind.
 */
package fr.valtavik.casinodrive.presentation.account.coupon.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CouponsFragment_ViewBinding implements Unbinder {
  private CouponsFragment target;

  public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
    this.target = target;

    target.mTopTextView = Utils.findRequiredViewAsType(source, R.id.coupons_top_text, "field 'mTopTextView'", TextView.class);
    target.mCouponsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_coupon_rv, "field 'mCouponsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponsFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTextView = null;
    target.mCouponsRecyclerView = null;
  }
}
