/*
 * Lets the signed-in user change their password and ask for account deletion. onCreateView
 * inflates and binds the layout, onViewCreated injects the presenter and connects it, and onResume
 * sets the title, field masking and live password-rule checks. The validate button calls
 * updatePassword only when both fields are filled and all four rule controllers report valid. The
 * presenter answers through setLogin and onPasswordUpdated, and both ignore the call once the
 * fragment is no longer added.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ICredentialsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.views.ICredentialsView;
import fr.valtavik.casinodrive.presentation.account.profile.views.dialog.DeleteAccountDialog;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditTextRegExController;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import kotlin.Unit;

public class CredentialsFragment extends TrackingBaseFragment implements ICredentialsView {

    public static final String TAG = CredentialsFragment.class.getSimpleName();

    /**
     * Package-private so CredentialsFragment_MembersInjector can assign it. Stays null until
     * initAccountComponent injects it.
     */
    ICredentialsPresenter presenter;

    @BindView(R.id.fragment_edit_credentials_et_old_password)
    CustomEditText mOldPasswordEditText;

    @BindView(R.id.fragment_edit_credentials_et_new_password)
    CustomEditText mNewPasswordEditText;

    @BindView(R.id.fragment_edit_credentials_et_login)
    TextView mLoginPasswordEditText;

    @BindView(R.id.fragment_edit_credentials_rc_length)
    CustomEditTextRegExController mLengthRegexController;

    @BindView(R.id.fragment_edit_credentials_rc_alpha)
    CustomEditTextRegExController mAlphaRegexController;

    @BindView(R.id.fragment_edit_credentials_rc_num)
    CustomEditTextRegExController mNumRegexController;

    @BindView(R.id.fragment_edit_credentials_rc_special)
    CustomEditTextRegExController mSpecialRegexController;

    private AccountComponent accountComponent;

    /**
     * static method to instantiate a new fragment
     *
     * @return the fragment instance with his associated args
     */
    public static CredentialsFragment newInstance() {
        CredentialsFragment fragment = new CredentialsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.Credentials;
    }

    /**
     * Inject dependency with Dagger
     */
    private void initAccountComponent() {
        // The component can only be built from a BaseActivity host. With any other host the
        // presenter is left unset, while initPresenter runs right after and uses it.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The component is built and injection done once per fragment instance, so a later
        // onViewCreated reuses it without injecting again.
        if (accountComponent == null) {
            accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule()).build();
            accountComponent.injectCredentials(this);
        }
    }

    /**
     * initialize the presenter
     */
    private void initPresenter() {
        // The view is attached before onCheckFinished so that presenter callbacks triggered by the
        // check can reach this fragment.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    private void setupViews() {
        // The title and back button are set only when the host provides navigation bars.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            ((NavigationBarsBaseActivity) getBaseActivity()).setTitle(R.string.account_profile_credentials);
            ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(true);
        }

        CustomEditText.OnClickListener buttonClickListener = editText -> {
            // A null transformation means the text is visible, so a click masks it and shows the
            // "on" icon. Otherwise a click unmasks it. Both password fields share this listener.
            if (editText.getTransformationMethod() == null) {
                editText.setButtonResource(R.drawable.ic_visibility_on);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                editText.setButtonResource(R.drawable.ic_visibility_off);
                editText.setTransformationMethod(null);
            }
            // Moves the cursor to the end of the text after the masking switch.
            editText.setSelection(editText.getText().length());
        };
        mOldPasswordEditText.setOnButtonClickListener(buttonClickListener);
        mNewPasswordEditText.setOnButtonClickListener(buttonClickListener);
        // Both fields start masked, so the first button click reveals the text.
        mOldPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mNewPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        mNewPasswordEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates all four rules after every edit, so the controllers match the
                // current text when onValidateButtonClicked reads isValid. The patterns cover at
                // least eight characters, letters, digits and a set of punctuation symbols.
                mLengthRegexController.updateValidity(mNewPasswordEditText.getText(), "^.{8,}$");
                mSpecialRegexController.updateValidity(mNewPasswordEditText.getText(),
                        "[\\$\\&\\~\\+\\,\\:\\;\\=\\?\\\\\\\\/@\\#\\|\\'\\<\\>\\.\\-\\_\\^\\*\\(\\)\\{\\}\\[\\]\\\"\\%\\!\\(\\)]+");
                mAlphaRegexController.updateValidity(mNewPasswordEditText.getText(), "[A-Za-z]+");
                mNumRegexController.updateValidity(mNewPasswordEditText.getText(), "[0-9]+");
            }
        });
    }

    @Override
    public void setLogin(String login) {
        // The presenter may answer after the fragment is detached, when the bound views are no
        // longer usable.
        if (!isAdded()){
            return;
        }
        mLoginPasswordEditText.setText(login);
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater           allow to inflate the right xml file
     * @param container          container which will contain our view
     * @param savedInstanceState saved data
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_edit_credentials, container, false);
        // The unbinder is handed to the base fragment so the bindings can be released later.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @OnClick(R.id.fragment_edit_credentials_btn_validate)
    public void onValidateButtonClicked() {
        hideKeyboard();
        // The new and old password checks both run, so errors appear on both fields at once. For
        // example, a filled new password that fails a rule plus an empty old password marks both
        // fields and sends nothing.
        boolean canSubmit = true;
        if (!mNewPasswordEditText.isFilled()) {
            mNewPasswordEditText.validate();
            canSubmit = false;
        } else if (!(
                mAlphaRegexController.isValid()
                        && mLengthRegexController.isValid()
                        && mNumRegexController.isValid()
                        && mSpecialRegexController.isValid()
        )) {
            // The rule controllers are consulted only when the new password is filled, so an empty
            // field gets the validate error rather than the invalid one.
            mNewPasswordEditText.showInvalidError();
            canSubmit = false;
        }

        if (!mOldPasswordEditText.isFilled()) {
            mOldPasswordEditText.validate();
            canSubmit = false;
        }

        if (!canSubmit) {
            return;
        }

        presenter.updatePassword(mOldPasswordEditText.getText(), mNewPasswordEditText.getText());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAccountComponent();
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title, button listeners and text watcher are applied again
        // after returning to the screen.
        setupViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter is null when injection never happened, so it is checked before release.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.fragment_edit_credentials_delete_account)
    public void onDeleteAccountButtonClicked() {
        // Both ids are read at click time, before the dialog opens. getStoreSelected must return a
        // store, or the getStoreId call throws.
        String storeId = PreferencesHelper.getStoreSelected().getStoreId();
        String userId = PreferencesHelper.getUserId();
        new DeleteAccountDialog(getViewContext(), () -> deleteAccount(storeId, userId)).show();
    }

    private Unit deleteAccount(String storeId, String userId) {
        presenter.deleteProfile(storeId, userId);
        // Returns null because the Unit return type still needs a value from Java. The result is
        // not used.
        return null;
    }

    @Override
    public void onPasswordUpdated() {
        // This guard keeps tracking and back navigation from running after the fragment has left
        // its activity.
        if (!isAdded()){
            return;
        }
        // The event is tracked before leaving, then back navigation closes this screen.
        ZentaTixUtils.trackEvent("My_Profile", "Login details", "Modify my password");
        getBaseActivity().onBackPressed();
    }
}
