/*
 * Declares the per-activity injection entry points for the splash-screen activity and fragment,
 * and inherits inject(NavigationBarsBaseActivity) from ActivityComponent.
 */
package fr.valtavik.casinodrive.presentation.launch.dependencyinjection;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.launch.views.activities.SplashScreenActivity;
import fr.valtavik.casinodrive.presentation.launch.views.fragments.SplashScreenFragment;

/**
 * Each implementation call fills the given object in place.
 */
@PerActivity
public interface LaunchComponent extends ActivityComponent {

    void injectFragment(SplashScreenFragment splashScreenFragment);

    void injectActivity(SplashScreenActivity splashScreenActivity);

}
