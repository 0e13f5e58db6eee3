/*
 * Declares the scan screen's injection entry points, adding fragment injection to the activity
 * injection inherited from ActivityComponent.
 */
package fr.valtavik.casinodrive.presentation.scanning.dependencyinjection;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.scanning.views.fragments.ScanFragment;

/**
 * An activity-scoped component to inject ScanFragment.
 */
@PerActivity
public interface ScanComponent extends ActivityComponent {
    void inject(ScanFragment fragment);
}
