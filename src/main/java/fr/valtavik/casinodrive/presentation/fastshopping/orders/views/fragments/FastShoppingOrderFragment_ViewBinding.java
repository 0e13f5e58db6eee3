/*
 * Binds four views from the fragment's layout onto its fields when constructed, and clears them in
 * unbind so the fragment stops holding views after teardown.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FastShoppingOrderFragment_ViewBinding implements Unbinder {
  private FastShoppingOrderFragment target;

  public FastShoppingOrderFragment_ViewBinding(FastShoppingOrderFragment target, View source) {
    this.target = target;

    // Required lookups throw an IllegalStateException naming the field when the id is absent or
    // the view has another type.
    target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_fast_shopping_order_modules_rv, "field 'mOrderRecyclerView'", RecyclerView.class);
    target.mNothingTextView = Utils.findRequiredViewAsType(source, R.id.fragment_fast_shopping_order_modules_tv_nothing, "field 'mNothingTextView'", TextView.class);
    // The optional lookup and the plain findViewById both leave the field null when the layout
    // lacks that id.
    target.mOrderFrameLayout = Utils.findOptionalViewAsType(source, R.id.fragment_fast_shopping_order_container_fl, "field 'mOrderFrameLayout'", FrameLayout.class);
    target.mFrameLayoutContainer = source.findViewById(R.id.fragment_fast_shopping_order_rl_frame_layout_container);
  }

  @Override
  public void unbind() {
    FastShoppingOrderFragment target = this.target;
    // A second unbind throws, because target is cleared here before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderRecyclerView = null;
    target.mNothingTextView = null;
    target.mOrderFrameLayout = null;
    target.mFrameLayoutContainer = null;
  }
}
