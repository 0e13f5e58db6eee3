/*
 * Renders one secondary address row in a list. inflate builds the row and binds its views, then
 * render fills them from the current item. The text has three lines: name, street, then zip code
 * and city, with empty parts skipped. A star marks the default address and a green-sided
 * background marks the selected one. Taps on the row, the favorite button and the delete button go
 * to the listener given at construction, each with the item.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererAdapter;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.address.models.SecondaryAddressUserEntity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class AddressAdapter extends Renderer<SecondaryAddressUserEntity> {

    /**
     * Visible only when the item is the default address; otherwise GONE, so it also takes no
     * space.
     */
    @BindView(R.id.item_account_address_star)
    ImageView mStar;
    @BindView(R.id.item_account_address_tv)
    TextView mAddressTv;
    @BindView(R.id.item_account_address_favorite_button)
    ImageView mFavoriteButton;
    @BindView(R.id.item_account_address_delete_button)
    ImageView mDeleteButton;
    /**
     * Row container: its background shows selection and it receives the row tap.
     */
    @BindView(R.id.item_account_address_layout)
    View mPrimaryLayout;

    /**
     * Callbacks for the three tap targets of a row; each receives the item that was rendered.
     */
    public interface OnAddressSelectedListener {

        void onAddressClicked(SecondaryAddressUserEntity userEntity);

        void onFavoriteClicked(SecondaryAddressUserEntity userEntity);

        void onDeleteClicked(SecondaryAddressUserEntity userEntity);
    }

    private OnAddressSelectedListener listener;

    public AddressAdapter(OnAddressSelectedListener listener, RendererAdapter rendererAdapter) {
        super();
        this.listener = listener;
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_account_address, viewGroup, false);
        // Binds the annotated fields to this row's views; render relies on them being set, so
        // inflate must run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(final List<Object> payloads) {

        SecondaryAddressUserEntity userEntity = getContent();

        // There are always three lines with two newlines, even when parts are empty; for example,
        // first name Ana, no last name and a null address gives "Ana " followed by two newlines.
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(userEntity.getFirstname()))
            builder.append(userEntity.getFirstname() + " ");

        if (StringUtils.isNotEmpty(userEntity.getLastname()))
            builder.append(userEntity.getLastname());
        builder.append("\n");

        // A null address leaves the second and third lines empty instead of failing.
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

        if (userEntity.isDefault()) {
            mStar.setVisibility(View.VISIBLE);
        } else {
            mStar.setVisibility(View.GONE);
        }

        // Both branches set a background, so no earlier background survives a new render.
        if (userEntity.isSelected())
            mPrimaryLayout.setBackgroundResource(R.drawable.background_list_green_side);
        else
            mPrimaryLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // Click listeners are replaced on every render so each callback reports the item currently
        // shown.
        mPrimaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddressClicked(userEntity);
            }
        });
        mFavoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFavoriteClicked(userEntity);
            }
        });
        mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClicked(userEntity);
            }
        });
    }
}
