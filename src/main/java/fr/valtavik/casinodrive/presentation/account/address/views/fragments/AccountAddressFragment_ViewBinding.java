/*
 * Binds AccountAddressFragment's views from a root view and wires the add-address button to
 * onAddAddressClicked; unbind reverses this once, setting the fields to null and removing the
 * click listener.
 */
package fr.valtavik.casinodrive.presentation.account.address.views.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;

public class AccountAddressFragment_ViewBinding implements Unbinder {
    private AccountAddressFragment target;

    private View addAddressView;

    public AccountAddressFragment_ViewBinding(final AccountAddressFragment target, View source) {
        this.target = target;

        View view;
        // A missing recycler view or add button throws, while the two container views are looked
        // up optionally and may stay null.
        target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_account_address_modules_rv, "field 'mAddressRecyclerView'", RecyclerView.class);
        target.mAddressFrameLayout = Utils.findOptionalViewAsType(source, R.id.fragment_account_address_container_fl, "field 'mAddressFrameLayout'", FrameLayout.class);
        target.mFrameLayoutContainer = source.findViewById(R.id.fragment_account_address_rl_frame_layout_container);
        view = Utils.findRequiredView(source, R.id.fragment_account_add_address_floating_button, "method 'onAddAddressClicked'");
        addAddressView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after one that was already
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddAddressClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AccountAddressFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressRecyclerView = null;
        target.mAddressFrameLayout = null;
        target.mFrameLayoutContainer = null;

        // The listener is removed so that the button no longer holds a reference to the fragment.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
    }
}
