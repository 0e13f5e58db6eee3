/*
 * Wires the address row's views into an AddressAdapter's fields and clears them again. The
 * constructor finds each view by id in the inflated row, failing when a required view is absent or
 * of the wrong type; unbind nulls every field so the views are no longer held.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class AddressAdapter_ViewBinding implements Unbinder {
    private AddressAdapter target;

    public AddressAdapter_ViewBinding(AddressAdapter target, View source) {
        this.target = target;

        target.mStar = Utils.findRequiredViewAsType(source, R.id.item_account_address_star, "field 'mStar'", ImageView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.item_account_address_tv, "field 'mAddressTv'", TextView.class);
        target.mFavoriteButton = Utils.findRequiredViewAsType(source, R.id.item_account_address_favorite_button, "field 'mFavoriteButton'", ImageView.class);
        target.mDeleteButton = Utils.findRequiredViewAsType(source, R.id.item_account_address_delete_button, "field 'mDeleteButton'", ImageView.class);
        // The row layout is kept as a plain View, so only its presence is checked, not its type.
        target.mPrimaryLayout = Utils.findRequiredView(source, R.id.item_account_address_layout, "field 'mPrimaryLayout'");
    }

    @Override
    public void unbind() {
        AddressAdapter target = this.target;
        // A second unbind call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStar = null;
        target.mAddressTv = null;
        target.mFavoriteButton = null;
        target.mDeleteButton = null;
        target.mPrimaryLayout = null;
    }
}
