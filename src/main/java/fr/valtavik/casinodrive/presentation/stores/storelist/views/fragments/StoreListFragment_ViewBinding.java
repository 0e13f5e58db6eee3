/*
 * Binds StoreListFragment's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id in source, checks its type, and stores the view on the
 * fragment. The map and back buttons also get click listeners that forward to onMapButtonClicked
 * and onBackButtonClicked. StoreListFragment.onCreateView obtains this binder through
 * ButterKnife.bind and hands it to setUnbinder. unbind nulls the fields and detaches the
 * listeners, and a second unbind throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.stores.storelist.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.FiltersView;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.StoreDetailsView;

public class StoreListFragment_ViewBinding implements Unbinder {
    private StoreListFragment target;

    /**
     * Keeps the two clickable views so unbind can detach their listeners after the fragment's
     * fields are cleared.
     */
    private View mapButtonView;
    private View backButtonView;

    public StoreListFragment_ViewBinding(final StoreListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has another type, and
        // the message names the field.
        target.mCustomSearchView = Utils.findRequiredViewAsType(source, R.id.fragment_store_list_search_view, "field 'mCustomSearchView'", CustomSearchView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mStoreDetailsView = Utils.findRequiredViewAsType(source, R.id.fragment_store_list_details_view, "field 'mStoreDetailsView'", StoreDetailsView.class);
        target.mTitleTopBarTextView = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'mTitleTopBarTextView'", TextView.class);
        View view;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.top_bar_btn_right, "field 'mShowMapViewTopBarButton' and method 'onMapButtonClicked'");
        target.mShowMapViewTopBarButton = Utils.castView(view, R.id.top_bar_btn_right, "field 'mShowMapViewTopBarButton'", ImageView.class);
        mapButtonView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap runs onMapButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMapButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_bar_btn_back, "field 'mBackTopBarButton' and method 'onBackButtonClicked'");
        target.mBackTopBarButton = Utils.castView(view, R.id.top_bar_btn_back, "field 'mBackTopBarButton'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        // The top bar is kept as a plain View, so it is looked up without a type cast.
        target.mTopBar = Utils.findRequiredView(source, R.id.fragment_store_list_rl_top_bar, "field 'mTopBar'");
        target.mFiltersView = Utils.findRequiredViewAsType(source, R.id.fragment_store_list_filters_view, "field 'mFiltersView'", FiltersView.class);
    }

    @Override
    public void unbind() {
        StoreListFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mCustomSearchView = null;
        target.mRecyclerView = null;
        target.mStoreDetailsView = null;
        target.mTitleTopBarTextView = null;
        target.mShowMapViewTopBarButton = null;
        target.mBackTopBarButton = null;
        target.mTopBar = null;
        target.mFiltersView = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to the fragment.
        mapButtonView.setOnClickListener(null);
        mapButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
