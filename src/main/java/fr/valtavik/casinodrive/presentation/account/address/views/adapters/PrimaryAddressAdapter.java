/*
 * Renders the primary address row, built like the secondary rows but with its own layout and a
 * single tap target. render writes the name, street and zip-city lines, skipping empty parts. It
 * marks selection with a green-sided background and forwards a row tap, with the item, to the
 * listener given at construction. There is no star, favorite or delete control here.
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
import com.pedrogomez.renderers.RendererAdapter;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.address.models.PrimaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class PrimaryAddressAdapter extends Renderer<PrimaryAddressUserEntity> {

    @BindView(R.id.item_account_address_tv)
    TextView mAddressTv;
    @BindView(R.id.item_account_address_layout)
    View mPrimaryLayout;

    /**
     * Single callback for a tap on the primary row.
     */
    public interface OnPrimaryAddressSelectedListener {

        void onPrimaryClicked(PrimaryAddressUserEntity userEntity);
    }

    private OnPrimaryAddressSelectedListener listener;

    public PrimaryAddressAdapter(OnPrimaryAddressSelectedListener listener, RendererAdapter rendererAdapter) {
        super();
        this.listener = listener;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_account_primary_address, viewGroup, false);
        // Fields stay null until this bind, so render must follow inflate.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(final List<Object> payloads) {

        PrimaryAddressUserEntity userEntity = getContent();

        // Same three-line format as the secondary rows; with no names and address 12, Rue X,
        // 75000, Paris, the text is a newline, then "12 Rue X", a newline, then "75000 Paris".
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(userEntity.getFirstname()))
            builder.append(userEntity.getFirstname() + " ");
        if (StringUtils.isNotEmpty(userEntity.getLastname()))
            builder.append(userEntity.getLastname());
        builder.append("\n");

        // A null address is tolerated; only the two newlines are written.
        if (userEntity.getAddress() != null) {
            if (StringUtils.isNotEmpty(userEntity.getAddress().getStreetNumber()))
                builder.append(userEntity.getAddress().getStreetNumber() + " ");
            if (StringUtils.isNotEmpty(userEntity.getAddress().getStreet()))
                builder.append(userEntity.getAddress().getStreet());
        }
        builder.append("\n");
        if (userEntity.getAddress() != null) {
            if (StringUtils.isNotEmpty(userEntity.getAddress().getZipCode()))
                builder.append(userEntity.getAddress().getZipCode() + " ");
            if (StringUtils.isNotEmpty(userEntity.getAddress().getCity()))
                builder.append(userEntity.getAddress().getCity());
        }

        mAddressTv.setText(builder.toString());

        // Setting a background in both branches keeps an unselected row white even if it was green
        // before.
        if (userEntity.isSelected())
            mPrimaryLayout.setBackgroundResource(R.drawable.background_list_green_side);
        else
            mPrimaryLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // The listener is replaced on each render so the tap reports the item currently shown.
        mPrimaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPrimaryClicked(userEntity);
            }
        });
    }
}
