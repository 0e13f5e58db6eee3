/*
 * Shows the account profile menu as a grid of modules and opens the matching screen when one is
 * picked. After the view is bound, onViewCreated injects the presenter and starts it. Modules
 * arrive through showModules, which builds an adapter with this fragment as the selection
 * listener. A selection sends a tracking event and then replaces the current fragment with the
 * chosen screen. On phones each resume sets the action bar title and back button; tablets leave
 * the bar alone.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.address.views.fragments.AccountAddressFragment;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.profile.adapters.ProfileModuleAdapter;
import fr.valtavik.casinodrive.presentation.account.profile.models.ProfileModule;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.IProfilePresenter;
import fr.valtavik.casinodrive.presentation.account.profile.views.IProfileView;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

import java.util.List;

/**
 * Profile {@link Fragment}
 *
 */
public class ProfileFragment extends TrackingBaseFragment implements IProfileView, ProfileModuleAdapter.OnProfileModuleSelectedListener
{
    /**
     * Built once per fragment instance; the null check keeps a recreated view from injecting
     * again.
     */
    private AccountComponent accountComponent;

    /**
     * Set by injectProfile; it stays null if the host is not a BaseActivity, which onDestroy
     * checks.
     */
    @Inject
    IProfilePresenter presenter;

    /* UI */

    @BindView(R.id.fragment_profile_rv)
    RecyclerView mRecyclerView;

    /* VIEW */

    /**
     * Initializes dependency injection.
     */
    private void initInjection()
    {
        // Only BaseActivity exposes the application component and activity module the builder
        // needs.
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
            accountComponent.injectProfile(this);
        }
    }

    /**
     * Attaches this view to the {@link IProfilePresenter} and starts it.
     */
    private void setupPresenter()
    {
        // The view is attached before onCheckFinished so anything the presenter pushes has a
        // target.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Updates the Action Bar.
     */
    private void updateActionBar()
    {
        // Tablets skip the title and back-button change; on phones only navigation-bar activities
        // have them to set.
        if (!UiUtils.isTablet(getViewContext()) && getBaseActivity() instanceof NavigationBarsBaseActivity)
        {
            ActionBarBaseActivity actionBarBaseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            actionBarBaseActivity.setTitle(R.string.account_home_my_profile_module);
            actionBarBaseActivity.setButtonBackVisibility(true);
        }
    }

    /**
     * Creates a new {@link ProfileFragment}.
     *
     * @return The created {@link ProfileFragment}.
     */
    public static ProfileFragment newInstance()
    {
        ProfileFragment profileFragment = new ProfileFragment();
        // Empty arguments; the fragment takes no parameters.
        profileFragment.setArguments(new Bundle());
        return profileFragment;
    }

    /* VIEW */

    @Override
    public ZentaTixScreen getScreen()
    {
        return ZentaTixScreen.AccountProfilHome;
    }

    @Override
    public void showModules(List<ProfileModule> profileModuleList)
    {
        // Modules that arrive while the fragment is detached are dropped.
        if (!isAdded())
        {
            return;
        }

        // The fragment itself is the selection listener, so taps come back to
        // onProfileModuleSelected.
        ProfileModuleAdapter profileModuleAdapter = new ProfileModuleAdapter(getViewContext(),
                profileModuleList, ProfileFragment.this);
        // Span count is 2 on tablets and 1 on phones: a six-module list shows as three rows of two
        // on a tablet and six single rows on a phone.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getViewContext(), UiUtils.isTablet(getViewContext()) ? 2 : 1));
        mRecyclerView.setAdapter(profileModuleAdapter);
    }

    @Override
    public void onProfileModuleSelected(ProfileModule profileModule)
    {
        // Each case logs a tracking event before navigating.
        switch (profileModule.getType())
        {
            case credentials:
                ZentaTixUtils.trackGAEvent("My_Profile", "Login details");
                // The third argument true is passed for every destination except notifications.
                getBaseActivity().replaceFragment(CredentialsFragment.newInstance(), CredentialsFragment.TAG, true);
                break;
            case informations:
                ZentaTixUtils.trackGAEvent("My_Profile", "Personal information");
                getBaseActivity().replaceFragment(EditProfileFragment.newInstance(), EditProfileFragment.TAG, true);
                break;
            case newsletters:
                ZentaTixUtils.trackGAEvent("My_Profile", "Newsletters");
                getBaseActivity().replaceFragment(NewslettersFragment.newInstance(), NewslettersFragment.TAG, true);
                break;
            case preferences:
                ZentaTixUtils.trackGAEvent("My_Profile", "Substitution preferences");
                getBaseActivity().replaceFragment(SubstitutionPreferencesFragment.newInstance(), SubstitutionPreferencesFragment.TAG, true);
                break;
            case addresses:
                ZentaTixUtils.trackGAEvent("My_Profile", "Delivery_addresses");
                getBaseActivity().replaceFragment(AccountAddressFragment.newInstance(), AccountAddressFragment.TAG, true);
                break;
            case notifications:
                ZentaTixUtils.trackGAEvent("My_Profile", "Notifications");
                // Unlike the other cases, this uses replaceFragmentWithBackStack, with
                // NotificationsFragment.TAG as the tag.
                getBaseActivity().replaceFragmentWithBackStack(NotificationsFragment.newInstance(), NotificationsFragment.TAG);
                break;
            // Any other module type is ignored without tracking.
            default:
                break;
        }
    }

    /* FRAGMENT */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Bound fields are null until here; the unbinder is handed to the base fragment.
        this.setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the presenter field is filled only by injection.
        initInjection();
        setupPresenter();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-applied on every resume, because the screens opened from here set their own titles.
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
        // Null when injection was skipped for a non-BaseActivity host.
        if (null != presenter)
        {
            presenter.destroy();
        }
        super.onDestroy();
    }
}
