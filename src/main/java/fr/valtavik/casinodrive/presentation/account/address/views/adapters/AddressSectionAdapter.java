/*
 * Renders a section header row in the address list: inflate builds the row and binds the title
 * view, and render shows the item's text with a drawable on its left.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.address.models.AddressSectionTitle;

import java.util.List;

public class AddressSectionAdapter extends Renderer<AddressSectionTitle> {

    @BindView(R.id.item_account_address_title_tv)
    TextView mTitle;

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_account_address_section, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(final List<Object> payloads) {
        AddressSectionTitle sectionTitle = getContent();
        mTitle.setText(sectionTitle.getText());
        // getId is used as a drawable resource id; that drawable is placed at the start with none
        // on the other sides, at its intrinsic size.
        mTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), sectionTitle.getId()), null, null, null);
    }
}
