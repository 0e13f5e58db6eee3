/*
 * Binds an ExpandableTextView's text view, expand button and layer by id, and sends clicks on the
 * button to onButtonExpandClicked; unbind undoes this once and throws if called again.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ExpandableTextView_ViewBinding implements Unbinder {
  private ExpandableTextView target;

  private View buttonView;

  public ExpandableTextView_ViewBinding(final ExpandableTextView target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.view_expandable_textview_tv, "field 'mTextView'", FontTextView.class);
    // The field is a plain View, so no cast is needed here, and of the three views this is the
    // only one that gets a click listener.
    view = Utils.findRequiredView(source, R.id.view_expandable_textview_btn_expand, "field 'mButton'");
    target.mButton = view;
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonExpandClicked();
      }
    });
    target.mLayer = Utils.findRequiredView(source, R.id.view_expandable_textview_iv_layer, "field 'mLayer'");
  }

  @Override
  public void unbind() {
    ExpandableTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mButton = null;
    target.mLayer = null;

    // Detaches the listener so the view no longer refers to the cleared target.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
