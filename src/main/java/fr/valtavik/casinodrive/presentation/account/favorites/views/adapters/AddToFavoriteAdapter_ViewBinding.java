/*
 * Fills and clears the title view of an AddToFavoriteAdapter by id. The constructor fails if the
 * layout lacks that view, and unbind may run only once.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class AddToFavoriteAdapter_ViewBinding implements Unbinder {
  private AddToFavoriteAdapter target;

  public AddToFavoriteAdapter_ViewBinding(AddToFavoriteAdapter target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_add_to_favorite_name, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddToFavoriteAdapter target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
