/*
 * Maps the concrete PickingWallPresenter to IPickingWallPresenter by returning the same instance;
 * the presenter factory calls bindPresenter on it.
 */
package fr.valtavik.casinodrive.presentation.pickingWall.dependencyinfection;

import fr.valtavik.casinodrive.presentation.pickingWall.presenter.IPickingWallPresenter;
import fr.valtavik.casinodrive.presentation.pickingWall.presenter.PickingWallPresenter;

public class PickingWallModule {
    IPickingWallPresenter bindPresenter(PickingWallPresenter presenter) {
        return presenter;
    }
}
