/*
 * Base screen that hosts fragments in one container, shows a progress overlay or dialog, and
 * handles runtime-permission requests and their results. onCreate sets orientation, injects
 * dependencies, applies the chosen locale, inflates the layout and binds views, then registers a
 * broadcast receiver that onDestroy unregisters. While resumed, a global-layout listener on the
 * layout root compares heights to report keyboard visibility. Each request method stores its
 * listener in a field, and the later onRequestPermissionsResult call routes by request code to
 * that stored listener, recording location, storage and camera outcomes in PreferencesHelper.
 */
package fr.valtavik.casinodrive.presentation.common.views.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.batch.android.Batch;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.account.home.views.fragments.AccountHomeFragment;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ActivityModule;
import fr.valtavik.casinodrive.presentation.common.interfaces.HandleBackPressed;
import fr.valtavik.casinodrive.presentation.common.views.fragments.BaseFragment;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.utils.config.ConfigHelper;
import fr.valtavik.casinodrive.presentation.utils.locale.LocaleHelper;
import fr.valtavik.casinodrive.presentation.utils.network.NetworkChangeReceiver;
import fr.valtavik.casinodrive.presentation.utils.onetrust.PerformanceCookieBroadcastReceiver;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;

import timber.log.Timber;

public class BaseActivity extends AppCompatActivity implements
        IBaseActivity {

    /**
     * Full-screen overlay bound in onCreate; while it is visible, onBackPressed ignores back
     * presses.
     */
    @BindView(R.id.activity_progressbar)
    View mProgressBar;
    @BindView(R.id.activity_progressbar_tv_label)
    TextView mProgressBarTextView;

    /**
     * Subclasses may override this, but the layout must keep both progress-bar ids, since binding
     * them is required, and activity_container for the fragment methods.
     */
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    /**
     * Each holds the listener from the latest matching request; a new request replaces it, and
     * onRequestPermissionsResult reads it back by request code.
     */
    private OnPermissionListener geolocationListener;
    private OnPermissionListener storageListener;
    private OnPermissionListener notificationListener;
    private OnPermissionListener cameraListener;

    /**
     * Checked by onBackPressed and hideProgressIndicator; while true, back presses are ignored.
     */
    private boolean progressIndicatorShowing;
    private ProgressDialog progressDialog;

    /**
     * Root of the inflated layout, captured in onResume; the keyboard check measures against it.
     */
    private ViewGroup contentView;

    private OnKeyboardVisibilityChangedListener keyboardVisibilityListener;

    @Inject
    PerformanceCookieBroadcastReceiver performanceCookieReceiver;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {

            // A large gap between the root view and the content height means the soft keyboard is shown
            int heightDiff = (contentView.getRootView().getHeight() - contentView.getHeight());

            if (keyboardVisibilityListener != null) {
                // The threshold is 200dp converted to pixels: at density 2.0 it is 400px, so a
                // root height of 1920 and content height of 1100 give a gap of 820, reported as
                // keyboard shown.
                if (heightDiff > 200 * getResources().getDisplayMetrics().density) {
                    keyboardVisibilityListener.onKeyboardVisibilityChanged(true);
                } else {
                    keyboardVisibilityListener.onKeyboardVisibilityChanged(false);
                }
            }
        }
    };

    /**
     * Builds a new module bound to this activity on each call.
     */
    public ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return ((ITApplication) getApplication()).getApplicationComponent();
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.activity_container);

        // Back presses are swallowed entirely while the overlay or the progress indicator is
        // showing.
        if (mProgressBar.getVisibility() != View.VISIBLE && !progressIndicatorShowing) {
            boolean consumed = false;

            // The current fragment gets the first chance to handle back; only if it returns false
            // does the activity act.
            if (currentFragment instanceof HandleBackPressed) {
                HandleBackPressed handleBackPressedFragment = (HandleBackPressed) currentFragment;
                consumed = handleBackPressedFragment.onBackPressed();
            }

            if (!consumed) {
                // With no fragment in the container, super is never called, so back does nothing
                // here rather than closing the activity.
                if (currentFragment != null && currentFragment.isAdded() && !isFinishing()) {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A resource boolean chooses between locking portrait and following the sensor.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        // Injection must run before registerReceiver below, because it fills
        // performanceCookieReceiver.
        getApplicationComponent().injectBaseActivity(this);

        // Set current selected language upon activity creation
        LocaleHelper.updateResourcesLocale(this, ConfigHelper.getCurrentLanguageCode());

        // use the layout file defined in the above methods
        setContentView(getLayoutId());

        // overall activity binding control using butterknife library
        ButterKnife.bind(this, this);

        // Static flag shared with NetworkChangeReceiver, set again on every activity creation.
        NetworkChangeReceiver.shouldReconnect = true;

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(performanceCookieReceiver, new IntentFilter("C0002"));
    }

    @Override
    protected void onPause() {
        // Removed on pause and added back in onResume, so the listener is attached only once and
        // only while the activity is in the foreground.
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);

        // hideProgressIndicator still returns early unless progressIndicatorShowing is true.
        if (progressDialog != null && progressDialog.isShowing()) {
            hideProgressIndicator();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first child of the android content frame is the root of the layout set in onCreate;
        // it is read again on each resume.
        contentView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDestroy() {
        // Forwards each lifecycle event to the Batch SDK, alongside the matching framework
        // callback.
        Batch.onDestroy(this);

        // Dismissing here keeps the dialog window from outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // unregisterReceiver throws if the receiver is not registered; that is logged instead of
        // crashing the teardown.
        try {
            unregisterReceiver(performanceCookieReceiver);
        } catch (Exception exception) {
            Timber.e(exception);
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Batch.onStart(this);
    }

    @Override
    protected void onStop() {
        Batch.onStop(this);
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Batch.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    /**
     * Swaps the container's fragment; an empty name means no tag and a null back-stack name.
     */
    private void replaceFragmentInTransaction(Fragment fragment, String fragmentName, boolean backStack, boolean commit) {
        if (!isFinishing()) {
            FragmentTransaction transaction;
            transaction = getSupportFragmentManager().beginTransaction();

            if (!TextUtils.isEmpty(fragmentName)) {
                transaction.replace(R.id.activity_container, fragment, fragmentName);
            } else {
                transaction.replace(R.id.activity_container, fragment);
            }
            if (backStack) {
                transaction.addToBackStack(TextUtils.isEmpty(fragmentName) ? null : fragmentName);
            }
            // commit throws once state is saved; commitAllowingStateLoss goes ahead and can lose
            // the change on restore.
            if (commit) {
                transaction.commit();
            } else {
                transaction.commitAllowingStateLoss();
            }
        }

    }

    /**
     * Adds on top of the current fragment, which stays in the container, and always uses a plain
     * commit.
     */
    public void addFragment(Fragment fragment, String fragmentName, boolean backStack) {
        if (!isFinishing()) {
            FragmentTransaction transaction;
            transaction = getSupportFragmentManager().beginTransaction();

            if (!TextUtils.isEmpty(fragmentName)) {
                transaction.add(R.id.activity_container, fragment, fragmentName);
            } else {
                transaction.add(R.id.activity_container, fragment);
            }
            if (backStack) {
                // Unlike replace, the name is passed as given, even when empty.
                transaction.addToBackStack(fragmentName);
            }
            transaction.commit();
        }

    }

    public void replaceFragmentWithBackStack(Fragment fragment, String fragmentName) {
        replaceFragment(fragment, fragmentName, true);
    }

    public void replaceFragment(Fragment fragment, String fragmentName, boolean backStack) {
        replaceFragmentInTransaction(fragment, fragmentName, backStack, true);
    }

    /**
     * popBackStackImmediate throws IllegalStateException after state is saved; that is logged
     * rather than rethrown.
     */
    public void popFragment(Fragment fragmentTo) {
        try {
            getSupportFragmentManager().popBackStackImmediate();
        } catch (IllegalStateException e) {
            ITApplication.logException(e);
        }
    }

    public void popToRootFragment() {
        // Pops until one entry remains: a count of 4 pops three times. Stopping once state is
        // saved keeps the loop from spinning on pops that would fail.
        while (getStackCount() > 1 && !getSupportFragmentManager().isStateSaved()) {
            popFragment(getCurrentFragment());
        }

        // The fragment left showing is asked to refresh its content.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof BaseFragment) {
            BaseFragment fragment = ((BaseFragment) getCurrentFragment());
            fragment.onFragmentRefresh();
            if (fragment instanceof AccountHomeFragment) {
                ((AccountHomeFragment) fragment).onFragmentRefresh();
            }
        }
    }

    /**
     * Returns false when no user is stored in preferences, and if the current fragment is a
     * BaseFragment also shows a prompt whose button opens the modal login screen.
     */
    public boolean isUserConnected() {
        if (PreferencesHelper.getUser() == null) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).showDialogWithAction(R.string.general_snackbar_need_connection_message,
                        R.string.general_snackbar_need_connection_button,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = OnBoardingActivity.newModalLoginIntent(BaseActivity.this);
                                startActivity(intent);
                            }
                        }
                );
            }
            return false;
        }

        return true;
    }

    /**
     * Binding a click handler makes the overlay consume taps, so views beneath it get none while
     * it is visible.
     */
    @OnClick(R.id.activity_progressbar)
    public void onProgressBarClicked() {
    }

    /**
     * Shows the overlay together with its label text.
     */
    @Override
    public void showProgressBar(String labelText) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBarTextView.setVisibility(View.VISIBLE);
        mProgressBarTextView.setText(labelText);
    }

    @Override
    public void showProgress() {
        // Same overlay, with the label hidden.
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBarTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showInfo(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing unless progressIndicatorShowing is true; it clears that flag and drops the
     * dialog so the next getProgressIndicator builds a new one.
     */
    public void hideProgressIndicator() {
        if (!progressIndicatorShowing) {
            return;
        }
        progressIndicatorShowing = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Creates the dialog lazily, non-cancelable, and reuses it until hideProgressIndicator clears
     * it.
     */
    public ProgressDialog getProgressIndicator() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    public int getStackCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * True only when both coarse and fine location are granted.
     */
    public boolean isPermissionGeolocationGranted() {
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionWriteOnStorageGranted() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionNotificationGranted() {
        return ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPermissionCameraGranted() {
        return ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The listener is stored for the result callback; on the already-granted path it is called
     * without a null check, so callers pass one.
     */
    public void requestGeolocationPermission(OnPermissionListener listener) {
        geolocationListener = listener;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if permission is granted
            if (!isPermissionGeolocationGranted()) {
                // Request code 19 is the value the location case in onRequestPermissionsResult
                // matches.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 19);
            } else {
                PreferencesHelper.setAllowsGeolocation(true);
                geolocationListener.onPermissionGranted();
            }
        } else {
            // Below M there is no runtime prompt, so the stored preference decides the answer.
            if (listener != null) {
                if (PreferencesHelper.getAllowsGeolocation()) {
                    geolocationListener.onPermissionGranted();
                } else {
                    geolocationListener.onPermissionDenied();
                }
            }
        }
    }


    public void requestNotificationPermission(OnPermissionListener listener) {
        notificationListener = listener;

        // Only asks the system on API 33 and above when not yet granted; the stored listener hears
        // back only through the result callback for code 123.
        if (!isPermissionNotificationGranted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
        }
    }


    public void requestStorageWritePermission(OnPermissionListener listener) {
        storageListener = listener;

        //Check if permission is granted
        if (!isPermissionWriteOnStorageGranted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 140);
        } else {
            // Reached when already granted or below M; the listener gets the current state at
            // once.
            if (storageListener != null) {
                if (isPermissionWriteOnStorageGranted()) {
                    storageListener.onPermissionGranted();
                } else {
                    storageListener.onPermissionDenied();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        int buildVersionSDKINT = Build.VERSION.SDK_INT;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            // location
            case 19:
                // Only the first result is checked, which for location is coarse.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (geolocationListener != null) {
                        PreferencesHelper.setAllowsGeolocation(true);
                        geolocationListener.onPermissionGranted();
                    }
                } else {
                    // When the system will not show a rationale, the first denial sets the locked
                    // flag and reports a plain denial; a later denial with the flag already set
                    // stores false and reports never-ask-again instead.
                    if (buildVersionSDKINT >= Build.VERSION_CODES.M && (!shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
                            || !shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION"))) {
                        if (PreferencesHelper.getAllowsGeolocationIsLocked()) {
                            PreferencesHelper.setAllowsGeolocation(false);
                            geolocationListener.onPermissionNeverAskAgain();
                            return;
                        }
                        PreferencesHelper.setAllowsGeolocationIsLocked(true);
                    }
                    if (geolocationListener != null) {
                        geolocationListener.onPermissionDenied();
                        PreferencesHelper.setAllowsGeolocation(false);
                    }
                }
                break;

            // storage
            case 140:
                // Same lock logic as location, using the storage preferences and code 140.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (storageListener != null) {
                        storageListener.onPermissionGranted();
                        PreferencesHelper.setAllowsWriteOnStorage(true);
                    }
                } else {
                    if (buildVersionSDKINT >= Build.VERSION_CODES.M && (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        if (PreferencesHelper.getAllowsWriteOnStorageIsLocked()) {
                            if (storageListener != null) {
                                storageListener.onPermissionNeverAskAgain();
                            }
                            PreferencesHelper.setAllowsWriteOnStorage(false);
                            return;
                        }
                        PreferencesHelper.setAllowsWriteOnStorageIsLocked(true);
                    }
                    if (storageListener != null) {
                        storageListener.onPermissionDenied();
                        PreferencesHelper.setAllowsWriteOnStorage(false);
                    }
                }
                break;

            // camera
            case 125:
                // Code 125 follows the same lock logic, but on never-ask-again leaves the camera
                // preference unchanged.
                if (cameraListener != null) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (cameraListener != null) {
                            cameraListener.onPermissionGranted();
                            PreferencesHelper.setAllowsCamera(true);
                        }
                    } else {
                        if (buildVersionSDKINT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                            if (PreferencesHelper.getAllowsCameraIsLocked()) {
                                if (cameraListener != null) {
                                    cameraListener.onPermissionNeverAskAgain();
                                }
                                return;
                            }
                            PreferencesHelper.setAllowsCameraIsLocked(true);
                        }
                        if (cameraListener != null) {
                            cameraListener.onPermissionDenied();
                        }
                    }
                }
                break;

            // notifications
            case 123:
                // Notifications only report granted or denied; no preference is stored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (notificationListener != null) {
                        notificationListener.onPermissionGranted();
                    }
                } else {
                    if (notificationListener != null) {
                        notificationListener.onPermissionDenied();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The listener is called on every global layout pass, so it may hear the same value many
     * times.
     */
    public void setOnKeyboardVisibilityChangedListener(OnKeyboardVisibilityChangedListener keyboardVisibilityChangedListener) {
        this.keyboardVisibilityListener = keyboardVisibilityChangedListener;
    }

    public interface OnKeyboardVisibilityChangedListener {
        void onKeyboardVisibilityChanged(boolean show);
    }

    /**
     * Callbacks for one request; never-ask-again replaces denied when the locked flag was already
     * set.
     */
    public interface OnPermissionListener {
        void onPermissionNeverAskAgain();

        void onPermissionGranted();

        void onPermissionDenied();
    }
}
