/*
 * Binds the recommendation RecyclerView of a ProductRecommendationRenderer by id under the
 * inflated view and nulls it on unbind. The lookup throws if the id is absent or is not a
 * RecyclerView, and unbind throws if it has already run.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class ProductRecommendationRenderer_ViewBinding implements Unbinder {
  private ProductRecommendationRenderer target;

  public ProductRecommendationRenderer_ViewBinding(ProductRecommendationRenderer target, View source) {
    this.target = target;

    target.mProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recommendation_rv, "field 'mProductRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductRecommendationRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductRecyclerview = null;
  }
}
