/*
 * Connects the search layout to a SearchProductFragment. The constructor finds each required view
 * by id, stores it in the matching fragment field, and routes editor actions, text changes and
 * clicks to the fragment's handler methods. The binding also keeps its own reference to every view
 * that gets a listener, plus the text watcher, so unbind can detach exactly those listeners after
 * clearing the fragment fields. unbind works once; a second call throws.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

/**
 * The Unbinder for one fragment; it holds the target until unbind and cannot be used after that.
 */
public class SearchProductFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SearchProductFragment target;

  private View searchEditTextView;

  /**
   * Kept so the same watcher object can be removed later, because removeTextChangedListener needs
   * the exact instance that was added.
   */
  private TextWatcher searchTextWatcher;

  private View deleteButtonView;

  private View seeAllButtonView;

  private View searchButtonView;

  private View micLayoutView;

  private View expressButtonView;

  private View backButtonView;

  private View scanButtonView;

  /**
   * Throws if any required view is missing or has the wrong type, because every lookup here goes
   * through ButterKnife's required-view helpers; the description strings only feed those error
   * messages.
   */
  public SearchProductFragment_ViewBinding(final SearchProductFragment target, View source) {
    this.target = target;

    View view;
    // One view serves three bindings: the field, the editor action handler and the text change
    // handler.
    view = Utils.findRequiredView(source, R.id.fragment_search_product_et_search, "field 'mSearchProductEditText', method 'onSearchEditorAction', and method 'onSearchTextChanged'");
    target.mSearchProductEditText = Utils.castView(view, R.id.fragment_search_product_et_search, "field 'mSearchProductEditText'", EditText.class);
    searchEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is forwarded. The boolean returned tells the EditText whether the
        // action was consumed, so a false result lets default handling continue.
        return target.onSearchEditorAction(p1);
      }
    });
    // Only onTextChanged is forwarded, with the full current text; the before and after callbacks
    // are left empty.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    view = Utils.findRequiredView(source, R.id.fragment_search_product_btn_delete, "field 'mDeleteButton' and method 'onButtonDeleteClicked'");
    target.mDeleteButton = view;
    deleteButtonView = view;
    // ButterKnife's debouncing listener, used for every click here, drops repeated clicks that
    // arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDeleteClicked();
      }
    });
    // Views with no handler are found and cast in one step and are not kept in this class, since
    // unbind has no listener to remove from them.
    target.mSectionTextView = Utils.findRequiredViewAsType(source, R.id.search_product_tv_section, "field 'mSectionTextView'", TextView.class);
    target.mSectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_product_rv_section, "field 'mSectionRecyclerView'", RecyclerView.class);
    target.mBrandTextView = Utils.findRequiredViewAsType(source, R.id.search_product_tv_brand, "field 'mBrandTextView'", TextView.class);
    target.mBrandRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_product_rv_brand, "field 'mBrandRecyclerView'", RecyclerView.class);
    target.mProductsTextView = Utils.findRequiredViewAsType(source, R.id.search_product_tv_products, "field 'mProductsTextView'", TextView.class);
    target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_product_rv_products, "field 'mProductRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_product_tv_products_see_all, "field 'mSeeAllProducts' and method 'onSeeAllClicked'");
    target.mSeeAllProducts = Utils.castView(view, R.id.search_product_tv_products_see_all, "field 'mSeeAllProducts'", TextView.class);
    seeAllButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeeAllClicked();
      }
    });
    // Kept as plain Views because no cast is requested for these two.
    target.mNoResultView = Utils.findRequiredView(source, R.id.fragment_search_tv_empty, "field 'mNoResultView'");
    target.mResultsView = Utils.findRequiredView(source, R.id.fragment_search_sv_results_layout, "field 'mResultsView'");
    view = Utils.findRequiredView(source, R.id.fragment_search_product_btn_search, "field 'mSearch' and method 'onSearchClicked'");
    target.mSearch = Utils.castView(view, R.id.fragment_search_product_btn_search, "field 'mSearch'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.fragment_search_tv_nothing, "field 'mNothing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_product_btn_mic, "field 'mMicLayout' and method 'onMicClicked'");
    target.mMicLayout = Utils.castView(view, R.id.fragment_search_product_btn_mic, "field 'mMicLayout'", LinearLayout.class);
    micLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMicClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_product_btn_express, "field 'mExpressSearchButton' and method 'onExpressClicked'");
    target.mExpressSearchButton = view;
    expressButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpressClicked();
      }
    });
    // The back and scan buttons have handlers but no fragment field, so this class alone holds
    // their views.
    view = Utils.findRequiredView(source, R.id.fragment_search_product_btn_back, "method 'onButtonBackClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_product_btn_scan, "method 'onScanClicked'");
    scanButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    // Clearing target first means a second call hits this check and throws, instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment, so it holds no views after unbind.
    target.mSearchProductEditText = null;
    target.mDeleteButton = null;
    target.mSectionTextView = null;
    target.mSectionRecyclerView = null;
    target.mBrandTextView = null;
    target.mBrandRecyclerView = null;
    target.mProductsTextView = null;
    target.mProductRecyclerView = null;
    target.mSeeAllProducts = null;
    target.mNoResultView = null;
    target.mResultsView = null;
    target.mSearch = null;
    target.mNothing = null;
    target.mMicLayout = null;
    target.mExpressSearchButton = null;

    ((TextView) searchEditTextView).setOnEditorActionListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchTextWatcher);
    // The watcher is dropped only after it has been removed from the EditText.
    searchTextWatcher = null;
    searchEditTextView = null;
    // Each kept view loses its click listener, which references the fragment, before this class
    // clears its own reference to the view.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    seeAllButtonView.setOnClickListener(null);
    seeAllButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    micLayoutView.setOnClickListener(null);
    micLayoutView = null;
    expressButtonView.setOnClickListener(null);
    expressButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    scanButtonView.setOnClickListener(null);
    scanButtonView = null;
  }
}
