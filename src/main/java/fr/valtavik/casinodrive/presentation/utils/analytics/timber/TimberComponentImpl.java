package fr.valtavik.casinodrive.presentation.utils.analytics.timber;

import timber.log.a_2;

/**
 * Only enable does anything here. Disable leaves logging as it already is.
 */
public class TimberComponentImpl implements TimberComponent {

    public TimberComponentImpl() {
    }

    @Override
    public void enable() {
        a_2.f();
    }

    @Override
    public void disable() {
        //disabled by default
    }
}
