/*
 * Looks up the fragment's views by id, casts them into its fields, and wires the two top bar
 * buttons to their click methods through debouncing listeners. unbind reverses all of this: it
 * clears every field, removes both click listeners, and throws if called a second time. The two
 * button views are kept in their own fields so their listeners can still be removed after the
 * fragment's fields are cleared.
 */
package fr.valtavik.casinodrive.presentation.stores.delivery.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSearchView;

public class LadStoreListFragment_ViewBinding implements Unbinder {
  private LadStoreListFragment target;

  private View rightButtonView;

  private View backButtonView;

  public LadStoreListFragment_ViewBinding(final LadStoreListFragment target, View source) {
    this.target = target;

    View view;
    target.mCustomSearchView = Utils.findRequiredViewAsType(source, R.id.fragment_lad_store_list_search_view, "field 'mCustomSearchView'", CustomSearchView.class);
    target.mSearchResultLabel = Utils.findRequiredViewAsType(source, R.id.fragment_lad_store_list_search_result_label, "field 'mSearchResultLabel'", TextView.class);
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_lad_store_list_recycler_view, "field 'mResultRecyclerView'", RecyclerView.class);
    target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_lad_store_search_rv, "field 'mSearchRecyclerView'", RecyclerView.class);
    target.mTitleTopBarTextView = Utils.findRequiredViewAsType(source, R.id.top_bar_title, "field 'mTitleTopBarTextView'", TextView.class);
    // Found as a plain View first so the same reference serves both the typed field and the click
    // listener. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.top_bar_btn_right, "field 'mInfoTopBarButton' and method 'onTopBarButtonRightClicked'");
    target.mInfoTopBarButton = Utils.castView(view, R.id.top_bar_btn_right, "field 'mInfoTopBarButton'", ImageView.class);
    rightButtonView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls onTopBarButtonRightClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopBarButtonRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_bar_btn_back, "field 'mBackTopBarButton' and method 'onBackButtonClicked'");
    target.mBackTopBarButton = Utils.castView(view, R.id.top_bar_btn_back, "field 'mBackTopBarButton'", ImageView.class);
    backButtonView = view;
    // The back button gets the same debounced wiring, so it reaches onBackButtonClicked once per
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.mMarginSpace = Utils.findRequiredViewAsType(source, R.id.fragment_lad_store_list_margin_top_space, "field 'mMarginSpace'", Space.class);
  }

  @Override
  public void unbind() {
    LadStoreListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mCustomSearchView = null;
    target.mSearchResultLabel = null;
    target.mResultRecyclerView = null;
    target.mSearchRecyclerView = null;
    target.mTitleTopBarTextView = null;
    target.mInfoTopBarButton = null;
    target.mBackTopBarButton = null;
    target.mMarginSpace = null;

    // Removing the listeners stops the button views from holding a reference back to the fragment
    // after unbind.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
