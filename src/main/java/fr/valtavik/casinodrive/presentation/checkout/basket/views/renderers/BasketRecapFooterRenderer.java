/*
 * Shows the basket-and-cart summary at the foot of the basket list. inflate builds the row from
 * its layout and binds mBasketRecapView, and render hands the renderer's current content to that
 * view's display method, so inflate must run before render.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.basket.models.BasketAndCart;
import fr.valtavik.casinodrive.presentation.checkout.common.views.SimpleBasketRecapView;

import java.util.List;

public class BasketRecapFooterRenderer extends Renderer<BasketAndCart> {

    @BindView(R.id.item_basket_footer_renderer_view)
    SimpleBasketRecapView mBasketRecapView;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the row is returned unattached and the caller adds it to the
        // parent.
        View view = inflater.inflate(R.layout.item_basket_footer_renderer, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void render(List<Object> payload) {
        BasketAndCart basket = getContent();
        // The payload list is ignored and the whole summary is redrawn from the content on each
        // call.
        mBasketRecapView.display(basket);
    }
}
