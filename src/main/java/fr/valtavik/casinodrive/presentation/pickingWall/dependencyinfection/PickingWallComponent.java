/*
 * Activity-scoped injector for the picking-wall screen: inherits the base activity injections from
 * ActivityComponent and adds one for PickingWallFragment, implemented by
 * DaggerPickingWallComponent.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.dependencyinfection;

import fr.valtavik.casinodrive.presentation.common.dependencyinjection.PerActivity;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ActivityComponent;
import fr.valtavik.casinodrive.presentation.pickingWall.views.fragment.PickingWallFragment;

@PerActivity
public interface PickingWallComponent extends ActivityComponent {
    void inject(PickingWallFragment pickingWallFragment);
}
