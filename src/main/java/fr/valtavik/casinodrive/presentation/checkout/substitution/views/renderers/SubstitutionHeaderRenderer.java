package fr.valtavik.casinodrive.presentation.checkout.substitution.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.checkout.basket.models.BasketCategoryHeader;

import java.util.List;

/**
 * This class defines the renderer of a substitution header in the RecyclerView.
 */

public class SubstitutionHeaderRenderer extends Renderer<BasketCategoryHeader> {

    @BindView(R.id.item_substitution_label)
    TextView mHeaderTitle;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View itemView = inflater.inflate(R.layout.renderer_substitution_header, viewGroup, false);
        // Binding happens at inflation so mHeaderTitle is set before render runs.
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    @Override
    public void render(List<Object> payloads) {
        BasketCategoryHeader categoryHeader = getContent();
        // The title must be non-null. Underscores become spaces and the ends are trimmed, so
        // "FRESH_FOOD_" shows as "FRESH FOOD".
        mHeaderTitle.setText(categoryHeader.getHeaderTitle().replace('_', ' ').trim());
    }
}
