/*
 * Connects the fragment's annotated fields to views in the inflated layout, and sends clicks on
 * the add-all button and the title to their handlers through debouncing click listeners. The
 * constructor looks up each required view by id and fails with the quoted field description if the
 * view is missing or has the wrong type. It also keeps the two clickable views so their listeners
 * can be removed later. unbind clears the fragment's view fields and those listeners, and may run
 * only once.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FavoriteDetailFragment_ViewBinding implements Unbinder {
    private FavoriteDetailFragment target;

    private View viewAddAllToBasket;

    private View viewTitle;

    public FavoriteDetailFragment_ViewBinding(FavoriteDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_favorite_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.item_favorite_detail_bt, "field 'mAddAllToBasket' and method 'onAddAllToBasketClicked'");
        target.mAddAllToBasket = Utils.castView(view, R.id.item_favorite_detail_bt, "field 'mAddAllToBasket'", TextView.class);
        viewAddAllToBasket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddAllToBasketClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_favorite_detail_name, "field 'mTitle' and method 'onTitleClicked'");
        target.mTitle = Utils.castView(view, R.id.item_favorite_detail_name, "field 'mTitle'", TextView.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTitleClicked();
            }
        });
        target.mNothing = Utils.findRequiredViewAsType(source, R.id.favorite_detail_nothing, "field 'mNothing'", TextView.class);
    }

    @Override
    public void unbind() {
        FavoriteDetailFragment target = this.target;
        // Setting target to null right after this check makes any second unbind call throw here,
        // before it can touch views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mAddAllToBasket = null;
        target.mTitle = null;
        target.mNothing = null;

        viewAddAllToBasket.setOnClickListener(null);
        viewAddAllToBasket = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
    }
}
