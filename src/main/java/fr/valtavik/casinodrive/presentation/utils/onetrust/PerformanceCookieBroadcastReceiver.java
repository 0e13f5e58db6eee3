package fr.valtavik.casinodrive.presentation.utils.onetrust;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.valtavik.casinodrive.presentation.utils.analytics.adjust.AdjustComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.batch.BatchComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics.CrashlyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.firebase.FirebaseAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics.GoogleAnalyticsComponent;
import fr.valtavik.casinodrive.presentation.utils.analytics.timber.TimberComponent;

/**
 * A BroadcastReceiver that listens for changes to performance cookie consent
 * and enables or disables all analytics and tracking components accordingly.
 */
public class PerformanceCookieBroadcastReceiver extends BroadcastReceiver {

    // Injected components for the various analytics services
    public AdjustComponent adjustComponent;
    /**
     * Fields are public so the members injector can assign them. They stay null until it runs, and
     * onReceive then throws NullPointerException.
     */
    public BatchComponent batchComponent;
    public CrashlyticsComponent crashlyticsComponent;
    public FirebaseAnalyticsComponent firebaseAnalyticsComponent;
    public GoogleAnalyticsComponent googleAnalyticsComponent;
    public TimberComponent timberComponent;

    /**
     * Disables all analytics and tracking services.
     */
    private void disableTracking() {
        // Components are switched one after another. An exception from one leaves the ones after
        // it unchanged.
        adjustComponent.disable();
        batchComponent.disable();
        crashlyticsComponent.disable();
        firebaseAnalyticsComponent.disable();
        googleAnalyticsComponent.disable();
        timberComponent.disable();
    }

    /**
     * Enables all analytics and tracking services.
     */
    private void enableTracking() {
        // Enables the same six components, in the same order, as disableTracking.
        adjustComponent.enable();
        batchComponent.enable();
        crashlyticsComponent.enable();
        firebaseAnalyticsComponent.enable();
        googleAnalyticsComponent.enable();
        timberComponent.enable();
    }

    /**
     * Called when the performance cookie status changes.
     *
     * @param context The application context.
     * @param intent  The intent containing the status of the cookie consent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Retrieve the status from the intent, defaulting to 0 (disabled) if not present.
        int status = intent.getIntExtra("OTT_EVENT_STATUS", 0);
        // Only exactly 1 enables tracking. A missing extra (default 0) or any other value disables
        // every component.
        if (status == 1) { // Status 1 means consent was given
            enableTracking();
        } else { // Otherwise, disable tracking
            disableTracking();
        }
    }

}
