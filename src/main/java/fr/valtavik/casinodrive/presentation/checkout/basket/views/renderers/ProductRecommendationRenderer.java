/*
 * Renders a ProductRecommendation as a horizontal list of products, or hides the list when there
 * are none. Each render with products builds a new layout manager and a new ProductAdapter from
 * the listeners, fragment manager and context given at construction. inflate must run first so
 * that the RecyclerView is bound.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.catalog.productlist.views.adapters.ProductAdapter;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.ProductRecommendation;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.List;

public class ProductRecommendationRenderer extends Renderer<ProductRecommendation> {

  @BindView(R.id.product_recommendation_rv) RecyclerView mProductRecyclerview;

  /**
   * Replaced by a fresh adapter on each render that has products, and left unchanged when there
   * are none.
   */
  private ProductAdapter adapter;
  private ProductAdapter.OnProductClickListener productClickListener;
  private ProductAdapter.OnMixClickListener mixClickListener;
  private FragmentManager fragmentManager;
  private Context context;

  public ProductRecommendationRenderer(ProductAdapter.OnMixClickListener mixClickListener,
      ProductAdapter.OnProductClickListener productClickListener, FragmentManager fragmentManager, Context context) {
    this.mixClickListener = mixClickListener;
    this.productClickListener = productClickListener;
    this.context = context;
    this.fragmentManager = fragmentManager;
  }

  @Override
  protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View view = layoutInflater.inflate(R.layout.item_product_recommendation, viewGroup, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void render(List<Object> list) {
    ProductRecommendation productRecommendation = getContent();

    // getContent is used without a null check, so content must be set before render. A null
    // product list and an empty one are both treated as nothing to show.
    List<Product> productList = productRecommendation.getProductList();

    if (productList != null && productList.size() > 0) {
      mProductRecyclerview.setVisibility(View.VISIBLE);
      mProductRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      // The third argument is UiUtils.dpToPx(30.0f, context) cast to int, so any fraction is
      // dropped. The adapter's first argument comes from getContext(), not from the constructor's
      // context.
      adapter = new ProductAdapter(getContext(), R.layout.item_product_home, (int) UiUtils.dpToPx(30.0f, context), productClickListener, mixClickListener, fragmentManager);
      adapter.updateProducts(true, productList);
      mProductRecyclerview.setAdapter(adapter);
    } else {
      // Hiding with GONE leaves the last adapter attached, so the hidden list keeps its previous
      // products until a later render that has some.
      mProductRecyclerview.setVisibility(View.GONE);
    }
  }
}
