/*
 * Connects a product list screen to its layout. The constructor looks up each required view under
 * the given root, stores it on the fragment, and attaches debounced click listeners that forward
 * taps to the fragment's handler methods. Views that carry a listener are also kept in this
 * class's private fields so unbind can detach them. A missing required view makes construction
 * throw, while the express search list is optional and may stay null. Calling unbind clears every
 * stored view field and listener, and calling it a second time throws.
 */
package fr.valtavik.casinodrive.presentation.catalog.productlist.views.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;
import fr.valtavik.casinodrive.presentation.common.views.widgets.FontTextView;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  /**
   * Each private view field holds a view that got a click listener, kept only so unbind can remove
   * that listener. Some of these views, such as the dark layers, the sort label and the sort
   * validate button, are also stored on the fragment.
   */
  private View viewDarkLayerFilter;

  private View viewDarkLayerSort;

  private View viewSortTv;

  private View viewSortValidate;

  private View viewGridOff;

  private View viewListOff;

  private View viewGridOn;

  private View viewListOn;

  private View viewBack;

  private View viewFilterTv;

  private View viewFilterIv;

  private View viewFiltersReset;

  private View viewSortReset;

  private View viewFiltersValidate;

  private View viewSearch;

  public ProductListFragment_ViewBinding(final ProductListFragment target,
      View source) {
    this.target = target;

    // This variable is reused for each lookup that also needs a click listener. The text passed to
    // every lookup names the field and methods that appear in the exception message when the view
    // is missing.
    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. It
    // throws when the view is absent or has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.product_list_tv_title, "field 'mTitle'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.product_list_top_bar, "field 'mTopBar'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list_rv_products, "field 'mRecyclerView'", RecyclerView.class);
    target.mProductListEmptyTextView = Utils.findRequiredViewAsType(source, R.id.product_list_tv_empty, "field 'mProductListEmptyTextView'", TextView.class);
    // Lookups without a type keep the view as a plain View, matching fields the fragment declares
    // as View.
    target.mSubCategoriesHeaderLayout = Utils.findRequiredView(source, R.id.product_list_header_subcategories_layout, "field 'mSubCategoriesHeaderLayout'");
    target.mRecyclerViewCategories = Utils.findRequiredViewAsType(source, R.id.product_list_rv_categories, "field 'mRecyclerViewCategories'", RecyclerView.class);
    target.mFiltersView = Utils.findRequiredView(source, R.id.product_list_layout_filter, "field 'mFiltersView'");
    target.mSortView = Utils.findRequiredView(source, R.id.product_list_layout_sort, "field 'mSortView'");
    target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list_filters_rv_sort, "field 'mSortRecyclerView'", RecyclerView.class);
    target.mFiltersRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list_filters_rv_filters, "field 'mFiltersRecyclerView'", RecyclerView.class);
    target.mFilterValuesRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_list_filters_rv_filters_values, "field 'mFilterValuesRecyclerView'", RecyclerView.class);
    // A tap on the filter dark layer runs three handlers in this fixed order: the dark-layer
    // handler, then the filter button handler, then the validate handler.
    view = Utils.findRequiredView(source, R.id.product_list_view_dark_layer_filter, "field 'mDarkLayer', method 'onDarkLayerFilterClicked', method 'onButtonFiltersClicked', and method 'onFiltersValidateButtonClicked'");
    target.mDarkLayer = view;
    viewDarkLayerFilter = view;
    // ButterKnife's debouncing listener ignores a click that arrives before clicks are re-enabled
    // by a message posted to the main thread, so a quick double tap runs these handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDarkLayerFilterClicked();
        target.onButtonFiltersClicked();
        target.onFiltersValidateButtonClicked();
      }
    });
    // The sort dark layer follows the same pattern as the filter layer: first the dark-layer sort
    // handler, then the sort button handler, and last the validate handler it shares with filters.
    view = Utils.findRequiredView(source, R.id.product_list_view_dark_layer_sort, "field 'mDarkLayerSort', method 'onDarkLayerSortClicked', method 'onButtonSortClicked', and method 'onFiltersValidateButtonClicked'");
    target.mDarkLayerSort = view;
    viewDarkLayerSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDarkLayerSortClicked();
        target.onButtonSortClicked();
        target.onFiltersValidateButtonClicked();
      }
    });
    // This is the only optional lookup. When the layout lacks this list the field becomes null
    // instead of throwing, so fragment code using it meets null in that layout.
    target.mExpressSearchRecyclerView = Utils.findOptionalViewAsType(source, R.id.product_list_express_top_rv, "field 'mExpressSearchRecyclerView'", RecyclerView.class);
    target.mExpressQuantityTextView = Utils.findRequiredViewAsType(source, R.id.product_list_express_quantity, "field 'mExpressQuantityTextView'", TextView.class);
    target.mAutomaticHiddenView = Utils.findRequiredView(source, R.id.product_list_automatic_hidden_view, "field 'mAutomaticHiddenView'");
    target.mGridContainer = Utils.findRequiredView(source, R.id.container_grid, "field 'mGridContainer'");
    target.mListContainer = Utils.findRequiredView(source, R.id.container_list, "field 'mListContainer'");
    target.mProductNumberCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_product_list_header_list_product_label, "field 'mProductNumberCountTv'", TextView.class);
    // The sort label is stored on the fragment and is also clickable. castView checks the TextView
    // type on the view that the shared lookup already found.
    view = Utils.findRequiredView(source, R.id.fragment_product_list_sort_tv, "field 'mSortTv' and method 'onButtonSortClicked'");
    target.mSortTv = Utils.castView(view, R.id.fragment_product_list_sort_tv, "field 'mSortTv'", TextView.class);
    viewSortTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSortClicked();
      }
    });
    target.mFilterCounterTv = Utils.findRequiredViewAsType(source, R.id.fragment_product_list_filter_count_iv, "field 'mFilterCounterTv'", FontTextView.class);
    // The sort validate button calls the filters validate handler, the same handler that the
    // filter validate button and both dark layers call.
    view = Utils.findRequiredView(source, R.id.product_list_sort_btn_validate, "field 'mSortValidateBtn' and method 'onFiltersValidateButtonClicked'");
    target.mSortValidateBtn = Utils.castView(view, R.id.product_list_sort_btn_validate, "field 'mSortValidateBtn'", ColorizedRoundedButton.class);
    viewSortValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersValidateButtonClicked();
      }
    });
    target.mFilterSortContainer = Utils.findRequiredViewAsType(source, R.id.product_list_filter_sort_container, "field 'mFilterSortContainer'", ConstraintLayout.class);
    // All four grid and list icons, in both their on and off forms, call one handler with no
    // argument, so the handler cannot tell from the call which icon was tapped.
    view = Utils.findRequiredView(source, R.id.fragment_product_list_grid_iv_off, "method 'onTypeListButtonClicked'");
    viewGridOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeListButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_product_list_list_iv_off, "method 'onTypeListButtonClicked'");
    viewListOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeListButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_product_list_grid_iv_on, "method 'onTypeListButtonClicked'");
    viewGridOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeListButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_product_list_list_iv_on, "method 'onTypeListButtonClicked'");
    viewListOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeListButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_btn_back, "method 'onBackButtonClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    // The filter label and the filter icon open filters through the same handler.
    view = Utils.findRequiredView(source, R.id.fragment_product_list_filter_tv, "method 'onButtonFiltersClicked'");
    viewFilterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonFiltersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_product_list_filter_iv, "method 'onButtonFiltersClicked'");
    viewFilterIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonFiltersClicked();
      }
    });
    // Filters and sorts each have their own reset handler, bound to separate buttons.
    view = Utils.findRequiredView(source, R.id.product_list_filters_btn_reset, "method 'onButtonFiltersResetClicked'");
    viewFiltersReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonFiltersResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_sort_btn_reset, "method 'onButtonSortsResetClicked'");
    viewSortReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSortsResetClicked();
      }
    });
    // Unlike the sort validate button, this view is not stored on the fragment; it only receives
    // the validate listener.
    view = Utils.findRequiredView(source, R.id.product_list_filters_btn_validate, "method 'onFiltersValidateButtonClicked'");
    viewFiltersValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersValidateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_list_btn_search, "method 'onSearchButtonClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchButtonClicked();
      }
    });
  }

  /**
   * The target is read into a local variable and the field is set to null before any cleanup, so a
   * repeated call reaches the check first and throws.
   */
  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's view fields to null leaves it with no references to this layout's
    // views after unbind. The optional express list is cleared the same way even if it was never
    // found.
    target.mTitle = null;
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mProductListEmptyTextView = null;
    target.mSubCategoriesHeaderLayout = null;
    target.mRecyclerViewCategories = null;
    target.mFiltersView = null;
    target.mSortView = null;
    target.mSortRecyclerView = null;
    target.mFiltersRecyclerView = null;
    target.mFilterValuesRecyclerView = null;
    target.mDarkLayer = null;
    target.mDarkLayerSort = null;
    target.mExpressSearchRecyclerView = null;
    target.mExpressQuantityTextView = null;
    target.mAutomaticHiddenView = null;
    target.mGridContainer = null;
    target.mListContainer = null;
    target.mProductNumberCountTv = null;
    target.mSortTv = null;
    target.mFilterCounterTv = null;
    target.mSortValidateBtn = null;
    target.mFilterSortContainer = null;

    // Each listener is removed before its reference is dropped, so these views stop calling into
    // the fragment. This relies on all fifteen private view fields being set in the constructor,
    // which every path through it does.
    viewDarkLayerFilter.setOnClickListener(null);
    viewDarkLayerFilter = null;
    viewDarkLayerSort.setOnClickListener(null);
    viewDarkLayerSort = null;
    viewSortTv.setOnClickListener(null);
    viewSortTv = null;
    viewSortValidate.setOnClickListener(null);
    viewSortValidate = null;
    viewGridOff.setOnClickListener(null);
    viewGridOff = null;
    viewListOff.setOnClickListener(null);
    viewListOff = null;
    viewGridOn.setOnClickListener(null);
    viewGridOn = null;
    viewListOn.setOnClickListener(null);
    viewListOn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFilterTv.setOnClickListener(null);
    viewFilterTv = null;
    viewFilterIv.setOnClickListener(null);
    viewFilterIv = null;
    viewFiltersReset.setOnClickListener(null);
    viewFiltersReset = null;
    viewSortReset.setOnClickListener(null);
    viewSortReset = null;
    viewFiltersValidate.setOnClickListener(null);
    viewFiltersValidate = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
