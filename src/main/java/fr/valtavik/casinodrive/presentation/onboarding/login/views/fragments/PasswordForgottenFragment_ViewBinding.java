/*
 * Wires the fragment's annotated fields and click handlers to views in its inflated layout. The
 * constructor looks up each view by id, stores it on the fragment, and attaches debounced
 * listeners that call the matching fragment methods. unbind reverses all of it, so the fragment
 * keeps no references to a discarded hierarchy.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;

public class PasswordForgottenFragment_ViewBinding implements Unbinder {

    /**
     * Set to null in unbind; that null state marks the binding as already released.
     */
    private PasswordForgottenFragment target;

    private View backButtonView;
    private View nextButtonView;
    /**
     * The validate button has no field on the fragment, so this is the only reference through
     * which unbind can remove its listener.
     */
    private View validateButtonView;

    public PasswordForgottenFragment_ViewBinding(final PasswordForgottenFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, with the quoted field description in the error,
        // instead of failing later on a null view.
        target.mFormLayout = Utils.findRequiredView(source, R.id.fragment_password_rl_form, "field 'mFormLayout'");
        target.mSuccessLayout = Utils.findRequiredView(source, R.id.fragment_password_rl_success, "field 'mSuccessLayout'");
        target.mMailEditText = Utils.findRequiredViewAsType(source, R.id.fragment_password_forgotten_et_email, "field 'mMailEditText'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_password_forgotten_btn_back_top_bar, "field 'mBackButton' and method 'onBackButtonClicked'");
        // castView checks that the found view is an ImageView before assigning it, and fails with
        // a descriptive error on a wrong type.
        target.mBackButton = Utils.castView(view, R.id.fragment_password_forgotten_btn_back_top_bar, "field 'mBackButton'", ImageView.class);
        backButtonView = view;
        // DebouncingOnClickListener swallows taps that arrive in quick succession, so a double tap
        // does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_password_forgotten_btn_next, "field 'mNextButton' and method 'onNextButtonClicked'");
        target.mNextButton = Utils.castView(view, R.id.fragment_password_forgotten_btn_next, "field 'mNextButton'", ImageView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClicked();
            }
        });
        target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.fragment_password_forgotten_tv_label, "field 'mLabelTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_password_forgotten_btn_validate, "method 'onValidateButtonClicked'");
        validateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onValidateButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PasswordForgottenFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFormLayout = null;
        target.mSuccessLayout = null;
        target.mMailEditText = null;
        target.mBackButton = null;
        target.mNextButton = null;
        target.mLabelTextView = null;
        // Listeners are removed before the view references are dropped, because each listener
        // holds the fragment and would keep it reachable through the views.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        validateButtonView.setOnClickListener(null);
        validateButtonView = null;
    }
}
