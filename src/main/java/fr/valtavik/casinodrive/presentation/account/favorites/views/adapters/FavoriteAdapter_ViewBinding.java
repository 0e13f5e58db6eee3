/*
 * Connects a FavoriteAdapter's six view fields to the views with matching ids in an inflated row,
 * and releases them later. Each lookup requires the view to exist and to be of the stated type, so
 * a layout missing one of these ids fails at bind time.
 */
package fr.valtavik.casinodrive.presentation.account.favorites.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FavoriteAdapter_ViewBinding implements Unbinder {
  private FavoriteAdapter target;

  public FavoriteAdapter_ViewBinding(FavoriteAdapter target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.favorite_item_title, "field 'mTitle'", TextView.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.favorite_item_quantity, "field 'mQuantity'", TextView.class);
    target.mDeleteButtonSwipe = Utils.findRequiredViewAsType(source, R.id.item_favorite_delete_button, "field 'mDeleteButtonSwipe'", ImageView.class);
    target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.favorite_item_delete, "field 'mDeleteButton'", ImageView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'mArrow'", ImageView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_favorite_layout, "field 'mRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteAdapter target = this.target;
    // Clearing target first makes the binding single-use: any later unbind call hits the null
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the row's views.
    target.mTitle = null;
    target.mQuantity = null;
    target.mDeleteButtonSwipe = null;
    target.mDeleteButton = null;
    target.mArrow = null;
    target.mRl = null;
  }
}
