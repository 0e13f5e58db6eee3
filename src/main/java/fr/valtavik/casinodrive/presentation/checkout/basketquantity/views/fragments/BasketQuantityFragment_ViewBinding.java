/*
 * Connects BasketQuantityFragment's label TextView and RecyclerView fields to the inflated layout
 * and clears them again. The constructor looks up each view by id and type and fails if one is
 * missing. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException, and the fragment's view fields are null after unbinding.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class BasketQuantityFragment_ViewBinding implements Unbinder {
    private BasketQuantityFragment target;

    @UiThread
    public BasketQuantityFragment_ViewBinding(BasketQuantityFragment target, View source) {
        this.target = target;

        target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_basket_quantity_label, "field 'mLabelTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_basket_quantity_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasketQuantityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLabelTextView = null;
        target.mRecyclerView = null;
    }
}
