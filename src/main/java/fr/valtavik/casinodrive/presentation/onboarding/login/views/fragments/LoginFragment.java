/*
 * onCreateView inflates the layout, binds the views with ButterKnife, and sets the e-mail regex
 * and password masking. onViewCreated then builds an onboarding Dagger component from the host
 * BaseActivity, injects the presenter, attaches this view to it and calls onCheckFinished. Button
 * clicks either go to the presenter (sign in, contributions) or replace this screen with another
 * fragment. The presenter answers through the ILoginView methods, each of which returns early when
 * the fragment is no longer added. The presenter is destroyed and cleared together with the view.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.stores.models.InitDeeplinkEntity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ChangeStoreAlertDialog;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSwitch;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection.DaggerOnBoardingComponent;
import fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection.OnBoardingComponent;
import fr.valtavik.casinodrive.presentation.onboarding.creation.views.fragment.AccountCreationFragment;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.ILoginPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.ILoginView;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in screen of the onboarding: e-mail, password and "remember me". It leads to the password
 * reset and to the account creation. "ArgsIsModalLogin" tells a login opened from inside the app,
 * whose account creation then returns to Home.
 */
public class LoginFragment extends TrackingBaseFragment implements ILoginView {

    /**
     * Simple class name, "LoginFragment", available as this fragment's tag.
     */
    public static final String TAG = LoginFragment.class.getSimpleName();

    @BindView(R.id.fragment_login_et_email)
    CustomEditText mEmailEditText;
    @BindView(R.id.fragment_login_et_password)
    CustomEditText mPasswordEditText;
    @BindView(R.id.fragment_login_switch_remember_me)
    CustomSwitch mRememberMeSwitch;

    /**
     * Package-private so that LoginFragment_MembersInjector can assign it during initPresenter; it
     * is null before injection and again after onDestroyView.
     */
    ILoginPresenter presenter;

    /**
     * Built in initComponent; it stays null when the host activity is not a BaseActivity.
     */
    private OnBoardingComponent onBoardingComponent;

    /**
     * The flag is stored in the arguments Bundle, which Android keeps across fragment re-creation,
     * and onCreateAccountButtonClicked reads it back from there.
     */
    public static LoginFragment newInstance(boolean isModalLogin) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("ArgsIsModalLogin", isModalLogin);
        fragment.setArguments(args);
        return fragment;
    }

    private void initComponent() {
        // initPresenter runs right after and uses onBoardingComponent, so this screen relies on a
        // BaseActivity host.
        if (!(getActivity() instanceof BaseActivity)) return;
        BaseActivity activity = (BaseActivity) getActivity();
        onBoardingComponent = DaggerOnBoardingComponent.builder()
                .setApplicationComponent(activity.getApplicationComponent())
                .setActivityModule(activity.getActivityModule())
                .build();
    }

    private void initPresenter() {
        // Injection must come first, because it fills presenter and the next two calls use it.
        onBoardingComponent.injectLoginFragment(this);
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Login;
    }

    /**
     * Empty fields get the widget's own message and a malformed e-mail its invalid message; only
     * a complete form reaches the presenter.
     */
    @OnClick(R.id.fragment_login_btn_validate)
    public void onValidateButtonClicked() {
        hideKeyboard();

        List<CustomEditText> fields = new ArrayList<>();
        fields.add(mEmailEditText);
        fields.add(mPasswordEditText);
        // As an example, email "a@b" with a filled password passes this fill check, but the regex
        // set in onCreateView fails it because there is no dot followed by two letters, so the
        // next block flags it.
        boolean valid = CustomEditText.validateAllFilled(fields);
        if (mEmailEditText.isFilled() && !mEmailEditText.isValid()) {
            mEmailEditText.showInvalidError();
            valid = false;
        }
        if (valid) {
            // The remember-me switch state goes along with the trimmed-or-not text exactly as the
            // widgets return it.
            presenter.signIn(mEmailEditText.getText(), mPasswordEditText.getText(), mRememberMeSwitch.isChecked(), false);
        }
    }

    @OnClick(R.id.fragment_login_btn_password_forgotten)
    public void onPasswordForottenButtonClicked() {
        // The reset screen is prefilled with whatever e-mail is typed, even an empty or invalid
        // one. The back stack lets Back return to this form.
        getBaseActivity().replaceFragmentWithBackStack(PasswordForgottenFragment.newInstance(mEmailEditText.getText()), PasswordForgottenFragment.TAG);
    }

    @OnClick(R.id.fragment_login_btn_create_account)
    public void onCreateAccountButtonClicked() {
        // Missing arguments count as a non-modal login.
        boolean isModalLogin = getArguments() != null && getArguments().getBoolean("ArgsIsModalLogin", false);
        getBaseActivity().replaceFragmentWithBackStack(AccountCreationFragment.newInstance(isModalLogin), AccountCreationFragment.TAG);
    }

    @OnClick(R.id.fragment_login_btn_info_top_bar)
    public void onInfoButtonClicked() {
        presenter.loadContributions();
    }

    @Override
    public void navigateToHome() {
        // Presenter callbacks can come after the fragment has left its activity, and
        // getViewContext and getBaseActivity need it attached.
        if (!isAdded()) return;
        Intent intent = HomeActivity.createIntent(getViewContext());
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so Back
        // from Home does not lead back to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getBaseActivity().finish();
    }

    @Override
    public void showChangeStoreDialog(InitDeeplinkEntity initDeeplinkEntity) {
        if (!isAdded()) return;
        // The positive button applies the link's store through the presenter; the negative button
        // only dismisses the dialog.
        ChangeStoreAlertDialog.showChangeStoreAlert(getContext(),
                (dialog, which) -> presenter.setStore(initDeeplinkEntity),
                (dialog, which) -> dialog.dismiss());
    }

    @Override
    public void showInitLinkError() {
        if (!isAdded()) return;
        Toast.makeText(getContext(), R.string.init_with_link_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openWebPage(String html, String title) {
        if (!isAdded()) return;
        getBaseActivity().addFragment(WebFragment.newHtmlWithTitleInstance(html, title), WebFragment.logTag, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // The binder fills the @BindView fields and wires the @OnClick methods; the returned
        // Unbinder goes to the base fragment through setUnbinder.
        setUnbinder(ButterKnife.bind(this, view));
        mEmailEditText.setRegex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup happens here, after the views are bound, because the presenter may call back into
        // the view straight away.
        initComponent();
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        // presenter is nulled after destroy so that onDestroy, which also destroys a non-null
        // presenter, skips it once the view is gone.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Because onDestroyView normally runs first and clears presenter, this call only acts when
        // a presenter is still set.
        if (presenter != null) presenter.destroy();
        super.onDestroy();
    }
}
