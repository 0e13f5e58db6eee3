/*
 * Wires the toolbar views of ActionBarBaseActivity into its fields and connects the back button
 * and search field to its handlers, after the parent binding has run. The constructor looks up
 * each view in source and fails when a required id is absent. It keeps the back view and the text
 * watcher so unbind can detach exactly those listeners. unbind clears the fields and listeners
 * only once, then lets the parent unbind.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ActionBarBaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ActionBarBaseActivity target;

  /**
   * Kept so that unbind can remove the same watcher and click listener that the constructor added.
   */
  private View searchEditTextView;
  private TextWatcher searchTextWatcher;
  private View backButtonView;

  public ActionBarBaseActivity_ViewBinding(final ActionBarBaseActivity target, View source) {
    // Parent bindings are set up first here and torn down last in unbind.
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleLayout = Utils.findRequiredView(source, R.id.toolbar_title_layout, "field 'mTitleLayout'");
    View view;

    // The description names both the field and the method, so an error about a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.toolbar_btn_back, "field 'mToolBarButtonBack' and method 'onBackButtonClicked'");
    target.mToolBarButtonBack = Utils.castView(view, R.id.toolbar_btn_back, "field 'mToolBarButtonBack'", ImageView.class);
    this.backButtonView = view;
    // The debouncing listener ignores a rapid repeat click, so one tap calls onBackButtonClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClicked();
      }
    });
    target.mToolBarButtonRight = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_right, "field 'mToolBarButtonRight'", ImageView.class);
    target.mToolBarButtonLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_btn_left, "field 'mToolBarButtonLeft'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'mTitleTextView'", TextView.class);
    target.mSearchLayout = Utils.findRequiredView(source, R.id.toolbar_search_layout, "field 'mSearchLayout'");

    view = Utils.findRequiredView(source, R.id.toolbar_search_et, "field 'mSearchEditText' and method 'onSearchTextChanged'");
    target.mSearchEditText = Utils.castView(view, R.id.toolbar_search_et, "field 'mSearchEditText'", EditText.class);
    this.searchEditTextView = view;
    // Only onTextChanged forwards anything; p0 is the whole current text, passed on to
    // onSearchTextChanged.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
  }

  @Override
  public void unbind() {
    ActionBarBaseActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleLayout = null;
    target.mToolBarButtonBack = null;
    target.mToolBarButtonRight = null;
    target.mToolBarButtonLeft = null;
    target.mTitleTextView = null;
    target.mSearchLayout = null;
    target.mSearchEditText = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views no
    // longer hold the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    ((TextView) searchEditTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchEditTextView = null;

    // Called last, so the parent clears its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
