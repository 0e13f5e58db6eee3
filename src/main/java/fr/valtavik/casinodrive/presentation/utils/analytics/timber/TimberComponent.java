/*
 * Contract for turning Timber debug logging on or off.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.timber;

public interface TimberComponent {
    void disable();

    void enable();
}
