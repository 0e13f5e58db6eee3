/*
 * Assigns a recap row ViewHolder's title and price text views by looking up their ids in the row
 * view. findRequiredViewAsType fails the constructor when a view is missing or has another type.
 * unbind clears both fields and may run only once.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SimpleBasketRecapListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SimpleBasketRecapListAdapter.ViewHolder target;

    @UiThread
    public SimpleBasketRecapListAdapter$ViewHolder_ViewBinding(SimpleBasketRecapListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTotalTitle = Utils.findRequiredViewAsType(source, R.id.item_simple_basket_tv_total_title, "field 'mTotalTitle'", TextView.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_simple_basket_tv_total_price, "field 'mTotalPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleBasketRecapListAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields are cleared, so a repeated unbind throws instead
        // of succeeding quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalTitle = null;
        target.mTotalPrice = null;
    }
}
