/*
 * Hosts the splash fragment and picks a tablet or phone window background. It builds the Dagger
 * launch component to inject its presenter, then registers itself as the presenter's view and
 * calls onCheckFinished. Its view callbacks show text as long toasts, and dialogs with a single
 * positive button.
 */
package fr.valtavik.casinodrive.presentation.launch.views.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.views.activities.BaseActivity;
import fr.valtavik.casinodrive.presentation.launch.dependencyinjection.DaggerLaunchComponent;
import fr.valtavik.casinodrive.presentation.launch.dependencyinjection.LaunchComponent;
import fr.valtavik.casinodrive.presentation.launch.presenters.ISplashScreenActivityPresenter;
import fr.valtavik.casinodrive.presentation.launch.views.ISplashScreenActivityView;
import fr.valtavik.casinodrive.presentation.launch.views.fragments.SplashScreenFragment;
import fr.valtavik.casinodrive.presentation.utils.ui.UiUtils;

public class SplashScreenActivity extends BaseActivity implements ISplashScreenActivityView {

    /**
     * Built once; the null check in injectDependencies keeps a second onCreate on the same
     * instance from rebuilding it or injecting again.
     */
    private LaunchComponent component;
    /**
     * Package-private so SplashScreenActivity_MembersInjector can assign it; it stays null until
     * injectDependencies runs.
     */
    ISplashScreenActivityPresenter presenter;

    private void injectDependencies() {
        if (component == null) {
            component = DaggerLaunchComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(getActivityModule())
                    .build();
            component.injectActivity(SplashScreenActivity.this);
        }
    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.onCheckFinished();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            // The intent data may be null when there is no deep link; newInstance then stores no
            // link.
            replaceFragmentWithBackStack(SplashScreenFragment.newInstance(getIntent().getData()), SplashScreenFragment.TAG);
        }

        if (UiUtils.isTablet(this)) {
            getWindow().setBackgroundDrawableResource(R.drawable.background_tablet);
        } else {
            getWindow().setBackgroundDrawableResource(R.drawable.background_phone);
        }

        // Injection must come before initPresenter, because initPresenter dereferences the
        // injected presenter.
        injectDependencies();
        initPresenter();
    }

    @Override
    public void showError(int messageId) {
        showMessage(getString(messageId));
    }

    @Override
    public void showInfo(int messageId) {
        showMessage(getString(messageId));
    }

    @Override
    public void showDialog(int contentRes, int okButtonRes) {
        new AlertDialog.Builder(this).setTitle(contentRes).setPositiveButton(okButtonRes, null).show();
    }

    @Override
    public void showDialogWithAction(int contentRes, int okButtonRes, View.OnClickListener okListener) {
        // A dialog button has no View, so the listener is invoked with null.
        new AlertDialog.Builder(this).setTitle(contentRes).setPositiveButton(okButtonRes, (dialog, which) -> okListener.onClick(null)).show();
    }

    @Override
    public void showNotification(int notificationRes, String message, boolean withCartButton) {
        // The resource is used as a format string with message as its argument, and the text is
        // shown as a toast.
        showMessage(getString(notificationRes, message));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public boolean isAdded() {
        // The activity counts as added until it starts finishing.
        return !isFinishing();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

}
