package fr.valtavik.casinodrive.presentation.common.dependencyinjection.components;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.views.activities.NavigationBarsBaseActivity;

/**
 * Activity-scoped graph whose only entry point injects navigation-bar activities;
 * DaggerActivityComponent builds it.
 */
@PerActivity
public interface ActivityComponent {
    /**
     * Inject dependencies.
     *
     * @param activity must allow dependencies to be injected.
     */
    void inject(NavigationBarsBaseActivity activity);
}
