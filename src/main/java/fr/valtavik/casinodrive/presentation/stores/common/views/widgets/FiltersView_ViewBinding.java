/*
 * ButterKnife binding for FiltersView. The constructor finds the RecyclerView in the inflated
 * layout and stores it in the view. unbind clears that field and the stored target, so a second
 * call throws.
 */
package fr.valtavik.casinodrive.presentation.stores.common.views.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FiltersView_ViewBinding implements Unbinder {
  private FiltersView target;

  public FiltersView_ViewBinding(FiltersView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.filters_view_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FiltersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
