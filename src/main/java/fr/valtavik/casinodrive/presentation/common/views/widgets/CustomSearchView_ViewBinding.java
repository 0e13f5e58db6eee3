/*
 * Connects a CustomSearchView to the views of its inflated layout. The constructor looks up each
 * required view by id, stores the field references on the target, and attaches click handlers that
 * call the target's annotated methods. The button references kept here exist so that unbind can
 * detach those handlers later. unbind works once and clears both the target's fields and this
 * object's own references.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class CustomSearchView_ViewBinding implements Unbinder {
  private CustomSearchView target;

  private View clearButtonView;

  private View searchButtonView;

  private View sendButtonView;

  public CustomSearchView_ViewBinding(CustomSearchView target, View source) {
    this.target = target;

    View view;
    // Each description string is used only in the exception message when the id is missing from
    // source or the view has the wrong type.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.view_custom_search_et, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_custom_search_btn_clear, "field 'mButtonClear' and method 'onClearButtonClicked'");
    target.mButtonClear = Utils.castView(view, R.id.view_custom_search_btn_clear, "field 'mButtonClear'", ImageView.class);
    clearButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled, so a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearButtonClicked();
      }
    });
    target.mLayoutButtonSearch = Utils.findRequiredView(source, R.id.view_custom_search_layout_btn_search, "field 'mLayoutButtonSearch'");
    // The search button is bound only for its click handler. The target holds a field for the
    // button's container, not for the button itself.
    view = Utils.findRequiredView(source, R.id.view_custom_search_btn_search, "method 'onSearchButtonClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_custom_search_btn_send, "method 'onSendButtonClicked'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CustomSearchView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mButtonClear = null;
    target.mLayoutButtonSearch = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
