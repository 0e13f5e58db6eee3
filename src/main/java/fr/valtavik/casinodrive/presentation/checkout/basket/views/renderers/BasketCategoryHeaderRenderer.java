/*
 * Shows a category header row with a cleaned-up title and a pluralised product count, and hides
 * the count when the total is negative.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;

import java.util.List;

public class BasketCategoryHeaderRenderer extends Renderer<BasketCategoryHeader> {

  @BindView(R.id.category_header_container) RelativeLayout mCategoryHeaderContainer;
  @BindView(R.id.item_basket_category_header_tv_title) TextView mHeaderTitle;
  @BindView(R.id.item_basket_category_header_tv_total) TextView mHeaderTotalProduct;

  @Override protected View inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.renderer_basket_category_header, parent, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override public void render(List<Object> payloadsSet) {
    BasketCategoryHeader basketCategoryHeader = getContent();
    // Underscores become spaces, then outer whitespace is trimmed. For example, "FRESH_PRODUCTS_"
    // becomes "FRESH PRODUCTS".
    mHeaderTitle.setText(basketCategoryHeader.getHeaderTitle().replace('_', ' ').trim());
    // The total is used twice: once to choose the plural form and once as the format argument. A
    // negative total is still formatted before the label is hidden below.
    mHeaderTotalProduct.setText(getContext().getResources()
        .getQuantityString(R.plurals.basket_header_product_count,
            basketCategoryHeader.getProductTotal(), basketCategoryHeader.getProductTotal()));

    // cacher le label si le total est négatif.
    mHeaderTotalProduct.setVisibility(
        basketCategoryHeader.getProductTotal() < 0 ? View.GONE : View.VISIBLE);
  }
}
