/*
 * Assigns the primary row's address text and layout views to PrimaryAddressAdapter's fields by id,
 * failing when a view is missing or the text view has the wrong type; unbind nulls both fields.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class PrimaryAddressAdapter_ViewBinding implements Unbinder {
    private PrimaryAddressAdapter target;

    public PrimaryAddressAdapter_ViewBinding(PrimaryAddressAdapter target, View source) {
        this.target = target;

        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.item_account_address_tv, "field 'mAddressTv'", TextView.class);
        target.mPrimaryLayout = Utils.findRequiredView(source, R.id.item_account_address_layout, "field 'mPrimaryLayout'");
    }

    @Override
    public void unbind() {
        PrimaryAddressAdapter target = this.target;
        // Calling unbind again throws, as the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressTv = null;
        target.mPrimaryLayout = null;
    }
}
