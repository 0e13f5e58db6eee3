/*
 * Performs what ButterKnife.bind does for PickingWallFragment. The constructor looks up each view
 * by id in the given root, assigns it to the fragment's non-private fields, and wires the
 * add-to-basket button to onAddAllToBasketClicked. unbind clears all of this and can be called
 * only once.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class PickingWallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the bindings are already cleared.
   */
  private PickingWallFragment target;

  /**
   * Kept separately from validateButton so its click listener can still be removed after the
   * fragment's fields are cleared.
   */
  private View addToBasketView;

  public PickingWallFragment_ViewBinding(final PickingWallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the text names the field in that error.
    target.mEmptyBasketTextView = Utils.findRequiredViewAsType(source, R.id.picking_wall_product_empty, "field 'mEmptyBasketTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_picking_wall_product_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTotalProduct = Utils.findRequiredViewAsType(source, R.id.picking_wall_recipe_tv_total_product, "field 'mTotalProduct'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.picking_wall_recipe_tv_total_price, "field 'mTotalPrice'", TextView.class);
    target.mTotalOldPrice = Utils.findRequiredViewAsType(source, R.id.picking_wall_recipe_tv_old_price_total, "field 'mTotalOldPrice'", TextView.class);
    target.mIvRecipeBackground = Utils.findRequiredViewAsType(source, R.id.picking_wall_recipe_iv_background, "field 'mIvRecipeBackground'", ImageView.class);
    target.mTvRecipeTitle = Utils.findRequiredViewAsType(source, R.id.picking_wall_recipe_tv_title, "field 'mTvRecipeTitle'", TextView.class);
    target.header = Utils.findRequiredView(source, R.id.picking_wall_header, "field 'header'");
    target.bottom = Utils.findRequiredView(source, R.id.picking_wall_bottom, "field 'bottom'");
    target.mTvErrorLoadingProducts = Utils.findRequiredViewAsType(source, R.id.picking_wall_recipe_tv_error_loading, "field 'mTvErrorLoadingProducts'", TextView.class);
    // A single view lookup serves both the validateButton field and the click binding.
    view = Utils.findRequiredView(source, R.id.item_picking_wall_add_to_basket_bt, "field 'validateButton' and method 'onAddAllToBasketClicked'");
    target.validateButton = Utils.castView(view, R.id.item_picking_wall_add_to_basket_bt, "field 'validateButton'", Button.class);
    addToBasketView = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been processed,
    // so quick double taps call onAddAllToBasketClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAllToBasketClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickingWallFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyBasketTextView = null;
    target.mRecyclerView = null;
    target.mTotalProduct = null;
    target.mTotalPrice = null;
    target.mTotalOldPrice = null;
    target.mIvRecipeBackground = null;
    target.mTvRecipeTitle = null;
    target.header = null;
    target.bottom = null;
    target.mTvErrorLoadingProducts = null;
    target.validateButton = null;

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // listener.
    addToBasketView.setOnClickListener(null);
    addToBasketView = null;
  }
}
