package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.MarketplaceCategoryHeader;

import java.util.List;

/**
 * Shows one header title per MarketplaceCategoryHeader row. The text is set again on each call to
 * render, so a reused view shows the current item.
 */
public class MarketplaceCategoryHeaderRenderer
    extends Renderer<MarketplaceCategoryHeader> {

  @BindView(R.id.item_marketplace_category_header_tv_text) TextView mTextHeader;

  @Override
  protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // With false, the parent supplies layout params but the view is not added to it. The caller
    // attaches the returned view.
    View vc = layoutInflater.inflate(
        R.layout.renderer_marketplace_category_header, viewGroup, false);
    // Binding must happen here, before render first uses mTextHeader.
    ButterKnife.bind(this, vc);
    return vc;
  }

  @Override
  public void render(List<Object> list) {
    MarketplaceCategoryHeader marketplaceCategoryHeader = getContent();
    mTextHeader.setText(marketplaceCategoryHeader.getHeaderTitle());
  }
}
