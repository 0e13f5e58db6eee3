/*
 * Connects FastShoppingFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the matching fragment field, and attaches click listeners that call the
 * fragment's three tab handlers. ButterKnife.bind in the fragment's onCreateView returns this
 * object as the Unbinder. unbind reverses the work, clearing the fields and detaching the
 * listeners.
 */
package fr.valtavik.casinodrive.presentation.fastshopping.common.views.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColoredImageView;

public class FastShoppingFragment_ViewBinding implements Unbinder {
  private FastShoppingFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View boughtProductView;

  private View myListsView;

  private View myOrdersView;

  public FastShoppingFragment_ViewBinding(final FastShoppingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type; the quoted text names the field in that message.
    target.mBoughtProductTv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_text_bought_product, "field 'mBoughtProductTv'", TextView.class);
    target.mMyListsTv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_text_my_lists, "field 'mMyListsTv'", TextView.class);
    target.mMyOrdersTv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_text_my_orders, "field 'mMyOrdersTv'", TextView.class);
    target.mBoughtProductIv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_logo_bought_product, "field 'mBoughtProductIv'", ColoredImageView.class);
    target.mMyListsIv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_logo_my_lists, "field 'mMyListsIv'", ColoredImageView.class);
    target.mMyOrdersIv = Utils.findRequiredViewAsType(source, R.id.fast_shopping_logo_my_orders, "field 'mMyOrdersIv'", ColoredImageView.class);
    target.mBoughtProductContainer = Utils.findRequiredViewAsType(source, R.id.fast_shopping_container_bought_product, "field 'mBoughtProductContainer'", FrameLayout.class);
    target.mMyListsContainer = Utils.findRequiredViewAsType(source, R.id.fast_shopping_container_my_lists, "field 'mMyListsContainer'", FrameLayout.class);
    target.mMyOrdersContainer = Utils.findRequiredViewAsType(source, R.id.fast_shopping_container_my_orders, "field 'mMyOrdersContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fast_shopping_layout_bought_product, "method 'onBoughtProductClicked'");
    boughtProductView = view;
    // The debouncing listener keeps rapid repeated taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBoughtProductClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_shopping_layout_my_lists, "method 'onMyListsClicked'");
    myListsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyListsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_shopping_layout_my_orders, "method 'onMyOrdersClicked'");
    myOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyOrdersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FastShoppingFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment object lives on after its
    // view is gone.
    target.mBoughtProductTv = null;
    target.mMyListsTv = null;
    target.mMyOrdersTv = null;
    target.mBoughtProductIv = null;
    target.mMyListsIv = null;
    target.mMyOrdersIv = null;
    target.mBoughtProductContainer = null;
    target.mMyListsContainer = null;
    target.mMyOrdersContainer = null;

    // Removing the listeners drops the views' references to these anonymous classes, which hold
    // the fragment.
    boughtProductView.setOnClickListener(null);
    boughtProductView = null;
    myListsView.setOnClickListener(null);
    myListsView = null;
    myOrdersView.setOnClickListener(null);
    myOrdersView = null;
  }
}
