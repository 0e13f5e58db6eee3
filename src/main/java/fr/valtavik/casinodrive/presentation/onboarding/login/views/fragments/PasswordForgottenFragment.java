/*
 * Lets a user request a password reset by email. A mail handed to newInstance travels in the
 * fragment arguments and prefills the field in onCreateView. onViewCreated then builds the Dagger
 * component, injects the presenter and attaches this view to it. The validate button checks the
 * field locally before passing its text to the presenter, which answers through showResetSent.
 * Both top-bar buttons leave the screen through the activity's back handling.
 */
package fr.valtavik.casinodrive.presentation.onboarding.login.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection.DaggerOnBoardingComponent;
import fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection.OnBoardingComponent;
import fr.valtavik.casinodrive.presentation.onboarding.login.presenters.IPasswordForgottenPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.login.views.IPasswordForgottenView;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

public class PasswordForgottenFragment extends TrackingBaseFragment implements IPasswordForgottenView {

    public final static String TAG = PasswordForgottenFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the mail and onCreateView reads it back.
     */
    private final static String Args_Mail = "Args_Mail";

    @BindView(R.id.fragment_password_rl_form) View mFormLayout;
    @BindView(R.id.fragment_password_rl_success) View mSuccessLayout;
    @BindView(R.id.fragment_password_forgotten_et_email) CustomEditText mMailEditText;
    @BindView(R.id.fragment_password_forgotten_btn_back_top_bar) ImageView mBackButton;
    @BindView(R.id.fragment_password_forgotten_btn_next) ImageView mNextButton;
    @BindView(R.id.fragment_password_forgotten_tv_label) TextView mLabelTextView;

    private OnBoardingComponent onBoardingComponent;

    /**
     * Kept across view recreation: onCreateView inflates only while this is null and otherwise
     * reuses the existing hierarchy.
     */
    private View rootView;

    /**
     * Package-private so the members injector can assign it; null until initPresenter runs.
     */
    IPasswordForgottenPresenter presenter;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PasswordForgottenFragment.
     */
    public static PasswordForgottenFragment newInstance(String mail) {
        // Arguments survive the system recreating the fragment; a null or empty mail simply leaves
        // the form blank.
        PasswordForgottenFragment fragment = new PasswordForgottenFragment();
        Bundle args = new Bundle();
        args.putString(Args_Mail, mail);
        fragment.setArguments(args);
        return fragment;
    }

    private void initPresenter(){
        // Injection must come first because it assigns presenter, which setView would otherwise be
        // called on while still null.
        onBoardingComponent.injectPasswordForgottenFragment(this);
        presenter.setView(this);
        presenter.onCheckFinished();

    }

    private void initComponent() {
        if(!(getActivity() instanceof BaseActivity)) return;
        BaseActivity activity = (BaseActivity) getActivity();
        onBoardingComponent = DaggerOnBoardingComponent.builder()
                .setApplicationComponent(activity.getApplicationComponent())
                .setActivityModule(activity.getActivityModule())
                .build();
    }

    private void setupListeners() {

    }

    private void refreshState() {

    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.PasswordForgotten;
    }


    // region CallBack Methods

    @OnClick(R.id.fragment_password_forgotten_btn_back_top_bar)
    public void onBackButtonClicked() {
        getBaseActivity().onBackPressed();
    }

    @OnClick(R.id.fragment_password_forgotten_btn_next)
    public void onNextButtonClicked() {
        // Shown only after showResetSent; like the back arrow, it closes the screen.
        getBaseActivity().onBackPressed();
    }


    @OnClick(R.id.fragment_password_forgotten_btn_validate)
    public void onValidateButtonClicked() {

        hideKeyboard();

        // Two stages: an empty field only triggers the widget's own validation display, a filled
        // one that the widget rejects gets the not-valid warning, and only an accepted address
        // reaches the presenter.
        if (!mMailEditText.isFilled()) {
            mMailEditText.validate();
            return;
        }

        if (!mMailEditText.isValid()) {
            mMailEditText.showWarning(getString(R.string.password_forgotten_email_not_valid));
            return;
        }

        presenter.requestPasswordReset(mMailEditText.getText());
    }

    // endregion


    // region Lifecycle Methods

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // presenter is set only once onViewCreated has injected it, so a fragment whose view was
        // never created has nothing to release.
        if(presenter != null) presenter.destroy();
        super.onDestroy();
    }

    // endregion

    // region View Listener

    @Override
    public void showResetSent() {
        // Confirmation state: form hidden, success panel and next button shown, and the back
        // arrow's icon swapped to cancel while it still calls onBackButtonClicked.
        mFormLayout.setVisibility(View.GONE);
        mSuccessLayout.setVisibility(View.VISIBLE);
        mNextButton.setVisibility(View.VISIBLE);
        mBackButton.setImageResource(R.drawable.ic_cancel);
    }

    // endregion

    // region Fragment Lifecycle Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_password_forgotten, container, false);
        // Binding runs on every call, including when rootView was reused, so the view fields
        // always track the current hierarchy.
        setUnbinder(ButterKnife.bind(this, rootView));

        mMailEditText.setRegex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

        if (getArguments() != null) {
            String mail = getArguments().getString(Args_Mail);
            // A prefilled mail also switches the label to its filled-in wording; otherwise the
            // layout's default label stays.
            if (StringUtils.isNotEmpty(mail)) {
                mLabelTextView.setText(getString(R.string.password_forgotten_email_filled_label));
                mMailEditText.setText(mail);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initComponent();
        initPresenter();
        setupListeners();
        refreshState();
    }
    // endregion

}
