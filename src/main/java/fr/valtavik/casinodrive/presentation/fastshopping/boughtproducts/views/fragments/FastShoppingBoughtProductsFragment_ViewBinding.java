/*
 * Finds the fragment's list and empty-message views in its inflated layout by id and assigns them
 * to its fields. unbind later clears those fields again.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.boughtproducts.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FastShoppingBoughtProductsFragment_ViewBinding implements Unbinder {
    private FastShoppingBoughtProductsFragment target;

    public FastShoppingBoughtProductsFragment_ViewBinding(FastShoppingBoughtProductsFragment target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the layout lacks the id or the view has another
        // type, so the fragment never sees null views right after binding.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_fast_shopping_bought_product_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mNothing = Utils.findRequiredViewAsType(source, R.id.bought_product_nothing, "field 'mNothing'", TextView.class);
    }

    @Override
    public void unbind() {
        FastShoppingBoughtProductsFragment target = this.target;
        // A second unbind throws, because the first one nulls target; after unbinding, the
        // fragment's view fields are null, which its span lookup checks for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNothing = null;
    }
}
