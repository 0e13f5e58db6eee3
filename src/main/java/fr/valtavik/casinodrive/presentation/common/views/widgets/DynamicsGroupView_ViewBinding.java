/*
 * Looks up the four DynamicsGroupView children by id and assigns them to its fields, then nulls
 * them on unbind. A second unbind throws IllegalStateException.
 */
package fr.valtavik.casinodrive.presentation.common.views.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class DynamicsGroupView_ViewBinding implements Unbinder {
  private DynamicsGroupView target;

  public DynamicsGroupView_ViewBinding(DynamicsGroupView target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dynamics_web_view_tv_title, "field 'mTitleTextView'", TextView.class);
    // The view with this id must be an ExpandableTextView, or the checked cast fails with an
    // exception naming mWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.dynamics_web_view_wv, "field 'mWebView'", ExpandableTextView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.dynamics_web_view_tv_content, "field 'mTextContent'", TextView.class);
    // The divider is bound as a plain View, since only its visibility is changed.
    target.mDivider = Utils.findRequiredView(source, R.id.dynamics_web_view_divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    DynamicsGroupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mWebView = null;
    target.mTextContent = null;
    target.mDivider = null;
  }
}
