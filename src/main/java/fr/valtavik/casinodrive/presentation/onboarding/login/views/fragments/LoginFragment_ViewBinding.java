/*
 * Binds LoginFragment's views. The constructor looks up the two text fields and the switch and
 * stores them in the fragment, then attaches four click listeners that call the matching fragment
 * methods. The four button views are kept so that unbind can detach their listeners. unbind clears
 * the fragment fields and these views, and it works only once per binding.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSwitch;

public class LoginFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private LoginFragment target;

    private View validateButtonView;
    private View passwordForgottenButtonView;
    private View createAccountButtonView;
    private View infoButtonView;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or has another type;
        // the quoted text names the field in that error.
        target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_et_email, "field 'mEmailEditText'", CustomEditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_et_password, "field 'mPasswordEditText'", CustomEditText.class);
        target.mRememberMeSwitch = Utils.findRequiredViewAsType(source, R.id.fragment_login_switch_remember_me, "field 'mRememberMeSwitch'", CustomSwitch.class);
        view = Utils.findRequiredView(source, R.id.fragment_login_btn_validate, "method 'onValidateButtonClicked'");
        validateButtonView = view;
        // DebouncingOnClickListener ignores a click that closely follows another one, so a quick
        // double tap does not submit the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onValidateButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_login_btn_password_forgotten, "method 'onPasswordForottenButtonClicked'");
        passwordForgottenButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPasswordForottenButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_login_btn_create_account, "method 'onCreateAccountButtonClicked'");
        createAccountButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCreateAccountButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_login_btn_info_top_bar, "method 'onInfoButtonClicked'");
        infoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the rest so that any further call fails the check above.
        this.target = null;

        target.mEmailEditText = null;
        target.mPasswordEditText = null;
        target.mRememberMeSwitch = null;
        // Removing the listeners stops the buttons from holding these anonymous listeners, each of
        // which references the fragment.
        validateButtonView.setOnClickListener(null);
        validateButtonView = null;
        passwordForgottenButtonView.setOnClickListener(null);
        passwordForgottenButtonView = null;
        createAccountButtonView.setOnClickListener(null);
        createAccountButtonView = null;
        infoButtonView.setOnClickListener(null);
        infoButtonView = null;
    }
}
