/*
 * Renders the header row for one BasketOvercrowdingEntity in the basket quantity list. inflate
 * creates the row and binds its two text views through ButterKnife. render sets the title from the
 * entity's feature text, sums the quantities of the entity's line items, and shows that sum
 * against the entity's limit value. The sum gets a red background when it is over the limit and
 * green otherwise.
 */
package fr.valtavik.casinodrive.presentation.checkout.basketquantity.views.adapters;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.data.stores.entities.BasketOvercrowdingEntity;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;

import java.util.List;

public class BasketQuantityHeaderRenderer extends Renderer<BasketOvercrowdingEntity> {

    @BindView(R.id.item_basket_quantity_header_tv_title)
    TextView mHeaderTitle;
    @BindView(R.id.item_basket_quantity_header_tv_total)
    TextView mHeaderTotalProduct;

    public BasketQuantityHeaderRenderer() {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.renderer_baket_quantity_header, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(List<Object> payloads) {
        BasketOvercrowdingEntity basketOvercrowdingEntity = getContent();

        mHeaderTitle.setText(basketOvercrowdingEntity.getProductOvercrowdingFeature());

        // The sum covers all line items of the group; an empty group gives 0 and so the green
        // background.
        int total = 0;
        for (LineItem lineItem : basketOvercrowdingEntity.getLineItems()) {
            total += lineItem.getQuantity();
        }

        SpannableString header = new SpannableString(getContext().getResources().getString(R.string.basket_quantity_liste_header_quantity, total, basketOvercrowdingEntity.getProductOvercrowdingValueUvc()));
        // Bold covers the first characters of the formatted text, as many as the limit value has
        // digits: a limit of 12 bolds the first two characters.
        header.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(basketOvercrowdingEntity.getProductOvercrowdingValueUvc()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHeaderTotalProduct.setText(header);

        // The test is strictly greater: with a limit of 12, a total of 12 stays green and 13 turns
        // red.
        if (total > basketOvercrowdingEntity.getProductOvercrowdingValueUvc()) {
            mHeaderTotalProduct.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.red_quantity_background));
        } else {
            mHeaderTotalProduct.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.green_quantity_background));
        }
    }
}
