/*
 * Binds an ExpressFragment to its layout: the constructor stores the required views on the
 * fragment, looks up the optional list container, and attaches debounced click listeners that call
 * onAddClicked and onSearchClicked. The two button views are kept so unbind can detach those
 * listeners; unbind clears every reference and may run only once.
 */
package fr.valtavik.casinodrive.presentation.catalog.express.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class ExpressFragment_ViewBinding implements Unbinder {
  private ExpressFragment target;

  private View addButton;
  private View searchButton;

  @UiThread
  public ExpressFragment_ViewBinding(final ExpressFragment target, View source) {
    this.target = target;

    View view;
    target.mNothing = Utils.findRequiredViewAsType(source, R.id.express_empty, "field 'mNothing'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.express_et_title, "field 'mHint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.express_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.express_edittext, "field 'mEditText'", CustomEditText.class);
    // Plain findViewById, unlike the lookups above, so a layout without this container leaves the
    // field null; ExpressFragment checks for that.
    target.mFrameLayoutContainer = source.findViewById(R.id.fragment_express_rl_frame_layout_container);
    view = Utils.findRequiredView(source, R.id.express_add_button, "method 'onAddClicked'");
    addButton = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one was handled, so a quick
    // double tap does not post the same note twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.express_search_button, "method 'onSearchClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNothing = null;
    target.mHint = null;
    target.mRecyclerView = null;
    target.mEditText = null;
    target.mFrameLayoutContainer = null;

    // Removing the listeners keeps the buttons from calling into the fragment after unbind.
    addButton.setOnClickListener(null);
    addButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
