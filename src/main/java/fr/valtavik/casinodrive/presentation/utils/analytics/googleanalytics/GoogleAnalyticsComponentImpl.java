/*
 * Wraps the Google Analytics singleton. init builds a tracker from the global_tracker XML config
 * and keeps it in a static field, and enable, disable and getDefaultTracker then read that field.
 * enable and disable switch advertising-id collection, automatic activity tracking and exception
 * reporting together.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.presentation.common.ITApplication;

public class GoogleAnalyticsComponentImpl implements GoogleAnalyticsComponent {

    Context context;

    /**
     * Static, so a tracker made by one instance is seen by every instance. It stays null until
     * init runs, so enable and disable must only be called after init.
     */
    private static Tracker tracker;

    public GoogleAnalyticsComponentImpl(ITApplication application) {
        this.context = application;
    }

    @Override
    public void enable() {
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
        tracker.enableExceptionReporting(true);
    }

    @Override
    public void disable() {
        tracker.enableAdvertisingIdCollection(false);
        tracker.enableAutoActivityTracking(false);
        tracker.enableExceptionReporting(false);
    }

    @Override
    public void init() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        // set dispatch interval to 0 seconds
        analytics.setLocalDispatchPeriod(0);

        tracker = analytics.newTracker(R.xml.global_tracker);
    }

    @Override
    public void dispatch() {
        // Sends any hits still queued on the device right away.
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
    }

    @Override
    public synchronized Tracker getDefaultTracker() {
        return tracker;
    }
}
