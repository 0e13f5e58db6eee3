/*
 * Runs a step-by-step account-creation screen: loyalty-card check, credentials, names, then
 * newsletter choices, with one layout shown per State. Each click checks the current step's fields
 * and calls the presenter, which answers through view callbacks such as prefillCardHolder,
 * setState, showRgpdContent and finishAccountCreation. The fragment's arguments Bundle acts as
 * shared storage: onPause writes every field, switch, the current state and a dialog-open flag
 * into it, and onResume reads them back through setupViews, so input survives pauses and scanner
 * results. Injection and presenter binding happen once in onViewCreated, and setupViews runs again
 * on every resume.
 */
package fr.valtavik.casinodrive.presentation.onboarding.creation.views.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.appevents.AppEventsLogger;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomDateEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditTextRegExController;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomSwitch;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection.DaggerOnBoardingComponent;
import fr.valtavik.casinodrive.presentation.onboarding.common.dependencyinjection.OnBoardingComponent;
import fr.valtavik.casinodrive.presentation.onboarding.creation.presenters.IAccountCreationPresenter;
import fr.valtavik.casinodrive.presentation.onboarding.creation.views.IAccountCreationView;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements HandleBackPressed so the host activity can ask it to step back through the states
 * before leaving the screen.
 */
public class AccountCreationFragment extends TrackingBaseFragment implements IAccountCreationView, HandleBackPressed {

    public static final String TAG = AccountCreationFragment.class.getSimpleName();

    /**
     * Current step; it is null until setupViews restores it from the arguments or defaults it to
     * CardChecking, and onPause saves it by name.
     */
    private State state;
    private OnBoardingComponent onBoardingComponent;
    /**
     * Read from the arguments in onResume; it picks the screen opened by finishAccountCreation and
     * is passed to createAccount.
     */
    private boolean fromGuest;
    /**
     * Kept so onPause can dismiss a showing consent dialog; the IS_POP_UP_OPEN argument decides
     * whether onResume builds it again.
     */
    private AlertDialog rgpdDialog;

    @Inject
    IAccountCreationPresenter presenter;

    @BindView(R.id.fragment_account_creation_btn_next_bottom_bar)
    View mButtonNext;
    @BindView(R.id.fragment_account_creation_btn_info_top_bar)
    View mSkipButton;
    @BindView(R.id.fragment_account_creation_ll_card_checking)
    LinearLayout mCardCheckingLayout;
    @BindView(R.id.fragment_account_creation_tv_title)
    TextView mCredentialsTitle;
    @BindView(R.id.fragment_account_creation_ll_credentials)
    View mCredentialsLayout;
    @BindView(R.id.fragment_account_creation_ll_names)
    View mNamesLayout;
    @BindView(R.id.fragment_account_creation_ll_newsletters)
    View mNewslettersLayout;
    @BindView(R.id.fragment_account_creation_et_birthday)
    CustomDateEditText mBirthdayEditText;
    @BindView(R.id.fragment_account_creation_et_card_number)
    CustomEditText mCardNumberEditText;
    @BindView(R.id.fragment_account_creation_et_email)
    CustomEditText mEmailEditText;
    @BindView(R.id.fragment_account_creation_et_password)
    CustomEditText mPasswordEditText;
    @BindView(R.id.fragment_account_creation_rc_special)
    CustomEditTextRegExController mSpecialController;
    @BindView(R.id.fragment_account_creation_rc_length)
    CustomEditTextRegExController mLengthController;
    @BindView(R.id.fragment_account_creation_rc_alpha)
    CustomEditTextRegExController mAlphaController;
    @BindView(R.id.fragment_account_creation_rc_num)
    CustomEditTextRegExController mNumericController;
    @BindView(R.id.fragment_account_creation_et_firstname)
    CustomEditText mFirstNameEditText;
    @BindView(R.id.fragment_account_creation_et_name)
    CustomEditText mNameEditText;
    @BindView(R.id.fragment_account_creation_et_mobile)
    CustomEditText mMobileEditText;
    @BindView(R.id.fragment_account_creation_switch_email_newsletters)
    CustomSwitch mMailNewslettersSwitch;
    @BindView(R.id.fragment_account_creation_switch_sms_newsletters)
    CustomSwitch mSMSNewslettersSwitch;
    @BindView(R.id.fragment_account_creation_switch_remember_me)
    CustomSwitch mRememberMeSwitch;
    @BindView(R.id.fragment_account_creation_btn_back_top_bar)
    View mBackButton;
    @BindView(R.id.fragment_account_creation_space_credentials_margin_top)
    View mMarginSpaceCredentials;

    /**
     * Only a BaseActivity can supply the application component and activity module, so any other
     * host leaves the presenter uninjected.
     */
    private void initDependencies() {
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Builds the component only once, so a second call does not inject the fragment again.
        if (onBoardingComponent == null) {
            onBoardingComponent = DaggerOnBoardingComponent.builder()
                    .setApplicationComponent(baseActivity.getApplicationComponent())
                    .setActivityModule(baseActivity.getActivityModule())
                    .build();
            onBoardingComponent.injectAccountCreationFragment(this);
        }
    }

    /**
     * Must run after initDependencies, because presenter is an injected field that stays null
     * until then.
     */
    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Runs on every onResume, so listeners are set again and field values come back from the
     * arguments each time the fragment returns.
     */
    private void setupViews() {
        this.mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.mPasswordEditText.setOnButtonClickListener(customEditText -> togglePasswordVisibility(customEditText));
        this.mCardNumberEditText.setOnAdditionalButtonClickListener(view -> launchCardScanner(view));
        // Re-evaluates the four password rule controllers on each edit; onButtonNextClicked later
        // reads only their isValid results.
        this.mPasswordEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length rule: "abcdefg" (7 characters) fails and "abcdefgh" (8) passes.
                mLengthController.updateValidity(mPasswordEditText.getText(), "^.{8,}$");
                mSpecialController.updateValidity(mPasswordEditText.getText(),
                        "[\\$\\&\\~\\+\\,\\:\\;\\=\\?\\\\\\\\/@\\#\\|\\'\\<\\>\\.\\-\\_\\^\\*\\(\\)\\{\\}\\[\\]\\\"\\%\\!\\(\\)]+");
                mAlphaController.updateValidity(mPasswordEditText.getText(), "[A-Za-z]+");
                mNumericController.updateValidity(mPasswordEditText.getText(), "[0-9]+");
            }
        });
        this.mEmailEditText.setRegex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
        // Card pattern made of a 13-digit alternative and a 17-digit alternative.
        this.mCardNumberEditText.setRegex("^[0-9]{13}|[0-9]{17}$");
        // Last name and first name share one pattern: ASCII letters, the listed accented letters,
        // space, apostrophe or hyphen, 1 to 50 characters.
        this.mNameEditText.setRegex("^[a-zA-Z\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ee\u00ef\u00ed\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d9\u00da\u00dc\u00dd\u00de\u00ff\u00df\u0153\u0152 '-]{1,50}$");
        this.mFirstNameEditText.setRegex("^[a-zA-Z\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ee\u00ef\u00ed\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f9\u00fa\u00fb\u00fc\u00fd\u00fe\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d9\u00da\u00dc\u00dd\u00de\u00ff\u00df\u0153\u0152 '-]{1,50}$");
        // Hidden by default; only the SMS newsletter switch reveals the mobile field.
        this.mMobileEditText.setVisibility(View.GONE);
        this.mSMSNewslettersSwitch.setOnCheckedChangedListener((switchButton, isChecked) -> {
            updateMobileVisibility(switchButton, isChecked);
        });

        // Keys are each view's id as a string, matching what onPause writes; the current text is
        // the default when nothing was saved.
        if (getArguments() != null) {
            mBirthdayEditText.setText(getArguments().getString(String.valueOf(mBirthdayEditText.getId()), mBirthdayEditText.getText()));
            mCardNumberEditText.setText(getArguments().getString(String.valueOf(mCardNumberEditText.getId()), mCardNumberEditText.getText()));
            mPasswordEditText.setText(getArguments().getString(String.valueOf(mPasswordEditText.getId()), mPasswordEditText.getText()));
            mEmailEditText.setText(getArguments().getString(String.valueOf(mEmailEditText.getId()), mEmailEditText.getText()));
            mFirstNameEditText.setText(getArguments().getString(String.valueOf(mFirstNameEditText.getId()), mFirstNameEditText.getText()));
            mNameEditText.setText(getArguments().getString(String.valueOf(mNameEditText.getId()), mNameEditText.getText()));
            mMobileEditText.setText(getArguments().getString(String.valueOf(mMobileEditText.getId()), mMobileEditText.getText()));
            mMailNewslettersSwitch.setChecked(getArguments().getBoolean(String.valueOf(mMailNewslettersSwitch.getId()), false));
            mSMSNewslettersSwitch.setChecked(getArguments().getBoolean(String.valueOf(mSMSNewslettersSwitch.getId()), false));
            mRememberMeSwitch.setChecked(getArguments().getBoolean(String.valueOf(mRememberMeSwitch.getId()), false));
            // The state is stored by enum name, so valueOf turns it back; with no saved name the
            // flow restarts at CardChecking.
            state = State.valueOf(getArguments().getString("Args_State", State.CardChecking.name()));
        }
        // Covers the case with no arguments Bundle, where nothing above ran.
        if (state == null) {
            state = State.CardChecking;
        }
        // The SMS switch value may have been restored above, so the mobile field is shown to match
        // it.
        if (this.mSMSNewslettersSwitch.isChecked()) {
            this.mMobileEditText.setVisibility(View.VISIBLE);
        }

        // Hides the top spacer of the credentials step while the keyboard is up, leaving more room
        // for the fields.
        getBaseActivity().setOnKeyboardVisibilityChangedListener(isVisible -> updateCredentialsMarginSpace(isVisible));

        // Applies the visibilities for the restored state; setState does nothing if the fragment
        // is not added.
        this.setState(this.state);
    }

    /**
     * A null transformation means the password is shown as plain text: a click masks it and sets
     * the visible-on icon, otherwise it unmasks and sets the visible-off icon.
     */
    private void togglePasswordVisibility(CustomEditText customEditText) {
        if (mPasswordEditText.getTransformationMethod() == null) {
            mPasswordEditText.setButtonResource(R.drawable.ic_visibility_on);
            mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mPasswordEditText.setButtonResource(R.drawable.ic_visibility_off);
            mPasswordEditText.setTransformationMethod(null);
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        mPasswordEditText.setSelection(mPasswordEditText.getText().length());
    }

    /**
     * Request code 10 is what onActivityResult checks to take the scanned card number.
     */
    private void launchCardScanner(CustomEditText customEditText) {
        startActivityForResult(ScanActivity.createIntent(getViewContext(), ScanActivity.ScanType.CLUB_CARD), 10);
    }

    /**
     * One handler for all steps: each branch checks its own fields and calls the presenter only
     * when every check passes; the presenter then moves the step on through setState.
     */
    @OnClick(R.id.fragment_account_creation_btn_next_bottom_bar)
    public void onButtonNextClicked() {
        if (this.state == State.CardChecking) {
            List<CustomEditText> customEditTextList = new ArrayList<>();
            customEditTextList.add(mCardNumberEditText);
            customEditTextList.add(mBirthdayEditText);
            // Starts from the filled check on both fields; the checks below can only turn it to
            // false.
            boolean validate = CustomEditText.validateAllFilled(customEditTextList);

            // A format warning is shown only for a filled field, so an empty card field keeps just
            // the filled-check result.
            if (!mCardNumberEditText.isValid() && mCardNumberEditText.isFilled()) {
                mCardNumberEditText.showWarning(getString(R.string.account_creation_error_invalid_card_format));
                validate = false;
            }
            // A filled birthday with no parsed date counts as an invalid date.
            if (mBirthdayEditText.isFilled() && mBirthdayEditText.getDate() == null) {
                mBirthdayEditText.showWarning(getString(R.string.invalid_date));
                validate = false;
            }
            if (validate) {
                presenter.checkFidelityCard(mCardNumberEditText.getText(), mBirthdayEditText.getDate());
            }
        } else if (this.state == State.Credentials) {
            List<CustomEditText> customEditTextList = new ArrayList<>();
            customEditTextList.add(mEmailEditText);
            customEditTextList.add(mPasswordEditText);
            boolean validate = CustomEditText.validateAllFilled(customEditTextList);
            if (mEmailEditText.isFilled() && !mEmailEditText.isValid()) {
                mEmailEditText.showInvalidError();
                validate = false;
            }
            // The password gets an invalid error only when filled and at least one of the four
            // rule controllers is failing.
            if (!mLengthController.isValid() || !mSpecialController.isValid() || !mNumericController.isValid() || !mAlphaController.isValid()) {
                if (mPasswordEditText.isFilled()) {
                    mPasswordEditText.showInvalidError();
                    validate = false;
                }
            }
            if (validate) {
                presenter.validateEmail(mEmailEditText.getText(), mPasswordEditText.getText());
            }
        } else {
            // Reached for any state other than CardChecking and Credentials, so the Names checks
            // also run from the Newsletters state.
            List<CustomEditText> customEditTextList = new ArrayList<>();
            customEditTextList.add(mNameEditText);
            customEditTextList.add(mFirstNameEditText);
            boolean validate = CustomEditText.validateAllFilled(customEditTextList);
            // Both name fields are checked against their pattern whether filled or not, so both
            // errors can show in one click.
            if (!mFirstNameEditText.isValid()) {
                mFirstNameEditText.showInvalidError();
                validate = false;
            }
            if (!mNameEditText.isValid()) {
                mNameEditText.showInvalidError();
                validate = false;
            }
            if (validate) {
                presenter.goToNewsletters(mNameEditText.getText(), mFirstNameEditText.getText());
            }
        }
    }

    /**
     * Sets the title for the card-holder path before running the same step logic; the two handlers
     * below only run that logic.
     */
    @OnClick(R.id.fragment_account_creation_btn_next_card_bottom_bar)
    public void onButtonNextCardClicked() {
        mCredentialsTitle.setText(R.string.account_creation_credentials_title_new);
        onButtonNextClicked();
    }

    @OnClick(R.id.fragment_account_creation_btn_next_card_2_bottom_bar)
    public void onButtonNextCard2Clicked() {
        onButtonNextClicked();
    }

    @OnClick(R.id.fragment_account_creation_btn_next_card_3_bottom_bar)
    public void onButtonNextCard3Clicked() {
        onButtonNextClicked();
    }

    /**
     * Skips the card step: clears all text fields, marks the flow as having no loyalty card and
     * blanks the stored scan result before going to Credentials.
     */
    @OnClick(R.id.fragment_account_creation_btn_no_card)
    public void onButtonNoCardClicked() {
        mCredentialsTitle.setText(R.string.account_creation_credentials_title);
        mBirthdayEditText.setText("");
        mCardNumberEditText.setText("");
        mFirstNameEditText.setText("");
        mNameEditText.setText("");
        mEmailEditText.setText("");
        mPasswordEditText.setText("");
        ZentaTixUtils.trackOnboarding("Account_Creation_step1", "No_LoyaltyCard");
        // Resetting these flags makes finishAccountCreation and trackLoyaltyCardFailure skip the
        // loyalty-card tracking.
        if (getArguments() != null) {
            getArguments().putBoolean("Args_Is_Loyalty_Card", false);
            getArguments().putString("Args_ScanResult", "");
        }
        setState(State.Credentials);
    }

    /**
     * Last step: checks the mobile number if SMS is chosen, tracks the newsletter choice, then
     * asks for consent; the account is created only from the dialog's accept button.
     */
    @OnClick(R.id.fragment_account_creation_btn_create_account)
    public void onButtonCreateAccountClicked() {

        if (mSMSNewslettersSwitch.isChecked()) {
            if (StringUtils.isEmpty(mMobileEditText.getText())) {
                mMobileEditText.showWarning(getString(R.string.account_creation_error_no_mobile_phone));
                return;
            } else {
                // Only the length is checked: "0612345678" passes, while nine or eleven characters
                // are rejected.
                boolean isValidPhone = mMobileEditText.getText().length() == 10;
                if (!isValidPhone) {
                    mMobileEditText.showWarning(getString(R.string.account_creation_error_mobile_phone_not_valid));
                    return;
                }
            }
        }

        // Two switches map to a label: both on gives "Email & SMS", only SMS gives "SMS", only
        // email gives "Email", neither gives "" and no event is sent.
        final String mobileNews = mSMSNewslettersSwitch.isChecked() ? (mMailNewslettersSwitch.isChecked() ? "Email & SMS" : "SMS") : (mMailNewslettersSwitch.isChecked() ? "Email" : "");
        if (StringUtils.isNotEmpty(mobileNews)) {
            ZentaTixUtils.trackOnboarding("Account_Creation_step4", mobileNews);
        }

        showRgpdDialog();
    }

    /**
     * Reports the info tap and asks the presenter for the content it later passes to
     * showContribution.
     */
    @OnClick(R.id.fragment_account_creation_btn_info_top_bar)
    public void onTopBarInfoButtonClicked() {
        ZentaTixUtils.trackInformation();
        this.presenter.loadOnBoardingContributions();
    }

    @OnClick(R.id.fragment_account_creation_btn_back_top_bar)
    public void onTopBarBackButtonClicked() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Called by the presenter after a card check succeeds; it marks the flow as a card-holder one
     * and fills the later steps with the card's data.
     */
    @Override
    public void prefillCardHolder(String email, String lastName, String firstName) {
        if (!isAdded()) {
            return;
        }
        if (getArguments() != null) {
            getArguments().putBoolean("Args_Is_Loyalty_Card", true);
            // If the field still equals the scanned number the card counts as scanned, e.g. a
            // scanned "1234567890123" left as is gives "Scan_LoyaltyCard"; any edited or typed
            // number gives "Validate_Card".
            final String key = StringUtils.areEqual(getArguments().getString("Args_ScanResult"), mCardNumberEditText.getText()) ? "Scan_LoyaltyCard" : "Validate_Card";
            ZentaTixUtils.trackOnboarding("Account_Creation_step1", key);
        }

        this.mFirstNameEditText.setText(firstName);
        this.mNameEditText.setText(lastName);
        this.mEmailEditText.setText(email);
    }

    /**
     * Replaces this fragment with the web page and adds it to the back stack, so back returns here
     * and onResume runs again.
     */
    @Override
    public void showRgpdContent(String html, String title) {
        if (!isAdded()) {
            return;
        }
        final WebFragment dialogFragment = WebFragment.newHtmlWithTitleInstance(html, title);
        getBaseActivity().replaceFragmentWithBackStack(dialogFragment, WebFragment.logTag);
    }

    /**
     * Called after the presenter creates the account: records tracking events, closes this
     * activity and opens the next screen.
     */
    @Override
    public void finishAccountCreation() {
        if (!isAdded()) {
            return;
        }
        if (getArguments() != null) {
            final boolean isLoyalCard = getArguments().getBoolean("Args_Is_Loyalty_Card", false);
            if (isLoyalCard) {
                // first flag: the card number came from a scan
                ZentaTixUtils.trackLoyaltyCard(StringUtils.areEqual(getArguments().getString("Args_ScanResult"), mCardNumberEditText.getText()), true);
            }
        }
        // Set before the activity finishes; onPause then saves AccountCreated into the arguments.
        this.state = State.AccountCreated;

        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
        //noinspection ConstantConditions
        if (getContext() != null) {
            AppEventsLogger.newLogger(getContext()).logEvent("fb_mobile_complete_registration");
        }

        // The activity is finished first; startActivity still goes through the fragment's host
        // right after.
        getBaseActivity().finish();
        // A guest flow starts Home in a new task with the old task cleared, so back cannot return
        // to onboarding; otherwise the store selection screen opens.
        if (fromGuest) {
            Intent intent = HomeActivity.createIntentWithArgs(getViewContext(), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            startActivity(StoreSelectionActivity.createIntentWithOptions(getViewContext(), true, false, false));
        }
    }

    /**
     * Same scanned-or-typed test as finishAccountCreation, reported with a false outcome.
     */
    @Override
    public void trackLoyaltyCardFailure() {
        if (!isAdded()) {
            return;
        }
        if (getArguments() != null) {
            final boolean isLoyalCard = getArguments().getBoolean("Args_Is_Loyalty_Card", false);
            if (isLoyalCard) {
                // first flag: the card number came from a scan
                ZentaTixUtils.trackLoyaltyCard(StringUtils.areEqual(getArguments().getString("Args_ScanResult"), mCardNumberEditText.getText()), false);
            }
        }
    }

    /**
     * Unlike showRgpdContent, adds the page on top of this fragment, with the last argument true.
     */
    @Override
    public void showContribution(String contribution, String title) {
        if (!isAdded()) {
            return;
        }
        final WebFragment dialogFragment = WebFragment.newHtmlWithTitleInstance(contribution, title);
        getBaseActivity().addFragment(dialogFragment, WebFragment.logTag, true);
    }

    /**
     * Shows exactly one of the four step layouts; the skip button only shows on the card step.
     */
    @Override
    public void setState(State state) {
        if (!isAdded()) {
            return;
        }
        this.state = state;
        this.mSkipButton.setVisibility((state == State.CardChecking) ? View.VISIBLE : View.GONE);
        // The shared next button is hidden for the four input steps, which use their own buttons,
        // and shows only for any other state such as AccountCreated.
        this.mButtonNext.setVisibility(((state == State.Newsletters) || (state == State.CardChecking) || (state == State.Credentials) || (state == State.Names)) ? View.GONE : View.VISIBLE);
        this.mCardCheckingLayout.setVisibility((state == State.CardChecking) ? View.VISIBLE : View.GONE);
        this.mCredentialsLayout.setVisibility((state == State.Credentials) ? View.VISIBLE : View.GONE);
        this.mNamesLayout.setVisibility((state == State.Names) ? View.VISIBLE : View.GONE);
        this.mNewslettersLayout.setVisibility((state == State.Newsletters) ? View.VISIBLE : View.GONE);

        // The newsletter step has only switches and buttons, so the keyboard is closed.
        if (this.state == State.Newsletters) {
            this.hideKeyboard();
        }
    }

    private void updateMobileVisibility(CompoundButton switchButton, boolean isChecked) {
        this.mMobileEditText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * The null check covers a call from the activity's keyboard listener when no view is bound.
     */
    private void updateCredentialsMarginSpace(boolean isKeyboardVisible) {
        if (mMarginSpaceCredentials != null) {
            mMarginSpaceCredentials.setVisibility(isKeyboardVisible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Consent dialog: the neutral button accepts and starts account creation, the positive button
     * opens the consent text.
     */
    public void showRgpdDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle(R.string.account_creation_rgpd_title);
        alertDialogBuilder.setMessage(R.string.account_creation_rgpd_message);
        alertDialogBuilder.setNeutralButton(R.string.account_creation_rgpd_btn_validate, (dialog, which) -> acceptRgpd(dialog, which));
        alertDialogBuilder.setPositiveButton(R.string.account_creation_rgpd_btn_read, (dialog, which) -> readRgpd(dialog, which));

        // Not cancelable, so back or an outside tap cannot close it; only its two buttons do.
        alertDialogBuilder.setCancelable(false);
        // Without arguments there is nowhere to keep the open flag, so the dialog is neither built
        // nor shown.
        if (getArguments() != null) {
            alertDialogBuilder.setOnCancelListener(dialog -> onRgpdDismissed(dialog));

            rgpdDialog = alertDialogBuilder.create();
            rgpdDialog.show();
            // Marks the dialog open; onPause's dismiss does not clear this, so onResume shows the
            // dialog again after the pause.
            getArguments().putBoolean("IS_POP_UP_OPEN", true);
        }
    }

    /**
     * Clears the open flag first, so the dialog does not come back on the next resume.
     */
    private void acceptRgpd(DialogInterface dialog, int which) {
        onRgpdDismissed(dialog);

        String birthDay = null;
        if (mBirthdayEditText.isFilled()) {
            // A fixed US locale keeps the digits ASCII, giving e.g. "1990-03-15"; an empty field
            // sends null.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            birthDay = df.format(mBirthdayEditText.getDate());
        }

        // The fields of every step are read from the views here, whichever step filled them.
        presenter.createAccount(mEmailEditText.getText(), mPasswordEditText.getText(), mNameEditText.getText(), mFirstNameEditText.getText(), mCardNumberEditText.getText(), mMailNewslettersSwitch.isChecked(), mSMSNewslettersSwitch.isChecked(), mMobileEditText.getText(), mRememberMeSwitch.isChecked(), fromGuest, birthDay);
    }

    /**
     * The button click closes the dialog without clearing the open flag, so it shows again when
     * this fragment resumes after the consent page.
     */
    private void readRgpd(DialogInterface dialog, int which) {
        presenter.loadRgpdContributions();
    }

    /**
     * Assumes arguments exist, which showRgpdDialog ensured before wiring this listener.
     */
    private void onRgpdDismissed(DialogInterface dialog) {
        getArguments().putBoolean("IS_POP_UP_OPEN", false);
    }

    @Override
    public void onDestroy() {
        // The presenter is null when injection was skipped because the host was not a
        // BaseActivity.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_account_creation, container, false);
        // The unbinder is handed to the base class, which owns the view bindings from now on.
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first, since initPresenter uses the injected presenter.
        initDependencies();
        initPresenter();
    }

    /**
     * Field values and state come back before the dialog flag is checked, so a reshown dialog sees
     * the restored input.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.setupViews();
        if (getArguments() != null) {
            final boolean isPopupOpen = getArguments().getBoolean("IS_POP_UP_OPEN", false);
            if (isPopupOpen) {
                showRgpdDialog();
            }
            // Read after setupViews; nothing in setupViews uses it.
            fromGuest = getArguments().getBoolean("Args_Is_From_Guest", false);
        }
    }

    /**
     * Saves every input, switch and the state under the same keys setupViews reads, so they
     * survive leaving and returning to the fragment.
     */
    @Override
    public void onPause() {
        if (getArguments() != null) {
            getArguments().putString(String.valueOf(mCardNumberEditText.getId()), mCardNumberEditText.getText());
            getArguments().putString(String.valueOf(mBirthdayEditText.getId()), mBirthdayEditText.getText());
            getArguments().putString(String.valueOf(mEmailEditText.getId()), mEmailEditText.getText());
            getArguments().putString(String.valueOf(mPasswordEditText.getId()), mPasswordEditText.getText());
            getArguments().putString(String.valueOf(mFirstNameEditText.getId()), mFirstNameEditText.getText());
            getArguments().putString(String.valueOf(mNameEditText.getId()), mNameEditText.getText());
            getArguments().putString(String.valueOf(mMobileEditText.getId()), mMobileEditText.getText());
            getArguments().putBoolean(String.valueOf(mMailNewslettersSwitch.getId()), mMailNewslettersSwitch.isChecked());
            getArguments().putBoolean(String.valueOf(mSMSNewslettersSwitch.getId()), mSMSNewslettersSwitch.isChecked());
            getArguments().putBoolean(String.valueOf(mRememberMeSwitch.getId()), mRememberMeSwitch.isChecked());
            // Stored by enum name for State.valueOf in setupViews.
            getArguments().putString("Args_State", state.name());
        }
        // Dismissing does not clear IS_POP_UP_OPEN, which is what brings the dialog back on
        // resume.
        if (rgpdDialog != null && rgpdDialog.isShowing()) {
            rgpdDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.AccountCreation;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result is written under the card field's key, so the next setupViews fills the
        // field; keeping it as Args_ScanResult lets later code tell scanned from typed numbers.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            final String cardNumber = data.getStringExtra("result");
            if (StringUtils.isNotEmpty(cardNumber) && getArguments() != null) {
                getArguments().putString("Args_ScanResult", cardNumber);
                getArguments().putString(String.valueOf(mCardNumberEditText.getId()), cardNumber);
            }
        }

        //navigation bar management
        if (getActivity() instanceof NavigationBarsBaseActivity) {
            // Runs whatever the request code was, whenever the host has navigation bars.
            if (resultCode == 21) {
                NavigationBarsBaseActivity navigationBarsBaseActivity = (NavigationBarsBaseActivity) getActivity();
                navigationBarsBaseActivity.setBottombarItemState(2, true);
            }
        }
    }

    /**
     * Creates the fragment with its arguments Bundle, which the rest of the fragment uses as its
     * saved storage.
     */
    public static AccountCreationFragment newInstance(boolean isFromGuest) {
        AccountCreationFragment fragment = new AccountCreationFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("Args_Is_From_Guest", isFromGuest);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Goes back one step: Credentials to CardChecking, Names to Credentials, Newsletters to Names;
     * true means handled here.
     */
    @Override
    public boolean onBackPressed() {
        if (this.state == State.Credentials) {
            setState(State.CardChecking);
            return true;
        } else if (this.state == State.Names) {
            setState(State.Credentials);
            return true;
        } else if (this.state == State.Newsletters) {
            setState(State.Names);
            return true;
        }
        // For CardChecking and any other state the activity handles back itself.
        return false;
    }
}
