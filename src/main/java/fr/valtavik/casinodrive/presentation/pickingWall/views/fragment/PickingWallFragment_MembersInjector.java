/*
 * Sets a presenter into the fragment's presenter field directly, which requires that field to be
 * non-private.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.views.fragment;

import fr.valtavik.casinodrive.presentation.pickingWall.presenter.IPickingWallPresenter;

public final class PickingWallFragment_MembersInjector {

  public static void injectPresenter(PickingWallFragment instance, IPickingWallPresenter presenter) {
    instance.presenter = presenter;
  }
}
