/*
 * Lets the user link a loyalty card to the account by card number and birth date, and, when opened
 * for a new card, also offers to create one instead. The lifecycle drives the flow. onCreateView
 * inflates and binds the layout and reads the isNewCard flag. onViewCreated injects the presenter
 * through an AccountComponent and attaches this view. onResume configures the host's toolbar and
 * the buttons. The card field's extra button starts ScanActivity for a result; a scanned number
 * fills the field and is stored in the arguments, so onAddClicked can tell the presenter the
 * number was scanned.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.IAddFidelityPresenter;
import fr.valtavik.casinodrive.presentation.account.home.views.fragments.AccountHomeFragment;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.ColorizedRoundedButton;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomDateEditText;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomEditText;
import fr.valtavik.casinodrive.presentation.scanning.views.activities.ScanActivity;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

public class AddFidelityFragment extends TrackingBaseFragment implements IAddFidelityView
{
    public static final String TAG = AddFidelityFragment.class.getSimpleName();

    /**
     * Argument key for the boolean that chooses between the add-or-create buttons and the modify
     * button; it is read once, in onCreateView.
     */
    private static final String ARGS_IS_NEW_CARD = "Args_Is_New_Card";
    /**
     * Argument key under which a scanned card number is stored; if it holds a non-empty value, the
     * submitted number is reported as scanned.
     */
    public static final String ARGS_SCAN_RESULT = "Args_ScanResult";

    @BindView(R.id.add_fidelity_card_number)
    CustomEditText mCardNumber;

    @BindView(R.id.add_fidelity_birthday)
    CustomDateEditText mBirthDate;

    @BindView(R.id.add_fidelity_add)
    ColorizedRoundedButton mAddButton;

    @BindView(R.id.add_fidelity_create)
    ColorizedRoundedButton mCreaterButton;

    /**
     * Copied from the arguments in onCreateView, so it stays false before that call and whenever
     * no arguments were set.
     */
    private boolean isNewCard;

    /**
     * Set by injectDependencies during onViewCreated; it stays null if the host is not a
     * BaseActivity.
     */
    @Inject
    IAddFidelityPresenter presenter;

    /**
     * Built only on the first injection; the null check in injectDependencies stops a second build
     * and injection when the view is created again.
     */
    private AccountComponent accountComponent;

    @Override
    public ZentaTixScreen getScreen() {
        // Reported as the add-existing-card screen even when isNewCard is true.
        return ZentaTixScreen.LoyaltyAddExistingCard;
    }

    /**
     * The flag travels in the arguments rather than a constructor, so it survives the fragment
     * being recreated from saved state.
     */
    public static AddFidelityFragment newInstance(boolean isNewCard)
    {
        AddFidelityFragment fragment = new AddFidelityFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_NEW_CARD, isNewCard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11: request code of the card scan
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanned number arrives in the "result" extra; a value that StringUtils
                // treats as empty leaves both the field and the arguments untouched.
                String result = data.getStringExtra("result");
                if (StringUtils.isNotEmpty(result)) {
                    mCardNumber.setText(result);
                    // Storing the number in the arguments Bundle is what later marks it as
                    // scanned; without arguments the field is still filled, but the number counts
                    // as typed.
                    if (getArguments() != null)
                        getArguments().putString(ARGS_SCAN_RESULT, result);
                }
            }
            // Tells an enclosing AccountHomeFragment that a result was delivered; this runs for
            // request 11 whatever the result code was.
            if (getParentFragment() instanceof AccountHomeFragment) {
                ((AccountHomeFragment)getParentFragment()).setIsOnActivityResult(true);
            }
        }
        // This check ignores the request code: any result code of 21 sets bottom bar item 2's
        // state to true when the host has navigation bars.
        if (getActivity() instanceof NavigationBarsBaseActivity) {
            if (resultCode == 21) {
                ((NavigationBarsBaseActivity) getActivity()).setBottombarItemState(2, true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Views are configured again on every resume, so toolbar state changed by other screens is
        // restored when the user returns.
        configureViews();
    }

    private void configureViews()
    {
        // Toolbar setup and the card-number pattern apply only under a NavigationBarsBaseActivity
        // host; other hosts skip both.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            // On phones the toolbar is shown with back button and title. On tablets, or when there
            // is no context, only the modify case (isNewCard false) sets back button and title,
            // and the toolbar is not shown explicitly.
            if (getContext() != null && !UiUtils.isTablet(getContext())) {
                activity.showToolbar();
                activity.setButtonBackVisibility(true);
                activity.setTitle(R.string.account_fidelity_add_title);
            }
            else if (!isNewCard)
            {
                activity.setButtonBackVisibility(true);
                activity.setTitle(R.string.account_fidelity_add_title);
            }
            // The pattern is set before the user can press add, so the isValid call in
            // onAddClicked checks against it.
            mCardNumber.setRegex("^[0-9]{13}|[0-9]{17}$");
        }
        // isNewCard picks the buttons: a visible create button and the add label for a new card,
        // otherwise a hidden create button and the modify label.
        if (isNewCard) {
            mCreaterButton.setVisibility(View.VISIBLE);
            mAddButton.setText(R.string.account_fidelity_add_card);
        }
        else
        {
            mCreaterButton.setVisibility(View.GONE);
            mAddButton.setText(R.string.account_fidelity_modify_card);
        }
        // The extra button starts the scanner with request code 11, the code onActivityResult
        // checks; the listener is replaced on each resume.
        mCardNumber.setOnAdditionalButtonClickListener(new CustomEditText.OnClickListener() {
            @Override
            public void onClicked(CustomEditText customEditText) {
                Intent intent = ScanActivity.createIntent(getViewContext(), ScanActivity.ScanType.CLUB_CARD);
                startActivityForResult(intent, 11);
            }
        });
    }

    @OnClick(R.id.add_fidelity_add)
    public void onAddClicked()
    {
        // Counts failed checks so that every invalid field shows its own error before the method
        // gives up, instead of stopping at the first one.
        int error = 0;

        hideKeyboard();

        // An empty number gets the field's own validate() message, while a non-empty number that
        // fails isValid gets the invalid-format warning; only one message shows per field.
        if (StringUtils.isEmpty(mCardNumber.getText()))
        {
            mCardNumber.validate();
            ++error;
        }
        else if (!mCardNumber.isValid())
        {
            mCardNumber.showWarning(getString(R.string.account_creation_error_invalid_card_format));
            ++error;
        }

        if (StringUtils.isEmpty(mBirthDate.getText()))
        {
            mBirthDate.validate();
            ++error;
        }

        // Only when both fields pass is the event tracked and the presenter called. The third
        // argument is true after a scan stored a non-empty number, and false for a typed number or
        // missing arguments.
        if (error == 0) {
            ZentaTixUtils.trackGAEvent("Loyalty_Card", "Add_LoyaltyCard");
            presenter.addLoyalty(mCardNumber.getText(), mBirthDate.getText(), getArguments() != null && StringUtils.isNotEmpty(getArguments().getString(ARGS_SCAN_RESULT)));
        }
    }

    @OnClick(R.id.add_fidelity_create)
    public void onCreateClicked()
    {
        // Pushed onto the back stack so that back returns to this form.
        CreateFidelityFragment fragment = CreateFidelityFragment.newInstance();
        getBaseActivity().replaceFragmentWithBackStack(fragment, CreateFidelityFragment.TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_add_fidelity, container, false);

        // Binding happens here, before onResume, because configureViews uses the bound fields.
        setUnbinder(ButterKnife.bind(this, view));

        // Read here so configureViews in onResume already sees the right mode.
        if (getArguments() != null)
            isNewCard = getArguments().getBoolean(ARGS_IS_NEW_CARD);
        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is null when injection was skipped because the host was not a BaseActivity.
        if (presenter != null)
            presenter.destroy();
        // On tablets the back button shown by configureViews is hidden again; on phones it is left
        // as it is.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity && UiUtils.isTablet(getViewContext()))
            ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(false);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before setupPresenter, which dereferences presenter.
        injectDependencies();

        setupPresenter();
    }

    private void injectDependencies()
    {
        // With a host other than a BaseActivity, nothing is injected and presenter stays null.
        if (!(getActivity() instanceof BaseActivity))
            return;

        BaseActivity activity = (BaseActivity)getActivity();

        if (accountComponent == null)
        {
            accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();

            accountComponent.injectAddFidelity(this);
        }
    }

    private void setupPresenter()
    {
        // The view is attached before onCheckFinished so the presenter can call back into it.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    @Override
    public void onAddSucceeded() {
        // The presenter may answer after the fragment is detached; returning early avoids using a
        // missing activity.
        if (!isAdded()) {
            return;
        }

        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            baseActivity.openFidelityAccount();
        }
    }

    @Override
    public void showHelpPage(String helpHtml) {
        if (!isAdded())
            return;

        // A null page shows nothing. Otherwise the text is shown as HTML in a WebFragment pushed
        // onto the back stack.
        if (helpHtml != null)
            getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(helpHtml, getString(R.string.substitution_informations_title)), WebFragment.logTag);
    }
}
