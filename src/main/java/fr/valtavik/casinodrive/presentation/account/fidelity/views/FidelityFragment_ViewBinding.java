/*
 * Looks up each view of the fidelity layout by id and stores it in the fragment's matching field,
 * throwing when a required view is absent or has the wrong type. The contact, back and help views
 * also get click listeners that forward to the fragment's handlers, and those three views are kept
 * here. unbind reverses everything once: it nulls every field, detaches the three listeners and
 * marks itself cleared, so a second call throws.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.BarcodeView;

public class FidelityFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private FidelityFragment target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View contactButtonView;
    private View backButtonView;
    private View helpButtonView;

    public FidelityFragment_ViewBinding(FidelityFragment target, View view) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(view, R.id.fidelity_root_layout, "field 'mRootLayout'", ViewGroup.class);
        target.mBarcode = Utils.findRequiredViewAsType(view, R.id.fidelity_barcode, "field 'mBarcode'", TextView.class);
        target.mCard = Utils.findRequiredViewAsType(view, R.id.fidelity_card, "field 'mCard'", TextView.class);
        target.mValue = Utils.findRequiredViewAsType(view, R.id.fidelity_value, "field 'mValue'", TextView.class);
        target.mFirstName = Utils.findRequiredViewAsType(view, R.id.fidelity_first_name, "field 'mFirstName'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.fidelity_name, "field 'mName'", TextView.class);
        // Found as a plain View first because it is used both as the field value and as the
        // listener host; the description names the field and the handler for the failure message.
        View contactButton = Utils.findRequiredView(view, R.id.fidelity_contact_button, "field 'mContactButton' and method 'onContactButtonClicked'");
        target.mContactButton = Utils.castView(contactButton, R.id.fidelity_contact_button, "field 'mContactButton'", TextView.class);
        contactButtonView = contactButton;
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps triggers the
        // handler once.
        contactButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactButtonClicked();
            }
        });
        target.mBarcodeImage = Utils.findRequiredViewAsType(view, R.id.fidelity_barcode_image, "field 'mBarcodeImage'", BarcodeView.class);
        View backButton = Utils.findRequiredView(view, R.id.fidelity_btn_back, "field 'mBack' and method 'onBackButtonClicked'");
        target.mBack = Utils.castView(backButton, R.id.fidelity_btn_back, "field 'mBack'", ImageView.class);
        backButtonView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        View helpButton = Utils.findRequiredView(view, R.id.fidelity_help, "field 'mMenuButton' and method 'onHelpButtonClicked'");
        target.mMenuButton = Utils.castView(helpButton, R.id.fidelity_help, "field 'mMenuButton'", ImageView.class);
        helpButtonView = helpButton;
        helpButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpButtonClicked();
            }
        });

        target.mFidelityImageView = Utils.findRequiredViewAsType(view,R.id.fidelity_logo,"field 'mFidelityImageView'",ImageView.class);
    }

    @Override
    public void unbind() {
        FidelityFragment target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before nulling the fields, so a second unbind fails at the check above.
        this.target = null;

        target.mRootLayout = null;
        target.mBarcode = null;
        target.mCard = null;
        target.mValue = null;
        target.mFirstName = null;
        target.mName = null;
        target.mContactButton = null;
        target.mBarcodeImage = null;
        target.mBack = null;
        target.mMenuButton = null;
        target.mFidelityImageView = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable after unbind.
        contactButtonView.setOnClickListener(null);
        contactButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        helpButtonView.setOnClickListener(null);
        helpButtonView = null;
    }
}
