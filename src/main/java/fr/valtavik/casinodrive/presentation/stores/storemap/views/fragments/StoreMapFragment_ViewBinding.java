/*
 * Binds the store map fragment's views and click handlers to an inflated layout, then clears them
 * again on unbind. The constructor looks up each view in the source by id and stores it in the
 * fragment's fields. Four of these views are wired to fragment callbacks through debouncing
 * listeners. Each of those four clicked views is also kept in a field of this class, so that
 * unbind() can detach its listener. The constructor must run on a fully inflated layout, and
 * unbind() may run at most once after it.
 */
package fr.valtavik.casinodrive.presentation.stores.storemap.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.FiltersView;
import fr.valtavik.casinodrive.presentation.stores.common.views.widgets.StoreDetailsView;

public class StoreMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private StoreMapFragment target;

  /**
   * Held only so that unbind() can remove this view's click listener; the three view fields below
   * serve the same purpose.
   */
  private View showListViewButtonView;

  private View backButtonView;

  private View filterButtonView;

  private View filterContainerView;

  public StoreMapFragment_ViewBinding(final StoreMapFragment target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.fragment_store_map_search_view, "field 'mSearchView'", CustomSearchView.class);
    // This is an optional lookup, so the field stays null when the layout has no sliding panel,
    // and fragment code must check it before use.
    target.mSlideLayout = Utils.findOptionalViewAsType(source, R.id.fragment_map_sliding_view, "field 'mSlideLayout'", SlidingUpPanelLayout.class);
    // This and the next line use plain findViewById, so these two fields are null in any layout
    // that lacks these ids. The required lookups throw instead when their view is missing.
    target.mDarkLayer = source.findViewById(R.id.fragment_store_map_dark_layer);
    target.mTabletMapLayout = source.findViewById(R.id.fragment_store_map_layout);
    target.mStoreDetailsView = Utils.findRequiredViewAsType(source, R.id.fragment_store_map_store_details_view, "field 'mStoreDetailsView'", StoreDetailsView.class);
    target.mTopBarView = Utils.findRequiredView(source, R.id.fragment_store_map_rl_top_bar, "field 'mTopBarView'");
    target.mTitleTopBarTextView = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'mTitleTopBarTextView'", TextView.class);
    // The same view serves as both a field and a click source. The description string names both,
    // so an error about a missing view tells which binding failed.
    view = Utils.findRequiredView(source, R.id.top_bar_btn_right, "field 'mShowListViewTopBarButton' and method 'onTopBarButtonRightClicked'");
    target.mShowListViewTopBarButton = Utils.castView(view, R.id.top_bar_btn_right, "field 'mShowListViewTopBarButton'", ImageView.class);
    showListViewButtonView = view;
    // Debouncing drops rapid repeated clicks, so one tap calls the fragment handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopBarButtonRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_btn_back, "field 'mBackTopBarButton' and method 'onBackButtonClicked'");
    target.mBackTopBarButton = Utils.castView(view, R.id.top_bar_btn_back, "field 'mBackTopBarButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_map_store_btn_filters, "field 'mButtonFilter' and method 'onFiltersButtonClicked'");
    target.mButtonFilter = Utils.castView(view, R.id.fragment_store_map_store_btn_filters, "field 'mButtonFilter'", ImageView.class);
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersButtonClicked();
      }
    });
    target.mFilterLayout = Utils.findRequiredView(source, R.id.fragment_store_map_store_layout_filters, "field 'mFilterLayout'");
    view = Utils.findRequiredView(source, R.id.fragment_store_map_store_filters_container, "field 'mFilterContainer' and method 'onFiltersContainerClicked'");
    target.mFilterContainer = view;
    filterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersContainerClicked();
      }
    });
    target.mFiltersView = Utils.findRequiredViewAsType(source, R.id.fragment_store_map_store_filterView, "field 'mFiltersView'", FiltersView.class);
  }

  @Override
  public void unbind() {
    StoreMapFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind() trip the check above.
    this.target = null;

    target.mSearchView = null;
    target.mSlideLayout = null;
    target.mDarkLayer = null;
    target.mTabletMapLayout = null;
    target.mStoreDetailsView = null;
    target.mTopBarView = null;
    target.mTitleTopBarTextView = null;
    target.mShowListViewTopBarButton = null;
    target.mBackTopBarButton = null;
    target.mButtonFilter = null;
    target.mFilterLayout = null;
    target.mFilterContainer = null;
    target.mFiltersView = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so the
    // views no longer keep it reachable.
    showListViewButtonView.setOnClickListener(null);
    showListViewButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    filterContainerView.setOnClickListener(null);
    filterContainerView = null;
  }
}
