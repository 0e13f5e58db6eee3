/*
 * Shows a seller name as a section header in the basket list. inflate builds the row and binds
 * mHeaderName, and render copies the content's seller name into that text view, so inflate must
 * run first.
 */
package fr.valtavik.casinodrive.presentation.checkout.basket.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketSellerHeader;

import java.util.List;

public class BasketSellerHeaderRenderer extends Renderer<BasketSellerHeader> {

    @BindView(R.id.item_basket_seller_header_tv_text)
    TextView mHeaderName;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup container) {
        // The row uses the renderer_basket_category_header layout, which must contain the
        // item_basket_seller_header_tv_text view bound above.
        View view = inflater.inflate(R.layout.renderer_basket_category_header, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The payload list is ignored and the header text is set again in full on each call.
     */
    @Override public void render(List<Object> payload) {
        BasketSellerHeader basketSellerHeader = getContent();
        mHeaderName.setText(basketSellerHeader.getSellerName());
    }
}
