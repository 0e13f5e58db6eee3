/*
 * Binds the fragment's fourteen annotated view fields to views found by id in an inflated layout,
 * and clears them again on unbind. The fragment creates it through ButterKnife.bind in
 * onCreateView and stores it with setUnbinder.
 */
package fr.valtavik.casinodrive.presentation.account.order.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ProductMissingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are written; set to null by unbind, which marks the bindings as cleared.
   */
  private ProductMissingFragment target;

  /**
   * Looks up each view id in source and assigns the view to the matching field. The required
   * lookups throw IllegalStateException naming the field when an id is absent from the layout, and
   * the typed lookups cast to RecyclerView or TextView. The two section containers are bound as
   * plain View.
   */
  public ProductMissingFragment_ViewBinding(ProductMissingFragment target, View source) {
    this.target = target;

    target.mMissingProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_missing_rv, "field 'mMissingProductRecyclerView'", RecyclerView.class);
    target.mReplacedProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_replaced_rv, "field 'mReplacedProductRecyclerView'", RecyclerView.class);
    target.mReplacedProductLabel = Utils.findRequiredViewAsType(source, R.id.replaced_label_tv, "field 'mReplacedProductLabel'", TextView.class);
    target.mReplacedProductTitle = Utils.findRequiredViewAsType(source, R.id.replaced_product_title, "field 'mReplacedProductTitle'", TextView.class);
    target.mReplacedProductNumber = Utils.findRequiredViewAsType(source, R.id.replaced_product_number, "field 'mReplacedProductNumber'", TextView.class);
    target.mReplacedProductLayout = Utils.findRequiredView(source, R.id.replaced_product_layout, "field 'mReplacedProductLayout'");
    target.mMissingProductLabel = Utils.findRequiredViewAsType(source, R.id.missing_label_tv, "field 'mMissingProductLabel'", TextView.class);
    target.mMissingProductTitle = Utils.findRequiredViewAsType(source, R.id.missing_product_title, "field 'mMissingProductTitle'", TextView.class);
    target.mMissingProductNumber = Utils.findRequiredViewAsType(source, R.id.missing_product_number, "field 'mMissingProductNumber'", TextView.class);
    target.mMissingProductLayout = Utils.findRequiredView(source, R.id.missing_product_layout, "field 'mMissingProductLayout'");
    target.mReplacedProductOrderedLabel = Utils.findRequiredViewAsType(source, R.id.replaced_product_ordered_label, "field 'mReplacedProductOrderedLabel'", TextView.class);
    target.mReplacedByLabel = Utils.findRequiredViewAsType(source, R.id.replaced_by_label, "field 'mReplacedByLabel'", TextView.class);
    target.mMissingProductOrderedLabel = Utils.findRequiredViewAsType(source, R.id.missing_product_ordered_label, "field 'mMissingProductOrderedLabel'", TextView.class);
    target.mMissingProductMissingLabel = Utils.findRequiredViewAsType(source, R.id.missing_product_missing_label, "field 'mMissingProductMissingLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductMissingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMissingProductRecyclerView = null;
    target.mReplacedProductRecyclerView = null;
    target.mReplacedProductLabel = null;
    target.mReplacedProductTitle = null;
    target.mReplacedProductNumber = null;
    target.mReplacedProductLayout = null;
    target.mMissingProductLabel = null;
    target.mMissingProductTitle = null;
    target.mMissingProductNumber = null;
    target.mMissingProductLayout = null;
    target.mReplacedProductOrderedLabel = null;
    target.mReplacedByLabel = null;
    target.mMissingProductOrderedLabel = null;
    target.mMissingProductMissingLabel = null;
  }
}
