/*
 * Assigns the section row's title view to AddressSectionAdapter's field, failing when it is
 * missing or not a TextView; unbind clears it so the view is released.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class AddressSectionAdapter_ViewBinding implements Unbinder {
    private AddressSectionAdapter target;

    public AddressSectionAdapter_ViewBinding(AddressSectionAdapter target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_account_address_title_tv, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressSectionAdapter target = this.target;
        // Unbinding twice throws because the target reference is dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
    }
}
