/*
 * Binds the label row's text view from the inflated item view into LabelViewHolder and clears it
 * on unbind; the view must exist under that id or binding fails.
 */
package fr.valtavik.casinodrive.presentation.stores.storelist.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class StoreAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private StoreAdapter.LabelViewHolder target;

  public StoreAdapter$LabelViewHolder_ViewBinding(StoreAdapter.LabelViewHolder target, View source) {
    this.target = target;

    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.label_item_tv, "field 'mLabelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreAdapter.LabelViewHolder target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
  }
}
