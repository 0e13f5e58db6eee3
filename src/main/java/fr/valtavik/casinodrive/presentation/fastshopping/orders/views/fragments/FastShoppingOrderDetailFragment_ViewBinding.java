/*
 * Connects FastShoppingOrderDetailFragment to its inflated layout. It fills the four view fields
 * and wires two click handlers: a tap on the order number calls onBackButtonClicked, and a tap on
 * the add-to-basket view calls onAddToBasketButtonClicked. Both handlers use ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.orders.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class FastShoppingOrderDetailFragment_ViewBinding implements Unbinder {
  private FastShoppingOrderDetailFragment target;

  private View orderNumberView;

  private View addToBasketView;

  public FastShoppingOrderDetailFragment_ViewBinding(final FastShoppingOrderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.item_fast_shopping_order_detail_number, "field 'mOrderNumberTv' and method 'onBackButtonClicked'");
    target.mOrderNumberTv = Utils.castView(view, R.id.item_fast_shopping_order_detail_number, "field 'mOrderNumberTv'", TextView.class);
    orderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackButtonClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_fast_shopping_order_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.item_fast_shopping_order_detail_nothing_tv, "field 'mEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_fast_shopping_order_detail_bt, "field 'addToBasketButton' and method 'onAddToBasketButtonClicked'");
    target.addToBasketButton = Utils.castView(view, R.id.item_fast_shopping_order_detail_bt, "field 'addToBasketButton'", TextView.class);
    addToBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddToBasketButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FastShoppingOrderDetailFragment target = this.target;
    // unbind works only once: a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields and the listeners so neither keeps the destroyed view
    // alive.
    target.mOrderNumberTv = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.addToBasketButton = null;

    orderNumberView.setOnClickListener(null);
    orderNumberView = null;
    addToBasketView.setOnClickListener(null);
    addToBasketView = null;
  }
}
