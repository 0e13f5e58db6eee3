/*
 * Assigns SimpleBasketRecapView's total price text view and RecyclerView by looking up their ids
 * in the source view. findRequiredViewAsType fails the constructor when a view is missing or has
 * another type. unbind clears both fields and may run only once.
 */
package fr.valtavik.casinodrive.presentation.checkout.common.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class SimpleBasketRecapView_ViewBinding implements Unbinder {
    private SimpleBasketRecapView target;

    @UiThread
    public SimpleBasketRecapView_ViewBinding(SimpleBasketRecapView target, View source) {
        this.target = target;

        target.mBasketTotalTextView = Utils.findRequiredViewAsType(source, R.id.view_simple_basket_tv_total_price, "field 'mBasketTotalTextView'", TextView.class);
        target.mDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_simple_basket_recyclerView, "field 'mDetailRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleBasketRecapView target = this.target;
        // The target is cleared before the fields, so a second call finds null and throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBasketTotalTextView = null;
        target.mDetailRecyclerView = null;
    }
}
