/*
 * Looks up the views of the catalog home layout inside a source view and stores them on the
 * CatalogHomeFragment fields. It sends clicks on eight of those views to the fragment's handler
 * methods through debouncing listeners. The constructor does all of the binding in one pass.
 * unbind reverses it by clearing the fragment fields and detaching every listener, and it works
 * only once per instance because it nulls target first. The eight private view fields let unbind
 * reach views the fragment keeps no field for, such as the refresh, scan, mic and search buttons.
 */
package fr.valtavik.casinodrive.presentation.catalog.home.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CatalogHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings are already
   * gone.
   */
  private CatalogHomeFragment target;

  private View viewCategoriesFrameLayout;

  private View viewStore;

  private View viewLoadFailed;

  private View viewLoadRefresh;

  private View viewSearchEditText;

  private View viewScanButton;

  private View viewMicButton;

  private View viewSearchButton;

  public CatalogHomeFragment_ViewBinding(final CatalogHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks the id. The description string names the field and
    // method that needed it, so the error message points to them.
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_layout_shop, "field 'mStoreView' and method 'onStoreClicked'");
    target.mStoreView = view;
    viewStore = view;
    // DebouncingOnClickListener drops a click that follows another debounced click too closely, so
    // a quick double tap calls onStoreClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStoreClicked();
      }
    });
    target.mStoreNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_home_tv_name_shop, "field 'mStoreNameTextView'", TextView.class);
    target.mStoreHoursTextView = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_home_tv_hour_shop, "field 'mStoreHoursTextView'", TextView.class);
    target.mStoreIcon = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_home_iv_icon_shop, "field 'mStoreIcon'", ImageView.class);
    target.mInformationsBar = Utils.findRequiredView(source, R.id.fragment_catalog_home_informations_bar, "field 'mInformationsBar'");
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_layout_load_failed, "field 'mLoadFailedView' and method 'onLoadFailedLayoutClicked'");
    target.mLoadFailedView = view;
    viewLoadFailed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadFailedLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_fl_categories, "field 'mCategoriesFrameLayout' and method 'onFrameLayoutClicked'");
    target.mCategoriesFrameLayout = view;
    viewCategoriesFrameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrameLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_et_search, "field 'mSearchEditText' and method 'onSearchEditTextClicked'");
    // The view is looked up once as a plain View for the listener field and then cast to EditText
    // for the fragment; castView fails if the layout element is not an EditText.
    target.mSearchEditText = Utils.castView(view, R.id.fragment_catalog_home_et_search, "field 'mSearchEditText'", EditText.class);
    viewSearchEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchEditTextClicked();
      }
    });
    // This list is optional. The field is null when the layout lacks that id, so fragment code has
    // to check it before use.
    target.mPromotionalCategoriesRecyclerView = Utils.findOptionalViewAsType(source, R.id.fragment_catalog_home_rv_promotional_categories, "field 'mPromotionalCategoriesRecyclerView'", RecyclerView.class);
    target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_catalog_home_rv_categories, "field 'mCategoriesRecyclerView'", RecyclerView.class);
    // The refresh, scan, mic and search buttons get only click handlers and no fragment field; the
    // private view fields here are the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_iv_load_refresh, "method 'onLoadFailedRefreshButtonClicked'");
    viewLoadRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoadFailedRefreshButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_btn_scan, "method 'onScanClicked'");
    viewScanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_btn_mic, "method 'onMicClicked'");
    viewMicButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_catalog_home_btn_search, "method 'onSearchButtonClicked'");
    viewSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CatalogHomeFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the old view tree after
    // the views are gone.
    target.mStoreView = null;
    target.mStoreNameTextView = null;
    target.mStoreHoursTextView = null;
    target.mStoreIcon = null;
    target.mInformationsBar = null;
    target.mLoadFailedView = null;
    target.mCategoriesFrameLayout = null;
    target.mSearchEditText = null;
    target.mPromotionalCategoriesRecyclerView = null;
    target.mCategoriesRecyclerView = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // target, so a leftover listener would keep the fragment reachable from its view.
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewLoadFailed.setOnClickListener(null);
    viewLoadFailed = null;
    viewCategoriesFrameLayout.setOnClickListener(null);
    viewCategoriesFrameLayout = null;
    viewSearchEditText.setOnClickListener(null);
    viewSearchEditText = null;
    viewLoadRefresh.setOnClickListener(null);
    viewLoadRefresh = null;
    viewScanButton.setOnClickListener(null);
    viewScanButton = null;
    viewMicButton.setOnClickListener(null);
    viewMicButton = null;
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
  }
}
