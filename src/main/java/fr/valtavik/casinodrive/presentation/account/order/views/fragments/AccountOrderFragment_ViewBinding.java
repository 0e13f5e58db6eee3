/*
 * Binds the fragment's list, empty-text and container views from its inflated layout, and unbind
 * nulls them again. The two lists and the text view are required, while both containers may come
 * back null. Unbinding a second time throws.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class AccountOrderFragment_ViewBinding implements Unbinder {
  private AccountOrderFragment target;

  public AccountOrderFragment_ViewBinding(AccountOrderFragment target, View source) {
    this.target = target;

    target.mOrderInProgressRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_account_in_progress_order_modules_rv, "field 'mOrderInProgressRecyclerView'", RecyclerView.class);
    target.mOrderDeliveredRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_account_delivered_order_modules_rv, "field 'mOrderDeliveredRecyclerView'", RecyclerView.class);
    target.mNothingTextView = Utils.findRequiredViewAsType(source, R.id.fragment_account_order_modules_tv_nothing, "field 'mNothingTextView'", TextView.class);
    // Optional lookup: a layout without this id leaves the field null instead of failing.
    target.mOrderFrameLayout = Utils.findOptionalViewAsType(source, R.id.fragment_account_order_container_fl, "field 'mOrderFrameLayout'", FrameLayout.class);
    target.mFrameLayoutContainer = source.findViewById(R.id.fragment_account_order_rl_frame_layout_container);
  }

  @Override
  public void unbind() {
    AccountOrderFragment target = this.target;
    // The target is cleared first, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderInProgressRecyclerView = null;
    target.mOrderDeliveredRecyclerView = null;
    target.mNothingTextView = null;
    target.mOrderFrameLayout = null;
    target.mFrameLayoutContainer = null;
  }
}
