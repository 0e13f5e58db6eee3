/*
 * Shows the app version and runs the launch flow for its presenter. On each resume it injects
 * once, then hands the presenter this view and any deep link taken from the arguments. When asked
 * to set up consent, it shows the OneTrust banner if the SDK requires one, and every banner or
 * preference-center choice calls presenter.launch; otherwise it launches at once. Each navigation
 * method starts the target activity and finishes the host, and each returns early when the
 * fragment is not added, so late callbacks after detach do nothing.
 */
package fr.valtavik.casinodrive.presentation.launch.views.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.batch.android.Batch;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.launch.dependencyinjection.DaggerLaunchComponent;
import fr.valtavik.casinodrive.presentation.launch.dependencyinjection.LaunchComponent;
import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenPresenter;
import fr.valtavik.casinodrive.presentation.launch.views.ISplashScreenView;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.stores.common.views.activity.StoreSelectionActivity;
import fr.valtavik.casinodrive.presentation.utils.onetrust.CasinoOTEventListener;

public class SplashScreenFragment extends BaseFragment implements ISplashScreenView {

    public static final String TAG = SplashScreenFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife in onCreateView and reset to null by the generated unbinder.
     */
    @BindView(R.id.spash_screen_version_name_tv)
    TextView mTvNumVersion;

    /**
     * Package-private so SplashScreenFragment_MembersInjector can assign it.
     */
    ISplashScreenPresenter presenter;

    private LaunchComponent component;

    private void injectDependencies() {
        // The launch component needs the host's application component and activity module, so with
        // any other host nothing is injected.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Repeated onResume calls reuse the component and do not inject again.
        if (component == null) {
            component = DaggerLaunchComponent.builder()
                    .applicationComponent(baseActivity.getApplicationComponent())
                    .activityModule(baseActivity.getActivityModule())
                    .build();
            component.injectFragment(SplashScreenFragment.this);
        }
    }

    /**
     * Runs on every resume, so setView and setDeeplink are repeated each time the fragment returns
     * to the foreground.
     */
    private void initPresenter() {
        presenter.setView(this);

        Uri uri = getDeeplinkUri();
        presenter.setDeeplink(uri);
    }

    private void showAppVersion() {
        try {
            if (getContext().getPackageManager() != null) {
                PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                String versionToDisplay = pInfo.versionName;
                mTvNumVersion.setText(versionToDisplay);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package; on failure the label keeps its layout
            // text.
            ITApplication.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Retrieve the uri from the fragment arguments
     *
     * @return the uri or null if the uri isn't present in the arguments
     */
    private Uri getDeeplinkUri() {
        Bundle params = getArguments();
        if (params != null) {
            // The key must match the one newInstance writes.
            String deeplinkAsString = params.getString("deeplink");
            return (deeplinkAsString != null) ? Uri.parse(deeplinkAsString) : null;
        }

        return null;
    }

    public static SplashScreenFragment newInstance(Uri deeplink) {

        SplashScreenFragment fragment = new SplashScreenFragment();
        Bundle args = new Bundle();
        // With no deep link the key is left out, and getDeeplinkUri returns null; the arguments
        // bundle is set either way.
        if (deeplink != null) {
            args.putString("deeplink", deeplink.toString());
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void navigateToOnboarding() {
        if (!isAdded()) return;
        startActivity(OnBoardingActivity.newIntent(getActivity()));
        if (getActivity() != null) {
            // Finishing the host removes the splash from the back stack.
            getActivity().finish();
        }
    }

    @Override
    public void initConsent() {
        FragmentActivity activity = getActivity();

        //Showing Pre-Defined Banner
        CasinoOTEventListener otEventListener = new CasinoOTEventListener() {
            @Override
            public void onBannerClickedAcceptAll() {
                super.onBannerClickedAcceptAll();
                presenter.launch();
            }

            @Override
            public void onBannerClickedRejectAll() {
                super.onBannerClickedRejectAll();
                presenter.launch();
            }

            @Override
            public void onPreferenceCenterAcceptAll() {
                super.onPreferenceCenterAcceptAll();
                presenter.launch();
            }

            @Override
            public void onPreferenceCenterConfirmChoices() {
                super.onPreferenceCenterConfirmChoices();
                presenter.launch();
            }

            @Override
            public void onPreferenceCenterRejectAll() {
                super.onPreferenceCenterRejectAll();
                presenter.launch();
            }
        };

        // Without a context neither the banner nor launch runs.
        if (getContext() != null) {
            OTPublishersHeadlessSDK mOTSDK = new OTPublishersHeadlessSDK(getContext());
            mOTSDK.addEventListener(otEventListener);

            // The banner needs an activity to show in; if the SDK says no banner is needed, launch
            // proceeds at once.
            if (activity != null && mOTSDK.shouldShowBanner()) {
                mOTSDK.showBannerUI(activity);
            } else {
                presenter.launch();
            }
        }
    }

    @Override
    public void navigateToDefaultStoreSelection() {
        // -1 is not positive, so navigateToStoreSelectionWithMessage passes a null message.
        navigateToStoreSelectionWithMessage(-1);
    }

    @Override
    public void showInitWithLinkFailed() {
        if (!isAdded()) return;
        Toast.makeText(getContext(), R.string.init_with_link_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToHome() {
        if (!isAdded()) return;
        startActivity(HomeActivity.createIntent(getActivity()));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void navigateToStoreSelectionWithMessage(int stringResId) {
        if (!isAdded()) return;
        // A resource id of 0 or -1 gives null; a positive id is resolved to its string.
        navigateToStoreSelection(stringResId > 0 ? getString(stringResId) : null);
    }

    public void navigateToStoreSelection(String error) {
        if (!isAdded()) return;
        startActivity(StoreSelectionActivity.createErrorIntent(getActivity(), error));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before showAppVersion, which writes to mTvNumVersion.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_splash_screen, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        showAppVersion();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns Batch do-not-disturb off when the splash is destroyed.
        Batch.Messaging.setDoNotDisturbEnabled(false);
        // The presenter is null if injection was skipped or onResume never ran.
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Injection and presenter setup happen here rather than in onCreate, so they run each time
        // the fragment resumes.
        injectDependencies();
        initPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
