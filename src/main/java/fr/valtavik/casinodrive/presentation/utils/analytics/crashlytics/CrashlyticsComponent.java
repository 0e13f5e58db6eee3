/*
 * Contract for switching Crashlytics crash collection on or off.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.crashlytics;

public interface CrashlyticsComponent {
    void enable ();

    void disable ();
}
