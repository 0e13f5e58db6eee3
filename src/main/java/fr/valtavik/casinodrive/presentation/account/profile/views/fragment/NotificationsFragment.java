/*
 * Shows three notification switches (orders, stores, others) and a validate button, and keeps them
 * consistent with whether the system lets the app post notifications. After the view is bound,
 * onViewCreated injects the presenter and permission helper through an account component and then
 * starts the presenter. Switch values come in through the three set...Options methods of the view
 * interface. Each resume re-checks the system setting to show or hide the disabled view and to
 * enable or grey out the validate button. Tapping a switch while notifications are off asks for
 * the notification permission, and the validate button sends all three switch states to the
 * presenter.
 */
package fr.valtavik.casinodrive.presentation.account.profile.views.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.AccountComponent;
import fr.valtavik.casinodrive.presentation.account.common.dependencyinjection.DaggerAccountComponent;
import fr.valtavik.casinodrive.presentation.account.profile.presenters.INotificationsPresenter;
import fr.valtavik.casinodrive.presentation.account.profile.views.INotificationsView;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.activities.ActionBarBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.TrackingBaseFragment;
import fr.valtavik.casinodrive.presentation.utils.permission.PermissionUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;

/**
 * Notifications management {@link Fragment}
 *
 */
public class NotificationsFragment extends TrackingBaseFragment implements INotificationsView
{
    /**
     * Simple class name, used by the profile screen as the tag when it pushes this fragment onto
     * the back stack.
     */
    public static final String TAG = NotificationsFragment.class.getSimpleName();

    /**
     * Built at most once per fragment instance, so a recreated view on the same fragment does not
     * inject twice.
     */
    private AccountComponent accountComponent;

    /**
     * Filled by the account component during initInjection and null until then.
     */
    @Inject
    PermissionUtils permissionUtils;

    /**
     * Receives the view in setupPresenter and is released in onDestroy; it stays null if the host
     * activity is not a BaseActivity.
     */
    @Inject
    INotificationsPresenter presenter;

    /* UI */

    @BindView(R.id.fragment_notifications_disabled_view)
    View mDisabledView;

    /**
     * Each switch is set either from the presenter's stored value or from the system notification
     * state; see setOrdersOptions.
     */
    @BindView(R.id.fragment_notifications_switch_orders)
    SwitchCompat mOrdersSwitch;

    @BindView(R.id.fragment_notifications_switch_stores)
    SwitchCompat mStoresSwitch;

    @BindView(R.id.fragment_notifications_switch_others)
    SwitchCompat mOthersSwitch;

    /**
     * Green and clickable only while system notifications are allowed; otherwise it is grey and
     * unclickable.
     */
    @BindView(R.id.fragment_newsletter_btn_validate)
    Button mValidateButton;

    /* VIEW */

    private boolean isNotificationsEnabled()
    {
        // Asks the system, through the application context, whether this app may post
        // notifications; it is read fresh on every call, so each switch decision sees the current
        // setting.
        return NotificationManagerCompat.from(ITApplication.getApplication()).areNotificationsEnabled();
    }

    /**
     * Initializes dependency injection.
     */
    private void initInjection()
    {
        // Injection needs the application component and activity module that only BaseActivity
        // exposes, so other hosts skip it.
        if(!(getActivity() instanceof BaseActivity))
        {
            return;
        }
        BaseActivity activity = (BaseActivity) getActivity();
        if(accountComponent == null)
        {
            // The component combines app-wide and activity-level bindings; injectNotifications
            // then fills the @Inject fields of this fragment.
            accountComponent = DaggerAccountComponent.builder()
                    .applicationComponent(activity.getApplicationComponent())
                    .activityModule(activity.getActivityModule())
                    .build();
            accountComponent.injectNotifications(this);
        }

    }

    /**
     * Updates the Action Bar and the views depending on whether notifications are enabled.
     */
    private void updateActionBar()
    {
        // Only activities with navigation bars own the title and back button, so other hosts keep
        // their current bar.
        if (getBaseActivity() instanceof NavigationBarsBaseActivity)
        {
            ActionBarBaseActivity actionBarBaseActivity = (NavigationBarsBaseActivity) getBaseActivity();
            actionBarBaseActivity.setTitle(R.string.notifications_title);
            actionBarBaseActivity.setButtonBackVisibility(true);
        }

        // Same system check as isNotificationsEnabled; because this runs from onResume, returning
        // from the app settings screen refreshes the disabled view and the button.
        if (NotificationManagerCompat.from(ITApplication.getApplication()).areNotificationsEnabled())
        {
            mDisabledView.setVisibility(View.GONE);
            mValidateButton.setEnabled(true);
            mValidateButton.setClickable(true);
            // Enabled state, clickability and colour change together, so the button looks and
            // behaves disabled as one unit.
            mValidateButton.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.green_casino));
        }
        else
        {
            mDisabledView.setVisibility(View.VISIBLE);
            mValidateButton.setEnabled(false);
            mValidateButton.setClickable(false);
            mValidateButton.setBackgroundColor(ContextCompat.getColor(getViewContext(), R.color.grey_casino));
        }
    }

    /**
     * Attaches this view to the {@link INotificationsPresenter} and starts it.
     */
    private void setupPresenter()
    {
        // The view is attached first so that anything the presenter pushes from onCheckFinished
        // has a target.
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    /**
     * Creates a new {@link NotificationsFragment}.
     *
     * @return The created {@link NotificationsFragment}.
     */
    public static NotificationsFragment newInstance()
    {
        NotificationsFragment notificationsFragment = new NotificationsFragment();
        // Empty arguments bundle; the fragment takes no parameters.
        notificationsFragment.setArguments(new Bundle());

        return notificationsFragment;
    }

    /**
     * Requests the notification permission unless it is permanently denied.
     *
     * @return false if the permission cannot be requested and an error was shown instead.
     */
    private boolean requestNotificationPermission()
    {
        // Starts true and turns false only when no request can be made; it reports whether a
        // request was launched, not whether it was granted.
        boolean isGranted = true;

        // A permanently denied permission would not show a dialog, so the user is told to change
        // it in settings instead.
        if (!permissionUtils.isAlwaysDenied(Manifest.permission.POST_NOTIFICATIONS, this))
        {
            // The answer arrives later through this listener, after this method has already
            // returned.
            getBaseActivity().requestNotificationPermission(new BaseActivity.OnPermissionListener()
            {
                @Override
                public void onPermissionGranted()
                {
                    // A grant turns all three categories on; the last argument is false here,
                    // while the validate button passes true.
                    presenter.setNotifications(true, true, true, false);
                }

                @Override
                public void onPermissionDenied()
                {
                    // A denial stores all three categories as off.
                    presenter.setNotifications(false, false, false, false);
                }

                // This outcome leaves the presenter untouched.
                @Override
                public void onPermissionNeverAskAgain()
                {
                }
            });
        }
        else
        {
            isGranted = false;
            // Shown instead of the system dialog; the calling click handler then unchecks the
            // tapped switch.
            showError(R.string.notifications_error_disabled);
        }

        return isGranted;
    }

    /* VIEW */

    @Override
    public ZentaTixScreen getScreen()
    {
        // Screen value reported to the tracking base fragment.
        return ZentaTixScreen.Notifications;
    }

    @Override
    public void goBack()
    {
        // Ignored once the fragment is detached, since there is then no activity to go back in.
        if(!isAdded())
        {
            return;
        }
        getBaseActivity().onBackPressed();
    }

    /* INTERFACE */

    @Override
    public void setOrdersOptions(boolean isEnabled, boolean hasValue)
    {
        // Values that arrive while the fragment is detached are dropped, so the switch is not
        // touched.
        if (!isAdded())
        {
            return;
        }

        // The stored value counts only when one exists and the system allows notifications;
        // otherwise the switch mirrors the system state. Example: system off, hasValue true,
        // isEnabled true gives unchecked; system on, hasValue false gives checked.
        if((isNotificationsEnabled() && hasValue))
        {
            mOrdersSwitch.setChecked(isEnabled);
        }
        else
        {
            mOrdersSwitch.setChecked(isNotificationsEnabled());
        }
    }

    /**
     * Same rule as setOrdersOptions, applied to the others switch.
     */
    @Override
    public void setOthersOptions(boolean isEnabled, boolean hasValue)
    {
        if (!isAdded())
        {
            return;
        }

        if((isNotificationsEnabled() && hasValue))
        {
            mOthersSwitch.setChecked(isEnabled);
        }
        else
        {
            mOthersSwitch.setChecked(isNotificationsEnabled());
        }

    }

    /**
     * Same rule as setOrdersOptions, applied to the stores switch.
     */
    @Override
    public void setStoresOptions(boolean isEnabled, boolean hasValue)
    {
        if (!isAdded())
        {
            return;
        }

        if((isNotificationsEnabled() && hasValue))
        {
            mStoresSwitch.setChecked(isEnabled);
        }
        else
        {
            mStoresSwitch.setChecked(isNotificationsEnabled());
        }
    }

    /* FRAGMENT */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Binding returns an unbinder that is handed to the base fragment; the @BindView fields
        // are null before this line runs.
        this.setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come first because the presenter field is empty until the component fills
        // it.
        initInjection();
        setupPresenter();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-run on every resume so the title and notification state reflect any change made while
        // away.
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
        // The presenter is null if injection was skipped for a non-BaseActivity host.
        if (null != presenter)
        {
            presenter.destroy();
        }
        super.onDestroy();
    }

    /* ----- LISTENERS ----- */

    @OnClick(R.id.fragment_notifications_go_settings_button)
    public void onGoSettingsButtonClicked()
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<this app's package name>, which the app details
        // settings screen uses to open this app's page.
        Uri uri = Uri.fromParts("package", getBaseActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @OnClick(R.id.fragment_notifications_switch_orders)
    public void onOrdersSwitchClicked()
    {
        // Short-circuit: the permission is requested only when notifications are off, and the
        // switch is unchecked only when no request could be made, such as after a permanent
        // denial.
        if (!isNotificationsEnabled() && !requestNotificationPermission())
        {
            // The click has already flipped the switch, so it is reset to match the blocked
            // notifications.
            mOrdersSwitch.setChecked(false);
        }
    }

    @OnClick(R.id.fragment_notifications_switch_stores)
    public void onStoresSwitchClicked()
    {
        // Same handling as the orders switch.
        if (!isNotificationsEnabled() && !requestNotificationPermission())
        {
            mStoresSwitch.setChecked(false);
        }
    }

    @OnClick(R.id.fragment_notifications_switch_others)
    public void onOthersSwitchClicked()
    {
        // Same handling as the orders switch.
        if (!isNotificationsEnabled() && !requestNotificationPermission())
        {
            mOthersSwitch.setChecked(false);
        }
    }

    @OnClick(R.id.fragment_newsletter_btn_validate)
    public void onValidateButtonClicked()
    {
        // Reachable only while the button is enabled, that is while system notifications are
        // allowed; it sends the three switch states as shown, with true as the final flag.
        presenter.setNotifications(mOrdersSwitch.isChecked(), mStoresSwitch.isChecked(),
                mOthersSwitch.isChecked(), true);
    }
}
