/*
 * Declares the activity-scoped injection entry points for the home fragment and activity.
 * DaggerHomeComponent implements them alongside the inherited ActivityComponent inject method.
 */
package fr.valtavik.casinodrive.presentation.home.dependencyinjection;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.home.views.activities.HomeActivity;
import fr.valtavik.casinodrive.presentation.home.views.fragments.HomeFragment;

@PerActivity
public interface HomeComponent extends ActivityComponent {
  void injectHomeFragment(HomeFragment homeFragment);

  void injectHomeActivity(HomeActivity homeActivity);
}
