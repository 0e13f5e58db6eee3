/*
 * Sets up the app at process start and holds the application-wide dependency graph. onCreate
 * stores the static instance, builds the graph, which also fills the injected fields, then starts
 * the analytics and other services and runs a backup cleanup. Other code reaches it through
 * getApplication to show toasts, dialogs or the onboarding screen. A lifecycle tracker keeps the
 * activity currently in front so dialogs have a window. The injected fields stay null until
 * getApplicationComponent has run, so onCreate must call it before using them.
 */
package fr.valtavik.casinodrive.presentation.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.domain.common.interactors.BackupCleanupInteractor;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.common.interactors.IGlobalInteractors;
import fr.valtavik.casinodrive.presentation.catalog.home.data.CatalogHomeSingleton;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.DaggerApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.modules.ApplicationModule;
import fr.valtavik.casinodrive.presentation.onboarding.common.views.activity.OnBoardingActivity;
import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;
import fr.valtavik.casinodrive.presentation.utils.sync.ISyncWorker;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;

import timber.log.Timber;

/**
 * The application: holds the application-wide object graph and the objects injected from it.
 */
public class ITApplication extends Application {

    /**
     * Set in onCreate; code that runs before then gets null from getApplication.
     */
    private static ITApplication sInstance;

    private ApplicationComponent applicationComponent;

    /**
     * Filled by applicationComponent.inject(this) in getApplicationComponent; Dagger field
     * injection needs them non-private.
     */
    ISyncWorker mSyncWorker;
    IGlobalInteractors mGlobalInteractors;
    BackupCleanupInteractor mBackupCleanupInteractor;
    BatchComponent mBatchComponent;
    TimberComponent mTimberComponent;
    AdjustComponent mAdjustComponent;
    public CatalogHomeSingleton catalogHomeSingleton;
    public GoogleAnalyticsComponent googleAnalyticsComponent;

    private boolean homeTutorialWasShown;
    /**
     * Current foreground activity, set and cleared by ResumedActivityTracker; null between a pause
     * and the next resume.
     */
    private Activity resumedActivity;

    public static ITApplication getApplication() {
        return sInstance;
    }

    /**
     * Only logs locally; reportException also sends the throwable to Crashlytics.
     */
    public static void logException(Throwable throwable) {
        Timber.e(throwable);
    }

    public static void reportException(Throwable throwable) {
        Timber.e(throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the graph is built: ApplicationModule.provideDatabaseHelper reads it.
        sInstance = this;
        // Builds the graph and injects the fields used by the following lines; without this call
        // they would still be null.
        getApplicationComponent();
        // Registering here, before any activity is created, lets the tracker see the first resume.
        registerActivityLifecycleCallbacks(new ResumedActivityTracker());
        mBatchComponent.initialize();
        mAdjustComponent.initialize();
        googleAnalyticsComponent.init();
        ZentaTixUtils.initialize(this);
        // Must come after the graph is built, since the interactor is one of the injected fields.
        mBackupCleanupInteractor.execute(new DefaultSubscriber());
    }

    /**
     * Built lazily on the first call and kept; later calls return the same component without
     * injecting again.
     */
    public ApplicationComponent getApplicationComponent() {
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
            applicationComponent.inject(this);
        }
        return applicationComponent;
    }

    public ISyncWorker getSyncWorker() {
        return mSyncWorker;
    }

    public IGlobalInteractors getGlobalInteractors() {
        return mGlobalInteractors;
    }

    /**
     * Called when a silent re-login has failed: the user signs in again on a new task.
     */
    public void openOnBoarding() {
        Intent intent = OnBoardingActivity.newSessionExpiredIntent(this);
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // removes the existing activities so the user cannot go back into the expired session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void showBasketLimitMessage(int max) {
        // The limit is passed as text into the format string; a toast from the application context
        // needs no foreground activity.
        Toast.makeText(this, getString(R.string.basket_error_max_qty_reached, String.valueOf(max)), Toast.LENGTH_LONG).show();
    }

    public void showSslErrorDialog() {
        // A dialog needs an activity window; with no resumed activity, or one that is finishing,
        // nothing is shown.
        if (resumedActivity != null && !resumedActivity.isFinishing()) {
            new AlertDialog.Builder(resumedActivity)
                    .setMessage(R.string.ssl_error_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    public boolean isHomeTutorialWasShown() {
        return homeTutorialWasShown;
    }

    public void setHomeTutorialWasShown(boolean homeTutorialWasShown) {
        this.homeTutorialWasShown = homeTutorialWasShown;
    }

    /**
     * Keeps the activity in front, the only window a dialog can be shown on.
     */
    private class ResumedActivityTracker implements ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { resumedActivity = activity; }
        /**
         * Clears only if the paused activity is still the stored one, so a pause arriving after
         * another activity's resume does not wipe the newer value.
         */
        @Override public void onActivityPaused(Activity activity) {
            if (resumedActivity == activity) {
                resumedActivity = null;
            }
        }
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
