/*
 * Shows one DynamicsGroup as a selectable tablet tab. inflate builds the layout and binds three
 * views. render sets an icon chosen from the group's picto, the name, text colour and background
 * from isSelected, and a click handler that reports the group to the listener given at
 * construction. render only reads isSelected, so a click changes nothing on screen until the
 * group's state changes and the cell is rendered again.
 */
package fr.valtavik.casinodrive.presentation.catalog.productdetails.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.product.models.DynamicsGroup;

import java.util.List;

public class DynamicsGroupTabletRenderer extends Renderer<DynamicsGroup> {

    @BindView(R.id.item_dynamics_group_tv_name)
    TextView mNameTextView;

    @BindView(R.id.item_dynamics_group_iv_icon)
    ImageView mIconColoredImageView;

    @BindView(R.id.item_dynamics_group_ll_root)
    View mRootView;

    /**
     * Called from the click handler without a null check, so a click throws NullPointerException
     * if this listener is null.
     */
    private OnGroupClickedListener listener;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.renderer_dynamics_group_tablet, parent, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public DynamicsGroupTabletRenderer(OnGroupClickedListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void render(List<Object> payloads) {
        // Declared final so the anonymous click listener below can capture the group this cell
        // shows.
        final DynamicsGroup content = getContent();
        // The picto is matched in lower case against fixed keys, and a null picto throws here. An
        // unmatched key clears the drawable, so the image shows no icon.
        switch(content.getPicto().toLowerCase()) {
            case "quecontientleproduit" :
                mIconColoredImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_que_contient));
                break;
            case "miseengardeetmentionslgales" :
                mIconColoredImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lightbulb));
                break;
            case "leproduit" :
                mIconColoredImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_smiley));
                break;
            case "origine" :
                mIconColoredImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_description));
                break;
            case "informationssupplmentaires" :
                mIconColoredImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_info_supp));
                break;
            default :
                mIconColoredImageView.setImageDrawable(null);
                break;
        }

        mNameTextView.setText(content.getName());

        // The same isSelected test chooses the text colour here and the background below, so the
        // two always agree.
        int color = content.isSelected() ? getContext().getResources().getColor(R.color.green_casino) : getContext().getResources().getColor(R.color.dark_grey_text);
        mNameTextView.setTextColor(color);

        // Both branches set a background on every render, so a reused cell never keeps the look of
        // the group it showed before.
        if(content.isSelected()) {
            mRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.category_info_product_background_with_green_border));
        } else {
            mRootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_background_casino));
        }
        // A new listener replaces the previous one on each render, so a reused cell reports the
        // group it shows now.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGroupClicked(content);
            }
        });
    }

    /**
     * Receives the DynamicsGroup whose cell was tapped.
     */
    public interface OnGroupClickedListener {
        void onGroupClicked(DynamicsGroup group);
    }

}
