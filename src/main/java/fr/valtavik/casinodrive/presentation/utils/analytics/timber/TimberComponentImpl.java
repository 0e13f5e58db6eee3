/*
 * Turns on Timber logging by planting a debug tree; disabling plants nothing.
 */
package fr.valtavik.casinodrive.presentation.utils.analytics.timber;

import timber.log.Timber;

public class TimberComponentImpl implements TimberComponent {

    public TimberComponentImpl() {
    }

    @Override
    public void enable() {
        // Each call plants one more tree.
        Timber.plant(new Timber.DebugTree());
    }

    @Override
    public void disable() {
        //disabled by default
    }
}
