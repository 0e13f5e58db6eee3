/*
 * Contract for setting up, toggling and flushing a Google Analytics tracker and handing it out.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.googleanalytics;

import com.google.android.gms.analytics.Tracker;

public interface GoogleAnalyticsComponent {
    void enable();

    void disable();

    void init();

    void dispatch();

    Tracker getDefaultTracker();
}
