/*
 * Contract for starting Batch tracking and switching it on or off.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.batch;

public interface BatchComponent {
    void enable ();

    void disable ();

    void initialize ();
}
