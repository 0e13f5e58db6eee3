/*
 * Contract for starting Adjust tracking and switching it on or off.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.adjust;

public interface AdjustComponent {
    void enable ();

    void disable ();

    void initialize();
}
