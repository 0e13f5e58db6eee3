/*
 * Requests a new loyalty card: the user enters a birth date and must tick the CGV checkbox before
 * the presenter is asked to create the card. onCreateView inflates and binds the layout,
 * onViewCreated injects the presenter through an AccountComponent and attaches this view, and
 * onResume sets the host's title, back button and a warning-icon right button. The presenter
 * replies through onCreationSucceeded, which opens the loyalty account, and through showHelpPage
 * and onContributionAction, which push HTML in a WebFragment onto the back stack.
 */
package fr.valtavik.casinodrive.presentation.account.fidelity.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.contribution.models.ContributionActions;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.fidelity.presenters.ICreateFidelityPresenter;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.common.views.fragments.WebFragment;
import fr.valtavik.casinodrive.presentation.common.views.widgets.CustomDateEditText;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

public class CreateFidelityFragment extends TrackingBaseFragment implements ICreateFidelityView
{
    public static final String TAG = CreateFidelityFragment.class.getSimpleName();

    @BindView(R.id.add_fidelity_birthday)
    CustomDateEditText mBirthDate;

    @BindView(R.id.add_fidelity_cb_cgv)
    CheckBox mCheckBox;

    @BindView(R.id.add_fidelity_link_cgv)
    TextView mCGV;

    @Override
    public ZentaTixScreen getScreen() {
        return ZentaTixScreen.LoyaltyAddNewCard;
    }

    /**
     * Null until injectDependencies runs in onViewCreated, and it stays null if the host is not a
     * BaseActivity.
     */
    @Inject
    ICreateFidelityPresenter presenter;

    /**
     * Built once; the null check in injectDependencies keeps later view creations from injecting
     * again.
     */
    private AccountComponent accountComponent;

    public static CreateFidelityFragment newInstance()
    {
        CreateFidelityFragment fragment = new CreateFidelityFragment();
        // The Bundle is empty but set, so getArguments returns a Bundle rather than null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.add_fidelity_create)
    public void onCreateClicked()
    {
        // Both checks run before the decision, so an empty date and an unticked box are flagged
        // together.
        int error = 0;

        if (StringUtils.isEmpty(mBirthDate.getText()))
        {
            mBirthDate.validate();
            ++error;
        }

        // An unticked box turns the checkbox text and the CGV link red; onCgvCheckedChanged turns
        // them black again once the box is ticked.
        if (!mCheckBox.isChecked()) {
            mCheckBox.setTextColor(ContextCompat.getColor(getViewContext(), R.color.red_casino));
            mCGV.setTextColor(ContextCompat.getColor(getViewContext(), R.color.red_casino));
            ++error;
        }

        // Only the birth date text goes to the presenter; the checkbox only gates the call.
        if (error == 0) {
            ZentaTixUtils.trackGAEvent("Loyalty_Card", "Create_LoyaltyCard");
            presenter.createFidelityCard(mBirthDate.getText());
        }
    }

    @OnCheckedChanged(R.id.add_fidelity_cb_cgv)
    public void onCgvCheckedChanged(boolean isChecked)
    {
        // Unticking does not change colours; red appears only after a failed submit.
        if (isChecked) {
            mCheckBox.setTextColor(ContextCompat.getColor(getViewContext(), R.color.black));
            mCGV.setTextColor(ContextCompat.getColor(getViewContext(), R.color.black));
        }
    }

    @OnClick(R.id.add_fidelity_link_cgv)
    public void onCGVLinkClicked()
    {
        // Nothing is shown directly here; whatever the presenter produces comes back through the
        // view callbacks.
        presenter.getCGV();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_create_fidelity, container, false);

        setUnbinder(ButterKnife.bind(this, view));

        return view;
    }

    @Override
    public void onDestroy() {
        // presenter is null when injection was skipped.
        if (presenter != null)
            presenter.destroy();
        // On tablets this undoes configureViews: the back button is hidden and the right button is
        // cleared with 0 and a null listener. Phones are left unchanged.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity && UiUtils.isTablet(getViewContext())) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            ((NavigationBarsBaseActivity) getBaseActivity()).setButtonBackVisibility(false);
            activity.setRightButton(0, null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so title, back button and right button are set again after other
        // screens change them.
        configureViews();
    }


    private void configureViews()
    {
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            NavigationBarsBaseActivity activity = (NavigationBarsBaseActivity) getBaseActivity();
            activity.setTitle(R.string.account_fidelity_create_title);
            activity.setButtonBackVisibility(true);
            // The warning button tracks an information event and asks the presenter for
            // contributions.
            activity.setRightButton(R.drawable.ic_warning, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ZentaTixUtils.trackInformation();
                    presenter.getContributions();
                }
            });
        }
        // Set on each resume, so the date is required before any submit.
        mBirthDate.setRequired(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come first, because setupPresenter dereferences presenter.
        injectDependencies();

        setupPresenter();
    }

    private void injectDependencies()
    {
        if (!(getActivity() instanceof BaseActivity))
            return;

        BaseActivity activity = (BaseActivity)getActivity();

        if (accountComponent == null)
        {
            accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();

            accountComponent.injectCreateFidelity(this);
        }
    }

    private void setupPresenter()
    {
        presenter.setView(this);
        // The view is attached before onCheckFinished so the presenter can call back into it.
        presenter.onCheckFinished();
    }

    @Override
    public void onCreationSucceeded() {
        // The isAdded check sits inside the host check, so under any other host nothing happens.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity) {
            if (!isAdded()) {
                return;
            }

            NavigationBarsBaseActivity baseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            baseActivity.openFidelityAccount();
        }
    }

    @Override
    public void showHelpPage(String helpHtml) {
        // A detached fragment ignores the page, and a null page is ignored too.
        if (!isAdded())
            return;

        if (helpHtml != null)
            getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(helpHtml, getString(R.string.substitution_informations_title)), WebFragment.logTag);
    }

    @Override
    public void onContributionAction(ContributionActions action) {
        if (!isAdded())
            return;

        // The action's formatted HTML is shown under the CGV webview title and pushed onto the
        // back stack, so back returns to the form.
        getBaseActivity().replaceFragmentWithBackStack(WebFragment.newHtmlWithTitleInstance(action.getFormattedHtml(), getString(R.string.cgv_webview_title)), WebFragment.logTag);
    }
}
