/*
 * Contract for switching Firebase Analytics data collection on and off.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.firebase;

public interface FirebaseAnalyticsComponent {
    void enable();

    void disable();
}
