/*
 * Gives a HomeActivity its deeplink picking-wall interactor by writing the supplied instance
 * straight into the activity's pickingWallIdInteractor field.
 */
package fr.valtavik.casinodrive.presentation.home.views.activities;

import fr.valtavik.casinodrive.domain.pickingwall.interactors.ConsumDeeplinkPickingWallIdInteractor;

public final class HomeActivity_MembersInjector {
  public static void injectConsumDeeplinkPickingWallIdInteractor(HomeActivity instance,
      ConsumDeeplinkPickingWallIdInteractor consumDeeplinkPickingWallIdInteractor) {
    instance.pickingWallIdInteractor = consumDeeplinkPickingWallIdInteractor;
  }
}
