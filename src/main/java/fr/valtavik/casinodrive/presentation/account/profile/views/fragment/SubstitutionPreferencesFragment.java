/*
 * Shows one switch for the substitution preference and keeps it in two-way sync with the
 * presenter. onViewCreated injects and starts the presenter, and values for the switch arrive
 * through setSubstitutionEnabled. Every checked change, whether from the user or from that call,
 * is forwarded with setSwitchValue. The isApplyingPresenterValue flag separates the two sources so
 * that only user toggles produce a tracking event.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.ISubstitutionPreferencesPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.views.ISubstitutionPreferencesView;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

/**
 * Substitution preferences {@link Fragment}
 *
 */
public class SubstitutionPreferencesFragment extends TrackingBaseFragment implements ISubstitutionPreferencesView
{
    /**
     * Simple class name, used by the profile screen as the fragment tag.
     */
    public static final String TAG = SubstitutionPreferencesFragment.class.getSimpleName();

    /**
     * Built once per fragment instance, so recreating the view does not inject again.
     */
    private AccountComponent accountComponent;

    /**
     * Filled by injectSubstitutionPreferences; it stays null for a non-BaseActivity host, which
     * onDestroy checks.
     */
    @Inject
    ISubstitutionPreferencesPresenter presenter;

    /* UI */

    @BindView(R.id.fragment_substitution_preferences_switch)
    SwitchCompat mSwitch;

    /**
     * True while the presenter's value is being applied to the switch.
     */
    private boolean isApplyingPresenterValue;

    /* VIEW */

    /**
     * Initializes dependency injection.
     */
    private void initInjection()
    {
        // Injection needs the application component and activity module that BaseActivity exposes.
        if(!(getActivity() instanceof BaseActivity))
        {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        if(accountComponent == null)
        {
            accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            accountComponent.injectSubstitutionPreferences(this);
        }
    }

    /**
     * Attaches this view to the {@link ISubstitutionPreferencesPresenter} and starts it.
     */
    private void setupPresenter()
    {
        // The view is attached first so values pushed from onCheckFinished have a target.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Updates the Action Bar.
     */
    private void updateActionBar()
    {
        // Only navigation-bar activities get the title and back button set.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity)
        {
            ActionBarBaseActivity actionBarBaseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            actionBarBaseActivity.setTitle(R.string.substitution_preferences);
            actionBarBaseActivity.setButtonBackVisibility(true);
        }
    }

    /**
     * Creates a new {@link SubstitutionPreferencesFragment}.
     *
     * @return The created {@link SubstitutionPreferencesFragment}.
     */
    public static SubstitutionPreferencesFragment newInstance()
    {
        SubstitutionPreferencesFragment substitutionPreferencesFragment = new SubstitutionPreferencesFragment();
        // Empty arguments; no parameters are passed.
        substitutionPreferencesFragment.setArguments(new Bundle());
        return substitutionPreferencesFragment;
    }

    /* VIEW */

    @Override
    public ZentaTixScreen getScreen()
    {
        return ZentaTixScreen.Preferences;
    }

    @Override
    public void setSubstitutionEnabled(boolean isEnabled)
    {
        // Values that arrive while the fragment is detached are dropped.
        if(!isAdded())
        {
            return;
        }
        // Values pushed by the presenter are not tracked; only user toggles are.
        // setChecked fires onSwitchCheckedChanged when the state actually changes. The presenter
        // then receives the same value back through setSwitchValue.
        isApplyingPresenterValue = true;
        // Example: the switch is off and the presenter sends true, so onSwitchCheckedChanged(true)
        // runs inside this call with the flag set; no event is tracked, but setSwitchValue(true)
        // still runs. If the switch is already on, nothing fires.
        mSwitch.setChecked(isEnabled);
        // Cleared right after, so the next user tap is tracked again.
        isApplyingPresenterValue = false;
    }

    /* ----- LISTENERS ----- */

    @OnCheckedChanged(R.id.fragment_substitution_preferences_switch)
    public void onSwitchCheckedChanged(boolean checked)
    {
        // Tracks Authorize when checked and Deactivate when unchecked, but only for user toggles.
        if(!isApplyingPresenterValue)
        {
            ZentaTixUtils.trackEvent("My_Profile", "Substitution preferences", checked ? "Authorize" : "Deactivate");
        }
        // Runs for every change, including the ones caused by setSubstitutionEnabled.
        presenter.setSwitchValue(checked);
    }

    /* FRAGMENT */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_substitution_preferences, container, false);
        // The @BindView switch and the @OnCheckedChanged listener are attached here; neither
        // exists before this line.
        this.setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The presenter field is null until injection, so this must come before setupPresenter.
        initInjection();
        setupPresenter();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-applied each time the fragment resumes, for example when it comes back from the back
        // stack.
        updateActionBar();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Null if injection was skipped.
        if (null != presenter)
        {
            presenter.destroy();
        }
        super.onDestroy();
    }

}
