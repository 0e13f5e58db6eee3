/*
 * Renders one user address as a list row. `inflate` builds the row from `listitem_address` and
 * binds its four views. `render` then reads the current `AddressUserEntity`, writes its name and
 * address as multi-line text, and styles the row green or grey according to its selected flag. It
 * also sends row taps and edit taps to the `OnAddressClickListener` given at construction.
 * `inflate` must run before `render`, because `render` uses `rootView` and the bound views.
 */
package fr.valtavik.casinodrive.presentation.checkout.address.views.adapters;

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
import fr.valtavik.casinodrive.data.users.entities.AddressUserEntity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;

import java.util.List;

public class AddressRenderer extends Renderer<AddressUserEntity> {

    @BindView(R.id.listitem_address_tv)
    TextView mText;

    @BindView(R.id.listitem_address_iv)
    ImageView mIcon;

    @BindView(R.id.listitem_address_modify_tv)
    TextView mEdit;

    @BindView(R.id.list_item_container)
    View mContainer;

    /**
     * Both tap handlers set in `render` call this listener; it is assigned once, in the
     * constructor.
     */
    private OnAddressClickListener clickListener;
    /**
     * Set by `inflate` and reused by `render` to attach the row tap handler.
     */
    View rootView;

    public AddressRenderer(OnAddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Forwards the row's address to the listener's selection callback.
     */
    private void onItemClicked(AddressUserEntity address, View listitem) {
        clickListener.onAddressClicked(address);
    }

    /**
     * Forwards the row's address to the listener's edit callback.
     */
    private void onEditClicked(AddressUserEntity address, View listitem) {
        clickListener.onAddressEditClicked(address);
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        rootView = layoutInflater.inflate(R.layout.listitem_address, viewGroup, false);
        // Fills `mText`, `mIcon`, `mEdit` and `mContainer` from the new row; `render` relies on
        // these fields being bound here.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void render(List<Object> list) {
        // `getContent` returns the item currently bound to this renderer, so the lambdas below
        // capture this item and not a later one.
        AddressUserEntity address = getContent();

        // Only entities with a non-null address are drawn; otherwise the views are left as they
        // are.
        if(address.getAddress() != null) {
            // With every part accepted by StringUtils.isNotEmpty, e.g. first "A", last "B", number "3",
            // street "Main St", zip "1000", city "Town" gives "A B\n3 Main St\n1000 Town".
            StringBuilder addressBuilder = new StringBuilder();

            // A name line is written only when the first or last name is non-empty, so an entry
            // with no name starts directly with the street line.
            if(StringUtils.isNotEmpty(address.getFirstname())) {
                addressBuilder.append(address.getFirstname());
                if(StringUtils.isNotEmpty(address.getLastname())) {
                    addressBuilder.append(" ").append(address.getLastname());
                }
                addressBuilder.append("\n");
            }
            else if(StringUtils.isNotEmpty(address.getLastname())) {
                addressBuilder.append(address.getLastname()).append("\n");
            }

            // Street number and street share one line, and the newline below is appended even when
            // both are empty; with number "3" and no street the line is "3 " and a newline.
            if(StringUtils.isNotEmpty(address.getAddress().getStreetNumber())) {
                addressBuilder.append(address.getAddress().getStreetNumber()).append(" ");
            }
            if(StringUtils.isNotEmpty(address.getAddress().getStreet())) {
                addressBuilder.append(address.getAddress().getStreet());
            }
            addressBuilder.append("\n");

            if(StringUtils.isNotEmpty(address.getAddress().getZipCode())) {
                addressBuilder.append(address.getAddress().getZipCode());
            }
            // The city always gets a leading space, so an empty zip with city "Town" yields "
            // Town".
            if(StringUtils.isNotEmpty(address.getAddress().getCity())) {
                addressBuilder.append(" ").append(address.getAddress().getCity());
            }
            mText.setText(addressBuilder.toString());

            // `isSelected` picks both drawables at once: the green icon and border when selected,
            // the grey pair otherwise.
            if(address.isSelected()) {
                mIcon.setImageResource(R.drawable.green_circle_shape);
                mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.green_border_search_background));
            }
            else {
                mIcon.setImageResource(R.drawable.grey_transaparent_circle_shape);
                mContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_grey_square_background));
            }
            // Listeners are replaced on every render, so a recycled row reports the address it now
            // shows.
            rootView.setOnClickListener(view -> {
                onItemClicked(address, view);
            });

            mEdit.setOnClickListener(view -> {
                onEditClicked(address, view);
            });
        }
    }

    /**
     * Implemented by whoever hosts the list to react when an address is chosen or its edit link is
     * tapped.
     */
    public interface OnAddressClickListener {
        void onAddressClicked(AddressUserEntity address);

        void onAddressEditClicked(AddressUserEntity address);
    }
}
